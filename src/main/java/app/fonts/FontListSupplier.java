package app.fonts;

import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.Dispatchers;

final public class FontListSupplier extends Lambda implements m8.a_2 {
    public static final FontListSupplier instance = new FontListSupplier();


    public FontListSupplier() {
        super(0);
    }

    @Override
    public Object h() {
        // Each call builds a new value. FontAdapter keeps it in fontsLazy and casts it to kotlinx.coroutines.CoroutineScope.
        return kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(Dispatchers.getIO());
    }
}
