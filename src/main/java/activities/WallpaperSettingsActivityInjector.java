package activities;

import com.example.wallpaperlibrary.activity.WallpaperSettingsActivity;

/**
 * Implemented by the activity component: injects a WallpaperSettingsActivity.
 */
public interface WallpaperSettingsActivityInjector {
    void injectWallpaperSettingsActivity(WallpaperSettingsActivity activity);
}
