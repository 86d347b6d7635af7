package app.fonts;

import java.util.ArrayList;

import n8.k_2;

final public class ItemListSupplier extends k_2 implements m8.a_2 {
    public static final ItemListSupplier instance = new ItemListSupplier();

    public ItemListSupplier() {
        super(0);
    }

    @Override
    public Object h() {
        return new ArrayList<>();
    }
}
