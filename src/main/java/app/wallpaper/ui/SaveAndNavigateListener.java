/*
 * Click handler that asks the view model to update the wallpaper picture, then navigates to the
 * theme index destination when it is not zero.
 */
package app.wallpaper.ui;

import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import com.example.wallpaperlibrary.fragment.WallpaperSettingsFragment;

public final class SaveAndNavigateListener implements View.OnClickListener {
    public final WallpaperSettingsFragment fragment;

    public SaveAndNavigateListener(WallpaperSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        // The update runs on every click; only the navigation depends on the theme index.
        fragment.getViewModel().updateWallpaperPicture();
        int themeIndex = fragment.getWallpaperModelManager().getThemeIndex();
        if (themeIndex != 0) {
            NavHostFragment.findNavController(fragment).navigate(themeIndex);
        }
    }
}
