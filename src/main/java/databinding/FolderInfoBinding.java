/*
 * Keeps the views of one wallpaper folder tile (layout wallpaper_folder_info_lay): three
 * guidelines, the folder image, and the texts for the count and the name. The constructor stores
 * the views it is given unchanged; nothing here inflates or looks up views, so the caller must
 * find them first.
 */
package databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of layout wallpaper_folder_info_lay.
 */
public final class FolderInfoBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final Guideline guideline;
    public final Guideline guideline1;
    public final Guideline guideline2;
    public final ImageView ivFolderImage;
    public final TextView tvFolderCount;
    public final TextView tvFolderName;
    /**
     * A second ConstraintLayout beside rootView; getRoot returns rootView, so code that uses this
     * field must read it directly.
     */
    public final ConstraintLayout root;

    public FolderInfoBinding(ConstraintLayout rootView, Guideline guideline, Guideline guideline1, Guideline guideline2,
            ImageView ivFolderImage, TextView tvFolderCount, TextView tvFolderName, ConstraintLayout root) {
        this.rootView = rootView;
        this.guideline = guideline;
        this.guideline1 = guideline1;
        this.guideline2 = guideline2;
        this.ivFolderImage = ivFolderImage;
        this.tvFolderCount = tvFolderCount;
        this.tvFolderName = tvFolderName;
        this.root = root;
    }

    @Override
    public ConstraintLayout getRoot() {
        // Returns rootView, the view a caller attaches or shows for the whole tile.
        return rootView;
    }
}
