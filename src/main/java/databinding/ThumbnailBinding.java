/*
 * Stores the root ConstraintLayout and the two ImageViews of a wallpaper thumbnail exactly as the
 * caller passes them; it inflates and looks up nothing itself.
 */
package databinding;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of layout wallpaper_thumbnail_lay.
 */
public final class ThumbnailBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView ivThumbnail;
    public final ImageView selectImg;

    public ThumbnailBinding(ConstraintLayout root, ImageView ivThumbnail, ImageView selectImg) {
        this.root = root;
        this.ivThumbnail = ivThumbnail;
        this.selectImg = selectImg;
    }

    /**
     * The narrowed return type lets callers treat the root as a ConstraintLayout without casting.
     */
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
