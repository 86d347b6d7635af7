/*
 * On each non-null configuration change, refreshes the shared config's scaled density, its screen
 * size in dp and its screen size in px.
 */
package autosizing;

import android.app.Application;
import android.content.ComponentCallbacks;
import android.content.res.Configuration;
import android.content.res.Resources;

import screen.ScreenUtils;

/**
 * Stand-in for the screen-size adaptation library's configuration callback: on a configuration
 * change it takes the new system densities and screen size.
 */
public final class ComponentCallbacksImpl implements ComponentCallbacks {
    private final AutoSizeConfig config;
    private final Application application;

    public ComponentCallbacksImpl(AutoSizeConfig config, Application application) {
        this.config = config;
        this.application = application;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if (newConfig == null) {
            return;
        }
        if (newConfig.fontScale > 0) {
            config.initScaledDensity = Resources.getSystem().getDisplayMetrics().scaledDensity;
        }
        config.initScreenWidthDp = newConfig.screenWidthDp;
        config.initScreenHeightDp = newConfig.screenHeightDp;
        int[] size = ScreenUtils.getScreenSize(application);
        config.screenWidth = size[0];
        config.screenHeight = size[1];
    }

    @Override
    public void onLowMemory() {
    }
}
