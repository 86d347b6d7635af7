/*
 * Application entry point that gathers RadioModule plugins at construction. In onCreate it wires
 * the app-wide singletons in a fixed order: protection service, RadioManager and the car data
 * manager, typeface and colour settings, screen auto-sizing, shared preferences, audio focus, the
 * plugins themselves and the activity callbacks. It also acts as the ViewModelStoreOwner, handing
 * out the store held by componentLazy. A failure during typeface setup is logged and does not stop
 * the rest of onCreate.
 */
package com.example.dabclient;

import android.car.base.CarDataManager;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Build;
import android.util.Log;

import app.zenletix.AudioFocusManager;
import app.zenletix.CarDabStateController;
import app.zenletix.RadioModule;
import app.dialog.AutoSizeAdaptation;
import app.dialog.BaseApplication;
import app.font.FontManager;
import app.storage.SharedPrefsStore;

import car.CarSettings;
import kotlin.Lazy;
import kotlin.Lazy;
import com.example.dabclient.common.manager.RadioManager;
import com.example.dabclient.views.DabProtectionService;

import activity.ActivityCallbacks;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.ServiceLoader;
import java.util.TreeMap;

import autosizing.AutoSizeConfig;



import settings.PreferenceStore;
import prefs.TypefaceSettings;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import kotlinx.coroutines.CoroutineScope;
import x4.b_2;
public final class MyApplication extends BaseApplication implements ViewModelStoreOwner {
    public final String tag = "MyApplication";
    public final Lazy serviceLazy = b_2.j(ScopeFactory.INSTANCE);
    public final Lazy componentLazy = b_2.j(ComponentFactory.INSTANCE);
    /**
     * Keyed by each module's getVersion(). LinkedHashMap keeps discovery order, and a later module
     * with the same version replaces the earlier one.
     */
    public Map<Integer, RadioModule> plugins = new LinkedHashMap();

    public MyApplication() {
        // ServiceLoader finds implementations declared under META-INF/services on the class path.
        for (RadioModule n : ServiceLoader.load(RadioModule.class)) {
            Map<Integer, RadioModule> m = this.plugins;
            m.put(n.getVersion(), n);
        }
    }

    @Override
    public ViewModelStore getViewModelStore() {
        return (ViewModelStore) this.componentLazy.getValue();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // startForegroundService exists only from API 26, so on older versions the protection
        // service is not started here.
        if (Build.VERSION.SDK_INT >= 26) {
            startForegroundService(new Intent(this, DabProtectionService.class));
        }
        // Created before RadioManager.Companion is asked below for the instance and its data
        // manager.
        RadioManager.INSTANCE = new RadioManager(this);
        FontManager fm = FontManager.getInstance();
        Context applicationContext = getApplicationContext();
        CarDataManager dataManager = RadioManager.Companion.getInstance().getDataManager();
        // DAB play state, DLS and the current programme are written to the car through it.
        CarDabStateController.getInstance().carDataManager = dataManager;
        try {
            fm.bold = PreferenceStore.getInstance(applicationContext).getBoolean("color_bg_enable", Boolean.FALSE).booleanValue();
            fm.context = applicationContext;
            applicationContext.getSharedPreferences("typeface_sp_name", 0);
            // The key and CarSettings.carDataManager are both set before the first readSetting
            // call.
            TypefaceSettings.typefaceKey = "data.app.typeface_radio";
            CarSettings.carDataManager = dataManager;
            fm.setTypefacePath2(CarSettings.readSetting(TypefaceSettings.typefaceKey, TypefaceSettings.typefaceDefault));
            // A non-numeric setting throws NumberFormatException, which the catch below handles.
            // The default "-1" means no saved style, while a value such as "2" loads style 2.
            fm.colorIndex = Integer.valueOf(CarSettings.readSetting(TypefaceSettings.getColorIndexKey(), "-1"));
            // The saved colour style is in force from the first screen on.
            if (fm.colorIndex >= 0) {
                fm.loadColorStyle(fm.colorIndex);
            }
        } catch (Exception e) {
            Log.e(fm.tag, "initTypeface() fail ! " + e.getMessage());
        }
        Log.i(fm.tag, "initTypeface() typefacePath: " + fm.typefacePath + " typefaceTextColorStyleIndex: " + fm.colorIndex);
        AutoSizeConfig config = AutoSizeConfig.getInstance();
        config.onAdaptListener = new AutoSizeAdaptation(this, 853, 480, true);
        if (SharedPrefsStore.instance == null) {
            // Double-checked locking on the Kotlin class object: the inner check stops a thread
            // that waited on the lock from creating a second store.
            synchronized (kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(SharedPrefsStore.class)) {
                if (SharedPrefsStore.instance == null) {
                    SharedPrefsStore.instance = new SharedPrefsStore(this);
                }
            }
        }
        AudioFocusManager companion = AudioFocusManager.INSTANCE;
        AudioFocusManager audioFocusManager = AudioFocusManager.getInstance();
        Object systemService = getSystemService("audio");
        // Any result that is not an AudioManager becomes null, so the cast below cannot throw.
        if (!(systemService instanceof AudioManager)) {
            systemService = null;
        }
        audioFocusManager.audioManager = (AudioManager) systemService;
        audioFocusManager.context = this;
        // Every loaded module is initialised, in ascending version order.
        for (RadioModule mm : new TreeMap<Integer, RadioModule>(this.plugins).values()) {
            if (mm != null) {
                // Each module gets this application and the scope held by serviceLazy, which is
                // built from ScopeFactory.
                mm.init(this, (CoroutineScope) this.serviceLazy.getValue());
            }
        }
        ActivityCallbacks activityCallbacks = ActivityCallbacks.instance;
        registerActivityLifecycleCallbacks((ActivityCallbacks) ((Lazy) ActivityCallbacks.lazyCallbacks).getValue());
    }
}
