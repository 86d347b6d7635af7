/*
 * Updates the AF status icon from single-arrive events, but only while FM is selected. A true
 * value asks for visibility code 1 and false for code 2. Both codes are mapped through
 * ViewVisibilityCodec to one of four display states, as in the AF indicator.
 */
package app.radio.ui;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import app.radio.databinding.RadioBinding;
import app.storage.Logger;
import app.view.ViewVisibilityCodec;
import com.example.dabclient.fragment.RadioFragment;

public final class SingleArriveObserver<T> implements Observer {
    public final RadioFragment owner;

    public SingleArriveObserver(RadioFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void onChanged(Object value) {
        // When FM is not selected, the event is ignored and the icon keeps its current state.
        Boolean signalLevel = (Boolean) value;
        // 仅在 isFmScanning 时更新AF指示灯状态
        if (owner.getViewModel().getData().isFmScanning) {
            u0.d_2.g(signalLevel, "it");
            int visibility = 2;
            if (signalLevel) {
                visibility = 1;
            }

            Logger.logInfo(this.owner, "radioAFSingleArriveEvent ");
            TextView statusView = ((RadioBinding) owner.getBinding()).tvAfStatus;
            u0.d_2.g(statusView, "bd.tvAfStatus");
            // A code-2 event is skipped while the icon already has an animation, so a false value
            // does not disturb a running blink. A code-1 event is always applied.
            if (statusView.getAnimation() == null || visibility != 2) {

                // 更新指示灯视图
                View afIcon = ((RadioBinding) owner.getBinding()).tvAfStatus;
                AlphaAnimation blinkAnimation = owner.getBlinkAnimation();
                if (afIcon != null) {
                    // Display states: 0 is visible, still and unselected; 1 is visible, selected
                    // and blinking; 2 is visible, selected and still; 3 is invisible and
                    // unselected.
                    switch (ViewVisibilityCodec.ordinal(visibility)) {
                        case 0:
                            afIcon.setAnimation(null);
                            afIcon.setSelected(false);
                            afIcon.setVisibility(View.VISIBLE);
                            break;
                        case 1:
                            afIcon.startAnimation(blinkAnimation);
                            afIcon.setVisibility(View.VISIBLE);
                            afIcon.setSelected(true);
                            break;
                        case 2:
                            afIcon.setAnimation(null);
                            afIcon.setSelected(true);
                            afIcon.setVisibility(View.VISIBLE);
                            break;
                        case 3:
                            afIcon.setAnimation(null);
                            afIcon.setSelected(false);
                            afIcon.setVisibility(View.INVISIBLE);
                            break;
                    }
                }
            }

        }
    }
}
