package autosizing;

import android.app.Activity;

/**
 * Stand-in for the screen-size adaptation library's listener: told before and after an activity's
 * density is adapted.
 */
public interface onAdaptListener {
    void onAdaptBefore(Object target, Activity activity);

    void onAdaptAfter(Object target, Activity activity);
}
