package com.example.dabclient.host;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.example.dabclient.activity.RadioMain;
import com.example.dabclient.fragment.RadioFragment;

import app.radio.databinding.RadioBinding;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import standin.TunerStandIn;

/**
 * Starts the app the way the start command does (stand-ins plugged in, RadioMain set up) and
 * gives tests the FM/AM page, its binding and the tuner.
 */
public final class RadioRun {
    public final TunerStandIn tuner;
    public final ActivityController<? extends android.app.Activity> controller;
    /** The started screen; activity is the same when it is RadioMain. */
    public final android.app.Activity screen;
    public final RadioMain activity;

    public RadioRun() {
        this(RadioMain.class);
    }

    public RadioRun(Class<? extends android.app.Activity> screenClass) {
        tuner = CarHost.plugTuner(RuntimeEnvironment.getApplication());
        controller = Robolectric.buildActivity(screenClass).setup();
        screen = controller.get();
        activity = screen instanceof RadioMain ? (RadioMain) screen : null;
        idle();
    }

    /**
     * Robolectric runs all tests in one process, but the app keeps its page state in process-wide
     * LiveData (AppStateFlows) and singletons: each is put back to "not yet created", as in a new
     * process.
     */
    private static void freshProcess() {
        try {
            Class<?> lazy = Class.forName("kotlin.SynchronizedLazyImpl");
            java.lang.reflect.Field value = lazy.getDeclaredField("_value");
            java.lang.reflect.Field initializer = lazy.getDeclaredField("initializer");
            value.setAccessible(true);
            initializer.setAccessible(true);
            Object uninitialized = Class.forName("kotlin.UNINITIALIZED_VALUE").getField("INSTANCE").get(null);
            for (java.lang.reflect.Field field : app.storage.AppStateFlows.class.getFields()) {
                if (field.getType() == kotlin.Lazy.class) {
                    Object provider = Class.forName("app.storage.AppStateFlows$" + field.getName()).getField("INSTANCE").get(null);
                    initializer.set(field.get(null), provider);
                    value.set(field.get(null), uninitialized);
                }
            }
            // The focus state (hasFocus, pendingFocus, focusRequest) is created anew too.
            initializer.set(app.zenletix.AudioFocusManager.lazyInstance, app.zenletix.AudioFocusManagerInitializer.INSTANCE);
            value.set(app.zenletix.AudioFocusManager.lazyInstance, uninitialized);
            // No view model of an earlier run hears the process-wide radio events.
            java.lang.reflect.Field registrations = events.EventBus.class.getDeclaredField("registrations");
            registrations.setAccessible(true);
            ((java.util.List<?>) registrations.get(app.zenletix.RadioEventDispatcher.INSTANCE)).clear();
            // No colour style is loaded yet.
            colorstyle.ColorResourceCache.getCache().clear();
            colorstyle.ColorResourceCache.currentStyleRes = 0;
            // The app's own singletons are built again by the new process.
            String[][] singletons = {{"app.font.FontManager", "instance"}, {"app.storage.SharedPrefsStore", "instance"},
                    {"app.radio.FmAmStore", "instance"}, {"app.dab.viewmodel.RadioViewModel", "instance"},
                    {"settings.PreferenceStore", "instance"}, {"com.example.dabclient.common.controller.AppDatabase", "instance"},
                    {"com.example.skinlib.SkinManager", "instance"}, {"com.example.skinlib.SkinManager", "skinBean"},
                    {"skinresources.SkinResourceHolder", "INSTANCE"}};
            for (String[] singleton : singletons) {
                java.lang.reflect.Field field = Class.forName(singleton[0]).getDeclaredField(singleton[1]);
                field.setAccessible(true);
                field.set(null, null);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs what the app and the stand-ins have posted to the main thread, including delays. */
    public void idle() {
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        }
    }

    /**
     * Closes the app's screen and its app-wide view models, and leaves the process as a new one
     * would find it for the next test.
     */
    public void close() {
        controller.pause().stop().destroy();
        ((com.example.dabclient.MyApplication) RuntimeEnvironment.getApplication()).getViewModelStore().clear();
        idle();
        freshProcess();
        CarHost.resetCar();
    }

    /**
     * Waits, in real time and at most maxMs, for what the app's IO coroutines do, running what
     * they post to the main thread meanwhile; gives the time waited.
     */
    public long await(java.util.function.BooleanSupplier done, long maxMs) {
        long begin = System.currentTimeMillis();
        while (!done.getAsBoolean() && System.currentTimeMillis() - begin < maxMs) {
            android.os.SystemClock.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return System.currentTimeMillis() - begin;
    }

    /** Touches the FM/AM page's dial at the middle of its track and lets go. */
    public void releaseDialAtTheMiddle() {
        android.widget.SeekBar dial = bd().customSeekBar;
        float x = dial.getPaddingLeft() + (dial.getWidth() - dial.getPaddingLeft() - dial.getPaddingRight()) * 0.5f;
        long now = android.os.SystemClock.uptimeMillis();
        dial.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, dial.getHeight() / 2f, 0));
        dial.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, x, dial.getHeight() / 2f, 0));
        idle();
    }

    public RadioFragment page() {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof RadioFragment) {
                return (RadioFragment) f;
            }
        }
        throw new IllegalStateException("the FM/AM page is not shown");
    }

    public RadioBinding bd() {
        return page().getBinding();
    }
}
