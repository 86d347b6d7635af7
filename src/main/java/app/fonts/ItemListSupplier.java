/*
 * Supplies a new empty ArrayList on each h() call; BaseBindingAdapter passes its instance to
 * x4.b_2.j to build itemsLazy.
 */
package app.fonts;

import java.util.ArrayList;

import kotlin.jvm.internal.Lambda;

final public class ItemListSupplier extends Lambda implements m8.a_2 {
    public static final ItemListSupplier instance = new ItemListSupplier();

    public ItemListSupplier() {
        super(0);
    }

    @Override
    public Object h() {
        return new ArrayList<>();
    }
}
