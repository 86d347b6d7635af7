package app.band.adapter;

import android.util.SparseArray;

/**
 * h returns a new, empty SparseArray on every call.
 */
public final class SparseArrayFactory extends n8.k_2 implements m8.a_2 {
    public static final SparseArrayFactory INSTANCE = new SparseArrayFactory();

    public SparseArrayFactory() {
        super(0);
    }

    @Override
    public Object h() {
        return new SparseArray<>();
    }
}
