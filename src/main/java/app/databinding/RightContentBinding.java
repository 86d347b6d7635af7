/*
 * Holds the colour panel's apply-all, reset and reset-all buttons, its colour background switch
 * and its colour list. The constructor takes the views ready-made and stores them unchecked.
 */
package app.databinding;

import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of layout main_dialog.
 */
public final class RightContentBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView ivColorApplyAll;
    public final ImageView ivColorRest;
    public final ImageView ivColorRestAll;
    public final ImageView ivEnableColorBg;
    public final RecyclerView rvColorList;

    /**
     * No lookup happens here, so every view must already exist when this is built.
     */
    public RightContentBinding(ConstraintLayout root, ImageView ivColorApplyAll, ImageView ivColorRest, ImageView ivColorRestAll, ImageView ivEnableColorBg, RecyclerView rvColorList) {
        this.root = root;
        this.ivColorApplyAll = ivColorApplyAll;
        this.ivColorRest = ivColorRest;
        this.ivColorRestAll = ivColorRestAll;
        this.ivEnableColorBg = ivEnableColorBg;
        this.rvColorList = rvColorList;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
