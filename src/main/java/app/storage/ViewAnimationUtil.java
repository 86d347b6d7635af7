/*
 * Maps a state through ViewVisibilityCodec.ordinal to animation, selection and visibility changes;
 * a null view or a state of 0 leaves the view untouched.
 */
package app.storage;

import android.view.View;
import android.view.animation.Animation;

import app.view.ViewVisibilityCodec;
public final class ViewAnimationUtil {

    public static final void applyViewState(View view, int state, Animation animation) {
        if (view == null || state == 0) {
            return;
        }
        int ordinal = ViewVisibilityCodec.ordinal(state);
        // Ordinals 0 and 2 clear the animation, set selection off or on, and reach the final
        // setVisibility(0), which is VISIBLE.
        if (ordinal == 0) {
            view.setAnimation(null);
            view.setSelected(false);
        } else if (ordinal != 1) {
            if (ordinal == 2) {
                view.setAnimation(null);
                view.setSelected(true);
            } else {
                // Ordinal 3 ends INVISIBLE (4) instead, and any other ordinal changes nothing.
                if (ordinal != 3) {
                    return;
                }
                view.setAnimation(null);
                view.setSelected(false);
                view.setVisibility(4);
                return;
            }
        } else {
            // Ordinal 1 is the only case that starts the given animation.
            view.startAnimation(animation);
            view.setVisibility(0);
            view.setSelected(true);
            return;
        }
        view.setVisibility(0);
    }
}
