/*
 * Receives a Boolean, maps it to a code through the fragment's getVisibilityForFlag, and sets
 * tvPtyStatus's animation, selection and visibility from that code's ordinal.
 */
package app.radio.ui;

import android.view.View;
import android.view.animation.AlphaAnimation;

import app.radio.databinding.RadioBinding;
import app.view.ViewVisibilityCodec;
import com.example.dabclient.fragment.RadioFragment;

public final class ViewAnimObserver<T> implements v1.p_2 {
    public final RadioFragment fragment;

    public ViewAnimObserver(RadioFragment radioFragment) {
        this.fragment = radioFragment;
    }

    @Override
    public void a(Object o) {
        Boolean bool = (Boolean) o;
        View view = ((RadioBinding) this.fragment.getBinding()).tvPtyStatus;
        u0.d_2.g(bool, "it");
        int visibilityForFlag = this.fragment.getVisibilityForFlag(bool.booleanValue());
        AlphaAnimation blinkAnimation = this.fragment.getBlinkAnimation();
        if (view != null) {
            int decode = ViewVisibilityCodec.ordinal(visibilityForFlag);
            // Ordinal 0 falls through to the last block: the animation is cleared, the view is not
            // selected, and it is VISIBLE.
            if (decode != 0) {
                if (decode != 1) {
                    // Ordinal 2 clears the animation, selects the view and makes it VISIBLE.
                    // Ordinal 3 clears the animation, deselects the view and makes it INVISIBLE.
                    // Any other ordinal above 1 changes nothing.
                    if (decode == 2) {
                        view.setAnimation(null);
                        view.setSelected(true);
                        view.setVisibility(0);
                        return;
                    }
                    if (decode == 3) {
                        view.setAnimation(null);
                        view.setSelected(false);
                        view.setVisibility(4);
                    }
                    return;
                }
                // Ordinal 1 starts the fragment's blink animation and shows the view selected.
                view.startAnimation(blinkAnimation);
                view.setVisibility(0);
                view.setSelected(true);
                return;
            }
            view.setAnimation(null);
            view.setSelected(false);
            view.setVisibility(0);
        }
    }
}
