/*
 * Click handler that applies the selected wallpaper. It writes the default picture to slot 0 and,
 * when a pair exists, the paired picture to slot 1, each flagged by the current theme type. It
 * then syncs the background type, refreshes the preview adapter and navigates to the theme
 * destination.
 */
package app.wallpaper.ui;

import android.view.View;

import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.example.wallpaperlibrary.fragment.WallpaperSettingsFragment;

public final class ApplyWallpaperListener implements View.OnClickListener {
    public final WallpaperSettingsFragment fragment;

    public ApplyWallpaperListener(WallpaperSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        int selectType = fragment.getViewModel().getThemeType();
        // Slot 0 takes the default resource id, and its flag is true only when the theme type is
        // 0.
        fragment.getWallpaperModelManager().updateWallPaperPicture(String.valueOf(fragment.getWallpaperModelManager().getDefaultResId()), 0, selectType == 0);
        // Looks up the paired id using the default id's string form as the key; with no entry,
        // only slot 0 is written.
        Integer leftResId = fragment.getWallpaperModelManager().getDayNightMap().get(String.valueOf(fragment.getWallpaperModelManager().getDefaultResId()));

        if (leftResId != null) {
            fragment.getWallpaperModelManager().updateWallPaperPicture(String.valueOf(leftResId), 1, selectType == 1);
        }
        fragment.getWallpaperModelManager().syncBackgroundType(selectType);
        RecyclerView.Adapter adapter = fragment.getPreviewManager();
        if (adapter != null) {
            // Full refresh of the preview list after the model change; skipped when no adapter is
            // set.
            adapter.notifyDataSetChanged();
        }
        int themeIndex = fragment.getWallpaperModelManager().getThemeIndex();
        // Zero is treated as no destination, so navigation is skipped.
        if (themeIndex != 0) {
            NavHostFragment.findNavController(fragment).navigate(themeIndex);
        }
    }
}
