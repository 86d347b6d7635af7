/*
 * Click handler that navigates from the settings fragment to the destination id stored as the
 * theme index in the wallpaper model manager.
 */
package app.wallpaper.ui;

import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import com.example.wallpaperlibrary.fragment.WallpaperSettingsFragment;

public final class NavigateClickListener implements View.OnClickListener {
    public final WallpaperSettingsFragment fragment;

    public NavigateClickListener(WallpaperSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        int themeIndex = fragment.getWallpaperModelManager().getThemeIndex();
        // A zero index means no destination, so the click does nothing.
        if (themeIndex != 0) {
            NavHostFragment.findNavController(fragment).navigate(themeIndex);
        }
    }
}
