/*
 * Runs the dependency injection for a WallpaperSettingsActivity the first time that activity gets
 * a context. The listener keeps the activity, checks and sets its injected flag, and then casts
 * the activity's generated component to the injector, which fills the activity's fields.
 */
package contextlisteners;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import activities.WallpaperSettingsActivityInjector;
import com.example.wallpaperlibrary.activity.Hilt_WallpaperSettingsActivity;
import com.example.wallpaperlibrary.activity.WallpaperSettingsActivity;

/**
 * Injects a WallpaperSettingsActivity once, as soon as it has a context.
 */
public final class SettingsContextListener implements OnContextAvailableListener {
    private final Hilt_WallpaperSettingsActivity activity;

    public SettingsContextListener(Hilt_WallpaperSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        // The flag is set before injecting, so any later context callback skips the injection and
        // the fields are filled only once.
        if (!activity.injected) {
            activity.injected = true;
            ((WallpaperSettingsActivityInjector) activity.generatedComponent())
                    .injectWallpaperSettingsActivity((WallpaperSettingsActivity) activity);
        }
    }
}
