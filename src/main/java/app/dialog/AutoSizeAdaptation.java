package app.dialog;

import android.app.Activity;
import android.content.res.Resources;
import android.util.Log;

import com.example.dabclient.MyApplication;

/**
 * Before each activity adapts, this stores the screen size in the shared AutoSize config and sets
 * the design size and orientation flag.
 */
public final class AutoSizeAdaptation implements l5.i_2 {
    public final MyApplication application;
    public final int designWidth;
    public final int designHeight;
    public final boolean isLandscapeDesign;

    public AutoSizeAdaptation(MyApplication myApplication, int i, int i2, boolean z) {
        this.application = myApplication;
        this.designWidth = i;
        this.designHeight = i2;
        this.isLandscapeDesign = z;
    }

    @Override
    public void a(Object obj, Activity activity) {
        u0.d_2.h(obj, "target");
        u0.d_2.h(activity, "activity");
    }

    @Override
    public void b(Object obj, Activity activity) {
        u0.d_2.h(obj, "target");
        u0.d_2.h(activity, "activity");
        l5.f_2 widthConfig = l5.f_2.d();
        u0.d_2.g(widthConfig, "AutoSizeConfig.getInstance()");
        int screenWidth = o5.b_2.a(activity)[0];
        // Each dimension is checked to be positive before it is stored in the shared config.
        n4.i_2.d(screenWidth > 0, "screenWidth must be > 0");
        widthConfig.l = screenWidth;
        l5.f_2 heightConfig = l5.f_2.d();
        u0.d_2.g(heightConfig, "AutoSizeConfig.getInstance()");
        int screenHeight = o5.b_2.a(activity)[1];
        n4.i_2.d(screenHeight > 0, "screenHeight must be > 0");
        heightConfig.m = screenHeight;
        Resources resources = activity.getResources();
        u0.d_2.g(resources, "activity.resources");
        // Orientation 2 is ORIENTATION_LANDSCAPE. The design width and height are applied as
        // given.
        if (resources.getConfiguration().orientation == 2) {
            Log.i(this.application.tag, "onAdaptBefore:进行横屏处理");
            l5.f_2 landscapeConfig = l5.f_2.d();
            landscapeConfig.g(this.designWidth);
            landscapeConfig.f(this.designHeight);
            landscapeConfig.o = true;
            return;
        }
        Log.i(this.application.tag, "onAdaptBefore:进行竖屏处理");
        // A landscape design keeps its given width and height even on a portrait screen.
        if (this.isLandscapeDesign) {
            l5.f_2 landscapeConfig2 = l5.f_2.d();
            landscapeConfig2.g(this.designWidth);
            landscapeConfig2.f(this.designHeight);
            landscapeConfig2.o = true;
            return;
        }
        // A portrait design swaps them. With designWidth 1920 and designHeight 720, g receives 720
        // and f receives 1920.
        l5.f_2 portraitConfig = l5.f_2.d();
        portraitConfig.g(this.designHeight);
        portraitConfig.f(this.designWidth);
        portraitConfig.o = false;
    }
}
