package activities;

import com.example.wallpaperlibrary.activity.WallpaperFragmentActivity;

/**
 * Implemented by the activity component: injects a WallpaperFragmentActivity.
 */
public interface WallpaperFragmentActivityInjector {
    void injectWallpaperFragmentActivity(WallpaperFragmentActivity activity);
}
