package autosizing;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import wrappers.CacheWrapper;

/**
 * Stand-in for the screen-size adaptation library's activity callbacks: adapts each activity as it
 * is created and again when it starts, as its configuration may have changed.
 */
public final class ActivityLifecycleCallbacksImpl implements Application.ActivityLifecycleCallbacks {
    private final CacheWrapper strategy;

    public ActivityLifecycleCallbacksImpl(CacheWrapper strategy) {
        this.strategy = strategy;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        strategy.applyAdaptation(activity, activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        strategy.applyAdaptation(activity, activity);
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

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
