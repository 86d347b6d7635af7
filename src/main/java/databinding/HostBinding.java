/*
 * Keeps the views of the DAB screen (layout activity_host). HostActivity finds each view and
 * builds the nested right-container binding, then passes them all to the constructor, which stores
 * them unchanged.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;
import androidx.viewbinding.ViewBinding;
import app.databinding.RightContainerBinding;

/**
 * View binding of layout activity_host.
 */
public final class HostBinding implements ViewBinding {
    public final ConstraintLayout root;
    /**
     * The frame that HostActivity fills with LeftModuleFragment.
     */
    public final FrameLayout leftContainer;
    /**
     * HostActivity.setPanelOpen shows this button only while the panel is closed.
     */
    public final TextView panelOpen;
    public final TextView panelClose;
    /**
     * A nested binding for the right-hand area, which holds the tab layout.
     */
    public final RightContainerBinding rightContainer;
    /**
     * The pager of tab pages that HostActivity sets its FragmentPageAdapter on.
     */
    public final ViewPager2 pageContainer;

    public HostBinding(ConstraintLayout root, FrameLayout leftContainer, TextView panelOpen, TextView panelClose, RightContainerBinding rightContainer, ViewPager2 pageContainer) {
        this.root = root;
        this.leftContainer = leftContainer;
        this.panelOpen = panelOpen;
        this.panelClose = panelClose;
        this.rightContainer = rightContainer;
        this.pageContainer = pageContainer;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
