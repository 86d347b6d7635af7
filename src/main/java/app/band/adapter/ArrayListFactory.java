package app.band.adapter;

import java.util.ArrayList;

/**
 * h returns a new, empty ArrayList on every call.
 */
public final class ArrayListFactory extends n8.k_2 implements m8.a_2 {
    public static final ArrayListFactory INSTANCE = new ArrayListFactory();

    public ArrayListFactory() {
        super(0);
    }

    @Override
    public Object h() {
        return new ArrayList<>();
    }
}
