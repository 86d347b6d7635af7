/*
 * Records each created activity in a map under its class's full name and drops the entry when that
 * activity is destroyed. Every other lifecycle callback does nothing. One shared object comes from
 * lazyCallbacks, and its concurrent map can be read while callbacks update it.
 */
package activity;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Keeps the app's live activities by class name, from their creation to their destruction.
 */
public final class ActivityCallbacks implements Application.ActivityLifecycleCallbacks {
    public static final ActivityCallbacks instance = null;
    /**
     * Kotlin's lazy builds the object on first access to its value and returns that same object
     * afterwards.
     */
    public static final Lazy<ActivityCallbacks> lazyCallbacks = LazyKt.lazy(ActivityCallbacks::new);

    /**
     * Two live activities of one class share a key, so the newer replaces the older.
     */
    public final Map<String, Activity> activities = new ConcurrentHashMap<>();

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activities.put(activity.getClass().getName(), activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // The two-argument remove deletes the entry only if it still maps to this exact activity,
        // so an older instance's destroy keeps a newer one registered.
        activities.remove(activity.getClass().getName(), activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
