/*
 * Holds the drawer root together with the bindings of its main and right-hand contents. rootView
 * and drawerLayout are separate fields, and a caller may pass the same layout for both.
 */
package app.databinding;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of layout main_dialog.
 */
public final class RootBinding implements ViewBinding {
    public final DrawerLayout rootView;
    public final DrawerLayout drawerLayout;
    public final MainContentBinding mainContent;
    public final RightContentBinding rightContent;

    public RootBinding(DrawerLayout root, DrawerLayout drawerLayout, MainContentBinding mainContent, RightContentBinding rightContent) {
        this.rootView = root;
        this.drawerLayout = drawerLayout;
        this.mainContent = mainContent;
        this.rightContent = rightContent;
    }

    @Override
    public DrawerLayout getRoot() {
        return rootView;
    }
}
