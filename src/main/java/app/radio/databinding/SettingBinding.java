/*
 * Holds the fragment_setting views, stored once by the constructor; getRoot returns the
 * NestedScrollView that wraps the page.
 */
package app.radio.databinding;

import android.widget.Switch;
import android.widget.TextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import com.example.dabclient.common.views.NonScrollExpandableListView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of layout fragment_setting.
 */
public final class SettingBinding implements app.viewbinding.ViewBindingHolder {
    public final NestedScrollView root;
    /**
     * A NonScrollExpandableListView, not the plain ExpandableListView held by the other page
     * bindings.
     */
    public final NonScrollExpandableListView elvSet;
    public final Guideline glV1;
    public final Guideline glV2;
    public final Guideline glV3;
    public final Switch swServiceFollowing;
    public final TextView tvServiceFollowing;

    /**
     * Seven parameters in field order. glV1, glV2 and glV3 share the Guideline type, so swapping
     * them compiles but binds the wrong guideline, and each argument is stored without checks.
     */
    public SettingBinding(NestedScrollView root, NonScrollExpandableListView elvSet, Guideline glV1, Guideline glV2, Guideline glV3, Switch swServiceFollowing, TextView tvServiceFollowing) {
        this.root = root;
        this.elvSet = elvSet;
        this.glV1 = glV1;
        this.glV2 = glV2;
        this.glV3 = glV3;
        this.swServiceFollowing = swServiceFollowing;
        this.tvServiceFollowing = tvServiceFollowing;
    }

    @Override
    public NestedScrollView getRoot() {
        return root;
    }
}
