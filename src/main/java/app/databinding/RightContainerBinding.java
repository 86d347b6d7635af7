/*
 * Holds the right-hand container's root and its tab strip, exactly as the caller passes them.
 */
package app.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.tabs.TabLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of layout right_container.
 */
public final class RightContainerBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TabLayout tlTab;

    /**
     * Both arguments are stored as given.
     */
    public RightContainerBinding(ConstraintLayout root, TabLayout tlTab) {
        this.root = root;
        this.tlTab = tlTab;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
