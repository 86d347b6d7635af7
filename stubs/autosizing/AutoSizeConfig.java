package autosizing;

import android.app.Application;

import java.lang.reflect.Field;

/**
 * Stand-in for the screen-size adaptation library's AutoSizeConfig (the library is not served by
 * Maven Central): the shared settings that each activity's density is computed from, the design
 * size in dp against the screen size in px.
 */
public final class AutoSizeConfig {
    private static final AutoSizeConfig INSTANCE = new AutoSizeConfig();

    public Application application;
    public final UnitsManager unitsManager = new UnitsManager();
    public onAdaptListener onAdaptListener;
    public float initDensity = -1f;
    public int initDensityDpi;
    public float initScaledDensity;
    public float initXdpi;
    public int initScreenWidthDp;
    public int initScreenHeightDp;
    public int designWidthInDp;
    public int designHeightInDp;
    public int screenWidth;
    public int screenHeight;
    public int statusBarHeight;
    public boolean baseOnWidth = true;
    public boolean miui;
    public Field tmpMetricsField;
    public boolean useDeviceSize;

    private AutoSizeConfig() {
    }

    public static AutoSizeConfig getInstance() {
        return INSTANCE;
    }

    public AutoSizeConfig setDesignWidthInDp(int designWidthInDp) {
        this.designWidthInDp = designWidthInDp;
        return this;
    }

    public AutoSizeConfig setDesignHeightInDp(int designHeightInDp) {
        this.designHeightInDp = designHeightInDp;
        return this;
    }

    /** The units the adaptation applies to; dp and sp both follow the adapted density. */
    public static final class UnitsManager {
    }
}
