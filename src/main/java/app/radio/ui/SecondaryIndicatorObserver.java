/*
 * Drives the TA status icon of a RadioFragment from Boolean flag updates. It uses the same
 * flag-to-code mapping from the fragment, the same four display states from ViewVisibilityCodec
 * and the same shared blink animation as the AF indicator.
 */
package app.radio.ui;

import android.view.View;
import android.view.animation.AlphaAnimation;

import androidx.lifecycle.Observer;
import app.radio.databinding.RadioBinding;
import app.view.ViewVisibilityCodec;
import com.example.dabclient.fragment.RadioFragment;

/**
 * 次要指示器观察器
 * 根据标志控制指示灯的显示状态
 */
public final class SecondaryIndicatorObserver<T> implements Observer {
    public final RadioFragment owner;

    public SecondaryIndicatorObserver(RadioFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void onChanged(Object value) {
        Boolean showFlag = (Boolean) value;
        // 1. 获取指示灯视图
        View previewIcon = ((RadioBinding) owner.getBinding()).tvTaStatus;
        // 2. 根据标志确定指示灯状态
        int visibility = owner.getVisibilityForFlag(showFlag);
        // 3. 更新指示灯视图
        AlphaAnimation blinkAnimation = owner.getBlinkAnimation();
        if (previewIcon != null) {
            // State 0 shows the icon still and unselected, 1 selected and blinking, and 2 selected
            // and still. State 3 makes it INVISIBLE, so it still takes up its layout space, and
            // any other value changes nothing.
            switch (ViewVisibilityCodec.ordinal(visibility)) {
                case 3:
                    // Each non-blinking state clears the animation, so a blink started by state 1
                    // does not carry on.
                    previewIcon.setAnimation(null);
                    previewIcon.setSelected(false);
                    previewIcon.setVisibility(View.INVISIBLE);
                    break;
                case 2:
                    previewIcon.setAnimation(null);
                    previewIcon.setSelected(true);
                    previewIcon.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    previewIcon.startAnimation(blinkAnimation);
                    previewIcon.setVisibility(View.VISIBLE);
                    previewIcon.setSelected(true);
                    break;
                case 0:
                    previewIcon.setAnimation(null);
                    previewIcon.setSelected(false);
                    previewIcon.setVisibility(View.VISIBLE);
                    break;
            }
        }

    }
}
