package colorstyle;

import android.util.SparseArray;

import model.ColorItem;

/**
 * The colour attributes of the text colour style in use, keyed by attribute id.
 */
public final class ColorResourceCache {
    public static final String TAG = "ColorResourceCache";
    /**
     * Style resource the cache was loaded from; 0 before the first load.
     */
    public static int currentStyleRes = 0;
    private static final SparseArray<ColorItem> cache = new SparseArray<>();

    private ColorResourceCache() {
    }

    public static SparseArray<ColorItem> getCache() {
        return cache;
    }
}
