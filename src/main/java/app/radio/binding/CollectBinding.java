package app.radio.binding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * View binding of layout fragment_collect.
 */
public final class CollectBinding implements app.viewbinding.ViewBindingHolder {
    public final ConstraintLayout root;
    public final RecyclerView rvCollections;
    /** The same list, under the name the playing-row observer uses. */
    public final RecyclerView programList;

    public CollectBinding(ConstraintLayout root, RecyclerView rvCollections) {
        this.root = root;
        this.rvCollections = rvCollections;
        this.programList = rvCollections;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
