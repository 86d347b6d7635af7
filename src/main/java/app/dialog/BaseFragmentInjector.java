package app.dialog;

import fragments.WallpaperSettingsFragmentInjector;
import app.radio.ui.RadioFragmentCallback;

/**
 * Extended by FragmentInjector, which injects RadioFragment and WallpaperSettingsFragment.
 */
public abstract class BaseFragmentInjector implements RadioFragmentCallback, WallpaperSettingsFragmentInjector, w7.a_2.b_2, z7.a_2 {
}
