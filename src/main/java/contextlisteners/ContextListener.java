/*
 * Runs the dependency injection for a WallpaperFragmentActivity the first time that activity gets
 * a context. The listener keeps the activity, checks and sets its injected flag, and then casts
 * the activity's generated component to the injector, which fills the activity's fields.
 */
package contextlisteners;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import activities.WallpaperFragmentActivityInjector;
import com.example.wallpaperlibrary.activity.Hilt_WallpaperFragmentActivity;
import com.example.wallpaperlibrary.activity.WallpaperFragmentActivity;

/**
 * Injects a WallpaperFragmentActivity once, as soon as it has a context.
 */
public final class ContextListener implements OnContextAvailableListener {
    private final Hilt_WallpaperFragmentActivity activity;

    public ContextListener(Hilt_WallpaperFragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        // The flag is set before injecting, so any later context callback skips the injection and
        // the fields are filled only once.
        if (!activity.injected) {
            activity.injected = true;
            ((WallpaperFragmentActivityInjector) activity.generatedComponent())
                    .injectWallpaperFragmentActivity((WallpaperFragmentActivity) activity);
        }
    }
}
