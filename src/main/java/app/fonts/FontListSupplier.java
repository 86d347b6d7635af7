package app.fonts;

import kotlin.jvm.internal.Lambda;

import v8.h0_2;

final public class FontListSupplier extends Lambda implements m8.a_2 {
    public static final FontListSupplier instance = new FontListSupplier();


    public FontListSupplier() {
        super(0);
    }

    @Override
    public Object h() {
        // Each call builds a new value. FontAdapter keeps it in fontsLazy and casts it to kotlinx.coroutines.CoroutineScope.
        return d8.d_2.a(h0_2.b);
    }
}
