/*
 * Uses a ContentProvider's onCreate, which Android runs on the main thread during app startup
 * before Application.onCreate, to set up the AutoSizeConfig singleton. The query, insert, update,
 * delete and getType methods do nothing and return only null or 0. onCreate resolves the
 * Application and fills the config with a 360 by 640 dp design size, screen and status-bar sizes,
 * and the system's initial density values. It then registers component and activity lifecycle
 * callbacks built around that config. A DeferredInitTask is started on a new thread midway, so it
 * runs alongside the remaining writes to the same config.
 */
package com.example.mautosize;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;
import android.util.DisplayMetrics;

import autosizing.ActivityLifecycleCallbacksImpl;
import autosizing.AutoSizeConfig;
import autosizing.ComponentCallbacksImpl;
import autosizing.DeferredInitTask;

import caching.SimpleCache;

import java.lang.reflect.InvocationTargetException;
import java.util.Objects;

import screen.ScreenUtils;

import app.gradienttext.StringBuilderFactory;
import app.band.adapter.CommonUtils;

import wrappers.CacheWrapper;

public class InitProvider extends ContentProvider {
    @Override
    public int delete(Uri uri, String str, String[] strArr) {
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues contentValues) {
        return null;
    }

    @Override
    public Cursor query(Uri uri, String[] strArr, String str, String[] strArr2, String str2) {
        return null;
    }

    @Override
    public int update(Uri uri, ContentValues contentValues, String str, String[] strArr) {
        return 0;
    }

    @Override
    public boolean onCreate() {
        Context applicationContext = getContext().getApplicationContext();
        // Without an application context, fetch the Application from the current ActivityThread
        if (applicationContext == null) {
            // Reflection reaches ActivityThread: the static currentActivityThread is invoked with
            // a null receiver, then getApplication is called on the result.
            try {
                Class<?> activityThreadClass = Class.forName("android.app.ActivityThread");
                Object activityThread = activityThreadClass.getMethod("currentActivityThread").invoke(null);
                Object currentApplication = activityThreadClass.getMethod("getApplication").invoke(activityThread);
                if (currentApplication == null) {
                    // This NullPointerException is not among the caught types, so it leaves the
                    // method directly. Reflective failures are turned into the same message below,
                    // after their stack trace prints.
                    throw new NullPointerException("you should init first");
                }
                applicationContext = (Application) currentApplication;
            } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException
                    | ClassNotFoundException e) {
                e.printStackTrace();
                throw new NullPointerException("you should init first");
            }
        }
        AutoSizeConfig config = AutoSizeConfig.getInstance();
        Objects.requireNonNull(config);
        CommonUtils.debug = true;
        Application application = (Application) applicationContext;
        // initDensity is still -1.0F only until the real density is stored further down, so this
        // condition is true only on the first run in a process.
        CommonUtils.checkArgumentWithMessage(config.initDensity == -1.0F, "AutoSizeConfig#init() can only be called once");
        config.application = application;
        config.baseOnWidth = true;
        // Resources.getSystem() reflects the device display and not the app's resources, so these
        // values are not affected by density changes applied to the application.
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        Configuration configuration = Resources.getSystem().getConfiguration();
        Objects.requireNonNull(AutoSizeConfig.getInstance().unitsManager);
        config.designWidthInDp = 360;
        config.designHeightInDp = 640;
        // DeferredInitTask runs on its own thread while onCreate continues, so its work is not
        // ordered with the field writes that follow.
        new Thread(new DeferredInitTask(config, application)).start();
        int orientation = application.getResources().getConfiguration().orientation;
        int[] screenSize = ScreenUtils.getScreenSize(application);
        config.screenWidth = screenSize[0];
        config.screenHeight = screenSize[1];
        int statusBarHeight;
        try {
            // getIdentifier returns 0 when no such resource exists, hence the > 0 test.
            // getDimensionPixelSize converts the dimension to pixels, so 24dp at density 3.0 gives
            // 72.
            int identifier = Resources.getSystem().getIdentifier("status_bar_height", "dimen", "android");
            if (identifier > 0) {
                statusBarHeight = Resources.getSystem().getDimensionPixelSize(identifier);
            } else {
                statusBarHeight = 0;
            }
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
            statusBarHeight = 0;
        }
        config.statusBarHeight = statusBarHeight;
        CommonUtils.log(StringBuilderFactory.create("designWidthInDp = ").append(config.designWidthInDp)
                .append(", designHeightInDp = ").append(config.designHeightInDp)
                .append(", screenWidth = ").append(config.screenWidth)
                .append(", screenHeight = ").append(config.screenHeight).toString());
        // These snapshot values are written before the callbacks are registered, so
        // ComponentCallbacksImpl receives a config whose initial fields are already filled.
        config.initDensity = displayMetrics.density;
        config.initDensityDpi = displayMetrics.densityDpi;
        config.initScaledDensity = displayMetrics.scaledDensity;
        config.initXdpi = displayMetrics.xdpi;
        config.initScreenWidthDp = configuration.screenWidthDp;
        config.initScreenHeightDp = configuration.screenHeightDp;
        application.registerComponentCallbacks(new ComponentCallbacksImpl(config, application));
        CommonUtils.log("initDensity = " + config.initDensity + ", initScaledDensity = " + config.initScaledDensity);
        // Registering on the Application applies these callbacks to every activity it starts. They
        // get a CacheWrapper around a new SimpleCache built with 7.
        application.registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacksImpl(new CacheWrapper(new SimpleCache(7))));
        // These Resources subclasses keep their own display metrics in a private field
        if ("MiuiResources".equals(application.getResources().getClass().getSimpleName())
                || "XResources".equals(application.getResources().getClass().getSimpleName())) {
            config.miui = true;
            try {
                // getDeclaredField throws NoSuchFieldException when Resources has no mTmpMetrics
                // field. On any exception the field is left null, while miui stays true.
                config.tmpMetricsField = Resources.class.getDeclaredField("mTmpMetrics");
                config.tmpMetricsField.setAccessible(true);
            } catch (Exception e) {
                config.tmpMetricsField = null;
            }
        }
        config.useDeviceSize = false;
        // Returning true reports that the provider loaded successfully.
        return true;
    }
}
