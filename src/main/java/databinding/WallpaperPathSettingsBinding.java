/*
 * Holds the views of a folder-path settings screen: five Guidelines, two ImageViews, a
 * RecyclerView and two TextViews. It also keeps two ConstraintLayout fields, and only the first of
 * them is handed out as the root. Nothing is inflated or checked here; each field is the caller's
 * argument.
 */
package databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of layout wallpaper_path_settings_lay.
 */
public final class WallpaperPathSettingsBinding implements ViewBinding {
    /**
     * getRoot returns this field, which comes from the first constructor argument.
     */
    public final ConstraintLayout rootView;
    public final Guideline guideline;
    public final Guideline guideline1;
    public final Guideline guideline2;
    public final Guideline guideline3;
    public final Guideline guideline4;
    public final ImageView backButton;
    public final ImageView okButton;
    public final RecyclerView folderRecyclerView;
    public final TextView pathDirView;
    public final TextView tipsView;
    /**
     * Filled from the last constructor argument and never returned by getRoot, so code that needs
     * the binding's root must use rootView instead.
     */
    public final ConstraintLayout root;

    /**
     * Arguments map to fields one for one in the order listed. The five Guidelines are adjacent
     * and share a type, so mixing up their order compiles but binds the wrong guides.
     */
    public WallpaperPathSettingsBinding(ConstraintLayout rootView, Guideline guideline, Guideline guideline1, Guideline guideline2,
            Guideline guideline3, Guideline guideline4, ImageView backButton, ImageView okButton, RecyclerView folderRecyclerView,
            TextView pathDirView, TextView tipsView, ConstraintLayout root) {
        this.rootView = rootView;
        this.guideline = guideline;
        this.guideline1 = guideline1;
        this.guideline2 = guideline2;
        this.guideline3 = guideline3;
        this.guideline4 = guideline4;
        this.backButton = backButton;
        this.okButton = okButton;
        this.folderRecyclerView = folderRecyclerView;
        this.pathDirView = pathDirView;
        this.tipsView = tipsView;
        this.root = root;
    }

    /**
     * Returns rootView, not root; the two fields can hold different views.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
