/*
 * Abstract base of FragmentComponentBuilder. It joins the Hilt activity component with the member
 * injectors for RadioMain and the two wallpaper activities, plus the view-model factory and
 * fragment-builder entry points.
 */
package app.dialog;

import activities.WallpaperFragmentActivityInjector;
import activities.WallpaperSettingsActivityInjector;
import app.host.RadioMainMembersInjector;

public abstract class BaseActivityInjector implements dagger.hilt.android.components.ActivityComponent, RadioMainMembersInjector, WallpaperFragmentActivityInjector, WallpaperSettingsActivityInjector, dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint, dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint, dagger.hilt.internal.GeneratedComponent {
}
