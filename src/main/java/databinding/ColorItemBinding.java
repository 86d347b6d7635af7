/*
 * Keeps the views of one entry in the colour picker (layout color_item): the frame, the selector
 * image and the text view used as the colour swatch. The constructor stores the views it is given
 * unchanged.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of layout color_item.
 */
public final class ColorItemBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final FrameLayout colorFrame;
    public final ImageView colorSelector;
    public final TextView colorBackground;

    /**
     * The views are found by the caller; nothing here checks them for null.
     */
    public ColorItemBinding(ConstraintLayout root, FrameLayout colorFrame, ImageView colorSelector, TextView colorBackground) {
        this.root = root;
        this.colorFrame = colorFrame;
        this.colorSelector = colorSelector;
        this.colorBackground = colorBackground;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
