/*
 * Zero-argument Lambda whose h() returns a new empty SparseArray; FragmentPageAdapter passes
 * INSTANCE to build its fragment cache.
 */
package app.band.adapter;

import android.util.SparseArray;

public final class SparseArrayFactory extends kotlin.jvm.internal.Lambda implements m8.a_2 {
    public static final SparseArrayFactory INSTANCE = new SparseArrayFactory();

    public SparseArrayFactory() {
        super(0);
    }

    @Override
    public Object h() {
        return new SparseArray<>();
    }
}
