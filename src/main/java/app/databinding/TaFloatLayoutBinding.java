/*
 * Holds the floating TA layout and its single image button, as passed in.
 */
package app.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of layout ta_float_layout.
 */
public final class TaFloatLayoutBinding implements ViewBinding {
    public final LinearLayout root;
    public final ImageView floatBtnTa;

    public TaFloatLayoutBinding(LinearLayout root, ImageView floatBtnTa) {
        this.root = root;
        this.floatBtnTa = floatBtnTa;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
