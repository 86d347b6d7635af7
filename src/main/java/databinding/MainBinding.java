/*
 * Keeps the views of the layout activity_fragment_lay: a fragment container view and a
 * ConstraintLayout. The constructor stores the views it is given unchanged.
 */
package databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of layout activity_fragment_lay.
 */
public final class MainBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    /**
     * The container that the screen's fragment is placed in.
     */
    public final FragmentContainerView mainFragmentContainer;
    public final ConstraintLayout mainRoot;

    public MainBinding(ConstraintLayout rootView, FragmentContainerView mainFragmentContainer, ConstraintLayout mainRoot) {
        this.rootView = rootView;
        this.mainFragmentContainer = mainFragmentContainer;
        this.mainRoot = mainRoot;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
