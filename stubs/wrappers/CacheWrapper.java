package wrappers;

import android.app.Activity;

import autosizing.AutoSizeConfig;
import autosizing.onAdaptListener;
import caching.SimpleCache;

/**
 * Stand-in for the screen-size adaptation library's wrapper strategy: tells the config's listener
 * before and after the wrapped strategy adapts an activity.
 */
public final class CacheWrapper {
    private final SimpleCache strategy;

    public CacheWrapper(SimpleCache strategy) {
        this.strategy = strategy;
    }

    public void applyAdaptation(Object target, Activity activity) {
        onAdaptListener listener = AutoSizeConfig.getInstance().onAdaptListener;
        if (listener != null) {
            listener.onAdaptBefore(target, activity);
        }
        strategy.autoAdapt(target, activity);
        if (listener != null) {
            listener.onAdaptAfter(target, activity);
        }
    }
}
