package app.fonts;

import kotlin.jvm.internal.Lambda;

import v8.h0_2;

final public class ColorListSupplier extends Lambda implements m8.a_2 {
    public static final ColorListSupplier instance = new ColorListSupplier();


    public ColorListSupplier() {
        super(0);
    }

    @Override
    public Object h() {
        // Each call builds a new value, which ColorAdapter keeps in colorsLazy.
        return d8.d_2.a(h0_2.b);
    }
}
