package app.dialog;

import activities.WallpaperFragmentActivityInjector;
import activities.WallpaperSettingsActivityInjector;
import app.host.RadioMainMembersInjector;

/**
 * Extended by FragmentComponentBuilder, which supplies the activity injection methods.
 */
public abstract class BaseActivityInjector implements RadioMainMembersInjector, WallpaperFragmentActivityInjector, WallpaperSettingsActivityInjector, w7.a_2.a_3, x7.f_2.a_2, z7.a_2 {
}
