/*
 * Holds the fragment_common views handed in by whoever inflates the layout; the constructor only
 * stores them, and getRoot returns the ConstraintLayout root.
 */
package app.radio.binding;

import android.widget.ExpandableListView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of layout fragment_common.
 */
public final class CommonBinding implements app.viewbinding.ViewBindingHolder {
    public final ConstraintLayout root;
    public final ExpandableListView elvGroup;

    public CommonBinding(ConstraintLayout root, ExpandableListView elvGroup) {
        this.root = root;
        this.elvGroup = elvGroup;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
