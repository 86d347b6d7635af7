package caching;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.util.SparseArray;

import autosizing.AutoSizeConfig;

/**
 * Stand-in for the screen-size adaptation library's default strategy: sets an activity's density
 * (and the application's) so that the design size in dp fills the screen, keeping the computed
 * densities per design size and screen size in a cache of at most maxSize entries.
 */
public final class SimpleCache {
    private final int maxSize;
    private final SparseArray<float[]> cache = new SparseArray<>();

    public SimpleCache(int maxSize) {
        this.maxSize = maxSize;
    }

    public void autoAdapt(Object target, Activity activity) {
        AutoSizeConfig config = AutoSizeConfig.getInstance();
        int designSize = config.baseOnWidth ? config.designWidthInDp : config.designHeightInDp;
        int screenSize = config.baseOnWidth ? config.screenWidth : config.screenHeight;
        if (designSize <= 0 || screenSize <= 0) {
            return;
        }
        int key = (config.baseOnWidth ? 1 : 0) << 30 | designSize << 15 | (screenSize & 0x7fff);
        float[] values = cache.get(key);
        if (values == null) {
            float density = screenSize / (float) designSize;
            float fontScale = config.initDensity > 0 ? config.initScaledDensity / config.initDensity : 1f;
            values = new float[]{density, density * DisplayMetrics.DENSITY_DEFAULT, density * fontScale};
            if (cache.size() >= maxSize) {
                cache.clear();
            }
            cache.put(key, values);
        }
        apply(activity.getResources().getDisplayMetrics(), values);
        if (config.application != null) {
            apply(config.application.getResources().getDisplayMetrics(), values);
        }
    }

    private static void apply(DisplayMetrics metrics, float[] values) {
        metrics.density = values[0];
        metrics.densityDpi = (int) values[1];
        metrics.scaledDensity = values[2];
    }
}
