/*
 * Binds the header of one programme group (layout grid_group_layout): its title text and expand
 * indicator. The static inflate creates the layout with no parent and looks up both children by
 * id.
 */
package databinding;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.view.LayoutInflater;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.dabclient.R;

/**
 * View binding of layout grid_group_layout.
 */
public final class GridGroupLayoutBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView tvGroupTitle;
    public final ImageView ivIndicatorSrc;

    public GridGroupLayoutBinding(ConstraintLayout root, TextView tvGroupTitle, ImageView ivIndicatorSrc) {
        this.root = root;
        this.tvGroupTitle = tvGroupTitle;
        this.ivIndicatorSrc = ivIndicatorSrc;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static GridGroupLayoutBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent, so the inflater does not apply the root's own layout
        // attributes; whatever adds the root to a parent sets its size.
        ConstraintLayout root = (ConstraintLayout) inflater.inflate(R.layout.grid_group_layout, null, false);
        // findChildViewById returns null if the layout lacks tv_groupTitle or iv_indicator_src, so
        // either field can be null.
        return new GridGroupLayoutBinding(root, ViewBindings.findChildViewById(root, R.id.tv_groupTitle),
                ViewBindings.findChildViewById(root, R.id.iv_indicator_src));
    }
}
