package app.radio.binding;

import android.widget.ExpandableListView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of layout fragment_platform.
 */
public final class PlatformBinding implements app.viewbinding.ViewBindingHolder {
    public final ConstraintLayout root;
    public final ExpandableListView elvGroup;
    /** The same list, under the name the ensemble observers use. */
    public final ExpandableListView ensembleLabelList;

    public PlatformBinding(ConstraintLayout root, ExpandableListView elvGroup) {
        this.root = root;
        this.elvGroup = elvGroup;
        this.ensembleLabelList = elvGroup;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
