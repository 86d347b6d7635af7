/*
 * Inflates fragment_wallpaper_settings and looks up its views by id. A missing folder icon,
 * preview list, folder info text or progress bar throws. The save, navigate and apply icons may be
 * absent and are then null. The constructor is private, so inflate is the only way to build one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.dabclient.R;

/**
 * View binding of layout fragment_wallpaper_settings; the save, navigate and apply buttons are
 * optional.
 */
public final class FragmentWallpaperSettingsBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView ivFolder;
    public final ImageView ivSave;
    public final ImageView ivNavigate;
    public final ImageView ivApply;
    public final RecyclerView rvWallpaperPreviewList;
    public final TextView tvFolderInfo;
    public final ProgressBar pbWaitSetWallpaper;

    private FragmentWallpaperSettingsBinding(ConstraintLayout root, ImageView ivFolder, ImageView ivSave, ImageView ivNavigate,
            ImageView ivApply, RecyclerView rvWallpaperPreviewList, TextView tvFolderInfo, ProgressBar pbWaitSetWallpaper) {
        this.root = root;
        this.ivFolder = ivFolder;
        this.ivSave = ivSave;
        this.ivNavigate = ivNavigate;
        this.ivApply = ivApply;
        this.rvWallpaperPreviewList = rvWallpaperPreviewList;
        this.tvFolderInfo = tvFolderInfo;
        this.pbWaitSetWallpaper = pbWaitSetWallpaper;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static FragmentWallpaperSettingsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so the returned view is the layout root itself, then added
        // to the parent by hand when asked. parent must be non-null when attachToParent is true.
        View view = inflater.inflate(R.layout.fragment_wallpaper_settings, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        // id always holds the last required view looked up, so the exception names the first one
        // missing. For example, with the folder icon present and the list missing, it names
        // rv_wallpaper_preview_list.
        int id = R.id.iv_folder;
        ImageView ivFolder = ViewBindings.findChildViewById(view, id);
        if (ivFolder != null) {
            id = R.id.rv_wallpaper_preview_list;
            RecyclerView list = ViewBindings.findChildViewById(view, id);
            if (list != null) {
                id = R.id.tv_folder_info;
                TextView info = ViewBindings.findChildViewById(view, id);
                if (info != null) {
                    id = R.id.pb_wait_set_wallpaper;
                    ProgressBar progress = ViewBindings.findChildViewById(view, id);
                    if (progress != null) {
                        // The three optional lookups can return null, and that null is stored.
                        return new FragmentWallpaperSettingsBinding((ConstraintLayout) view, ivFolder,
                                ViewBindings.findChildViewById(view, R.id.iv_save), ViewBindings.findChildViewById(view, R.id.iv_navigate),
                                ViewBindings.findChildViewById(view, R.id.iv_apply), list, info, progress);
                    }
                }
            }
        }
        // Reached only when one of the four required lookups returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
