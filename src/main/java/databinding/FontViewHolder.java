/*
 * Keeps the views of one row in the font picker (layout font_item): two guidelines, the selection
 * mark and a text showing the typeface. The constructor stores the views it is given unchanged.
 */
package databinding;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of layout font_item.
 */
public final class FontViewHolder implements ViewBinding {
    public final ConstraintLayout root;
    public final Guideline gl1;
    public final Guideline gl2;
    public final ImageView selectImage;
    public final TextView effectText;

    public FontViewHolder(ConstraintLayout root, Guideline gl1, Guideline gl2, ImageView selectImage, TextView effectText) {
        this.root = root;
        this.gl1 = gl1;
        this.gl2 = gl2;
        this.selectImage = selectImage;
        this.effectText = effectText;
    }

    /**
     * The row's top ConstraintLayout, as ViewBinding requires.
     */
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
