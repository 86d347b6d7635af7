/*
 * Drives the AF status icon of a RadioFragment from Boolean flag updates. The fragment turns the
 * flag into a visibility code, ViewVisibilityCodec turns that code into one of four display
 * states, and the icon is set up for that state. The blink animation comes from the fragment, so
 * this observer keeps no state of its own.
 */
package app.radio.ui;

import android.view.View;
import android.view.animation.AlphaAnimation;

import androidx.lifecycle.Observer;
import app.view.ViewVisibilityCodec;
import com.example.dabclient.fragment.RadioFragment;
import app.radio.databinding.RadioBinding;

/**
 * AF指示器观察器
 * 控制替代频率指示灯的显示状态
 */
public final class AfIndicatorObserver<T> implements Observer {
    public final RadioFragment owner;

    public AfIndicatorObserver(RadioFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void onChanged(Object value) {
        Boolean showFlag = (Boolean) value;
        // 1. 获取AF指示灯视图
        View afIcon = ((RadioBinding) owner.getBinding()).tvAfStatus;
        // 2. 根据标志确定指示灯状态
        int visibility = owner.getVisibilityForFlag(showFlag);
        // 3. 更新指示灯视图
        AlphaAnimation blinkAnimation = owner.getBlinkAnimation();
        if (afIcon != null) {
            // States 0 to 2 keep the icon visible: 0 is unselected and still, 1 is selected and
            // blinking, and 2 is selected and still. State 3 hides it, and any other value leaves
            // the icon untouched.
            switch (ViewVisibilityCodec.ordinal(visibility)) {
                case 3:
                    // Clearing the animation first stops any blink left over from state 1.
                    afIcon.setAnimation(null);
                    afIcon.setSelected(false);
                    afIcon.setVisibility(View.INVISIBLE);
                    break;
                case 2:
                    afIcon.setAnimation(null);
                    afIcon.setSelected(true);
                    afIcon.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    afIcon.startAnimation(blinkAnimation);
                    afIcon.setVisibility(View.VISIBLE);
                    afIcon.setSelected(true);
                    break;
                case 0:
                    afIcon.setAnimation(null);
                    afIcon.setSelected(false);
                    afIcon.setVisibility(View.VISIBLE);
                    break;
            }
        }

    }
}
