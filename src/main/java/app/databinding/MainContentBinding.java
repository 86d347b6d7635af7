/*
 * Holds the font panel's views: the apply and reset buttons, the back button, the text colour
 * entrance, the horizontal navigation strip and the font list. The constructor stores whatever
 * views the caller passes, without lookup or null checks.
 */
package app.databinding;

import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of layout main_dialog.
 */
public final class MainContentBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView applyAll;
    public final ImageView applyOnly;
    public final ImageView ivBack;
    public final ImageView ivRest;
    public final ImageView ivRestAll;
    public final ImageView ivTextColorEntrance;
    public final HorizontalScrollView nvLy;
    public final RecyclerView rvFontList;

    /**
     * The constructor doesn't check the views, so a null argument stays null in its field.
     */
    public MainContentBinding(ConstraintLayout root, ImageView applyAll, ImageView applyOnly, ImageView ivBack, ImageView ivRest, ImageView ivRestAll, ImageView ivTextColorEntrance, HorizontalScrollView nvLy, RecyclerView rvFontList) {
        this.root = root;
        this.applyAll = applyAll;
        this.applyOnly = applyOnly;
        this.ivBack = ivBack;
        this.ivRest = ivRest;
        this.ivRestAll = ivRestAll;
        this.ivTextColorEntrance = ivTextColorEntrance;
        this.nvLy = nvLy;
        this.rvFontList = rvFontList;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
