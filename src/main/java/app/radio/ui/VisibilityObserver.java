/*
 * Receives a Boolean and, only while isFmScanning is set, drives tvTaStatus through ordinal
 * branches on a code passed to ViewVisibilityCodec.ordinal. The view's animation, selection and
 * visibility are all set from that ordinal.
 */
package app.radio.ui;

import android.view.View;
import android.view.animation.AlphaAnimation;

import app.dab.viewmodel.RadioViewModel;
import app.radio.databinding.RadioBinding;
import app.view.ViewVisibilityCodec;
import com.example.dabclient.fragment.RadioFragment;

public final class VisibilityObserver<T> implements v1.p_2 {
    public final RadioFragment fragment;

    public VisibilityObserver(RadioFragment radioFragment) {
        this.fragment = radioFragment;
    }

    @Override
    public void a(Object o) {
        Boolean bool = (Boolean) o;
        RadioViewModel dabViewModel = this.fragment.getDabViewModel();
        if (dabViewModel.getData().isFmScanning) {
            int i2;
            u0.d_2.g(bool, "it");
            // Example: true gives code 1 and false gives code 2. Which branch then runs depends on
            // the ordinal ViewVisibilityCodec returns for that code.
            if (bool.booleanValue()) {
                i2 = 1;
            } else {
                i2 = 2;
            }
            View view = ((RadioBinding) this.fragment.getBinding()).tvTaStatus;
            AlphaAnimation blinkAnimation = this.fragment.getBlinkAnimation();
            if (view != null) {
                int decode = ViewVisibilityCodec.ordinal(i2);
                // Ordinal 0 falls through to the last block: the animation is cleared, the view is
                // not selected, and it is VISIBLE.
                if (decode != 0) {
                    if (decode != 1) {
                        // Ordinal 2 clears the animation, selects the view and makes it VISIBLE.
                        // Ordinal 3 clears the animation, deselects the view and makes it
                        // INVISIBLE. Other ordinals above 1 leave the view unchanged.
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
}
