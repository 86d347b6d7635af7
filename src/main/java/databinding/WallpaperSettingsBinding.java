/*
 * Inflates the wallpaper_settings layout, requires five child views by id, and stores them typed.
 * inflate() is the only way to build one, because the constructor is private, so every instance
 * has all five views non-null. The layout is inflated without a parent, so the caller must attach
 * getRoot() to a window or container itself.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.dabclient.R;

/**
 * View binding of layout wallpaper_settings, the page of WallpaperSettingsActivity.
 */
public final class WallpaperSettingsBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView ivToggle;
    public final RecyclerView rvWallpaperPreviewList;
    public final TextView tvFolderInfo;
    public final ProgressBar pbWaitSetWallpaper;
    public final Button btnPreview;

    /**
     * Private, so a binding can only come from inflate(), which has already found and checked
     * every view.
     */
    private WallpaperSettingsBinding(ConstraintLayout root, ImageView ivToggle, RecyclerView rvWallpaperPreviewList,
            TextView tvFolderInfo, ProgressBar pbWaitSetWallpaper, Button btnPreview) {
        this.root = root;
        this.ivToggle = ivToggle;
        this.rvWallpaperPreviewList = rvWallpaperPreviewList;
        this.tvFolderInfo = tvFolderInfo;
        this.pbWaitSetWallpaper = pbWaitSetWallpaper;
        this.btnPreview = btnPreview;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Either returns a binding with all five views, or throws on the first id it cannot find.
     */
    public static WallpaperSettingsBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the XML layout_* attributes of the root are
        // not applied, and the view comes back detached.
        View view = inflater.inflate(R.layout.wallpaper_settings, null, false);
        // Each id's position fixes which views[] slot is cast to which type below. Reordering this
        // array without the constructor call gives a ClassCastException or binds the wrong view.
        int[] ids = {R.id.iv_toggle, R.id.rv_wallpaper_preview_list, R.id.tv_folder_info, R.id.pb_wait_set_wallpaper, R.id.btn_preview};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            // findChildViewById searches below the inflated root and does not match the root
            // itself.
            views[i] = ViewBindings.findChildViewById(view, ids[i]);
            if (views[i] == null) {
                // Stops at the first missing id and names it by its full resource name in the
                // message.
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(ids[i])));
            }
        }
        // The root is cast to ConstraintLayout without a check; if the layout's top element were
        // another type, this line would throw ClassCastException.
        return new WallpaperSettingsBinding((ConstraintLayout) view, (ImageView) views[0], (RecyclerView) views[1],
                (TextView) views[2], (ProgressBar) views[3], (Button) views[4]);
    }
}
