/*
 * Holds the views of the wallpaper settings layout, all passed in already found; the constructor
 * stores them unchanged and getRoot returns rootView.
 */
package binding;

import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of layout activity_fragment_wallpaper_settings.
 */
public final class WallpaperBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final FrameLayout fragmentContainer;
    /**
     * A second root beside rootView; getRoot never returns this field.
     */
    public final ConstraintLayout root;

    public WallpaperBinding(ConstraintLayout rootView, FrameLayout fragmentContainer, ConstraintLayout root) {
        this.rootView = rootView;
        this.fragmentContainer = fragmentContainer;
        this.root = root;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
