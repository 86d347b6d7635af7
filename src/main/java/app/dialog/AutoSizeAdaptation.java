/*
 * Sets the shared AutoSizeConfig before an activity is adapted. It first stores the current screen
 * width and height, then picks the design dimensions and the base axis from the screen orientation
 * and the design kind. A landscape screen or a landscape design uses designWidth by designHeight
 * and scales by width. A portrait screen with a portrait design swaps the two values and scales by
 * height.
 */
package app.dialog;

import android.app.Activity;
import android.content.res.Resources;
import android.util.Log;

import com.example.dabclient.MyApplication;

import app.band.adapter.CommonUtils;
import autosizing.AutoSizeConfig;
import screen.ScreenUtils;

public final class AutoSizeAdaptation implements autosizing.onAdaptListener {
    public final MyApplication application;
    public final int designWidth;
    public final int designHeight;
    public final boolean isLandscapeDesign;

    /**
     * The two sizes go to setDesignWidthInDp and setDesignHeightInDp; isLandscapeDesign keeps them
     * unswapped on a portrait screen.
     */
    public AutoSizeAdaptation(MyApplication myApplication, int i, int i2, boolean z) {
        this.application = myApplication;
        this.designWidth = i;
        this.designHeight = i2;
        this.isLandscapeDesign = z;
    }

    @Override
    public void onAdaptAfter(Object obj, Activity activity) {
        // onAdaptAfter changes no configuration.
        u0.d_2.h(obj, "target");
        u0.d_2.h(activity, "activity");
    }

    @Override
    public void onAdaptBefore(Object obj, Activity activity) {
        u0.d_2.h(obj, "target");
        u0.d_2.h(activity, "activity");
        AutoSizeConfig widthConfig = AutoSizeConfig.getInstance();
        u0.d_2.g(widthConfig, "AutoSizeConfig.getInstance()");
        // Index 0 of the screen size is the width and index 1 the height; each must be positive,
        // and is checked before it is stored in the config.
        int screenWidth = ScreenUtils.getScreenSize(activity)[0];
        CommonUtils.checkArgumentWithMessage(screenWidth > 0, "screenWidth must be > 0");
        widthConfig.screenWidth = screenWidth;
        AutoSizeConfig heightConfig = AutoSizeConfig.getInstance();
        u0.d_2.g(heightConfig, "AutoSizeConfig.getInstance()");
        int screenHeight = ScreenUtils.getScreenSize(activity)[1];
        CommonUtils.checkArgumentWithMessage(screenHeight > 0, "screenHeight must be > 0");
        heightConfig.screenHeight = screenHeight;
        Resources resources = activity.getResources();
        u0.d_2.g(resources, "activity.resources");
        if (resources.getConfiguration().orientation == 2) {
            Log.i(this.application.tag, "onAdaptBefore:进行横屏处理");
            AutoSizeConfig landscapeConfig = AutoSizeConfig.getInstance();
            landscapeConfig.setDesignWidthInDp(this.designWidth);
            landscapeConfig.setDesignHeightInDp(this.designHeight);
            landscapeConfig.baseOnWidth = true;
            return;
        }
        Log.i(this.application.tag, "onAdaptBefore:进行竖屏处理");
        // A landscape design on a portrait screen keeps the landscape settings and still scales by
        // width.
        if (this.isLandscapeDesign) {
            AutoSizeConfig landscapeConfig2 = AutoSizeConfig.getInstance();
            landscapeConfig2.setDesignWidthInDp(this.designWidth);
            landscapeConfig2.setDesignHeightInDp(this.designHeight);
            landscapeConfig2.baseOnWidth = true;
            return;
        }
        // A portrait design swaps them. With designWidth 1920 and designHeight 720, the design width becomes 720
        // and the design height 1920.
        AutoSizeConfig portraitConfig = AutoSizeConfig.getInstance();
        portraitConfig.setDesignWidthInDp(this.designHeight);
        portraitConfig.setDesignHeightInDp(this.designWidth);
        portraitConfig.baseOnWidth = false;
    }
}
