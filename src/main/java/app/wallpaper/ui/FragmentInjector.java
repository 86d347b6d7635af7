/*
 * Injection entry point that the generated component is cast to in order to fill a settings
 * fragment's dependencies.
 */
package app.wallpaper.ui;

import com.example.wallpaperlibrary.fragment.WallpaperSettingsFragment;

public interface FragmentInjector {
    void inject(WallpaperSettingsFragment f);
}
