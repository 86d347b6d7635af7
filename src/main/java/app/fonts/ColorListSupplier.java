/*
 * Builds a new CoroutineScope on the IO dispatcher each time h() runs; ColorAdapter passes its
 * instance to x4.b_2.j for colorsLazy.
 */
package app.fonts;

import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.Dispatchers;

final public class ColorListSupplier extends Lambda implements m8.a_2 {
    public static final ColorListSupplier instance = new ColorListSupplier();


    public ColorListSupplier() {
        super(0);
    }

    @Override
    public Object h() {
        return kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(Dispatchers.getIO());
    }
}
