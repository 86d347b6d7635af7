/*
 * Abstract base of FragmentInjector that joins the Hilt fragment component with the radio and
 * wallpaper fragment injection interfaces.
 */
package app.dialog;

import app.wallpaper.ui.FragmentInjector;
import app.radio.ui.RadioFragmentCallback;

public abstract class BaseFragmentInjector implements dagger.hilt.android.components.FragmentComponent, RadioFragmentCallback, FragmentInjector, dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.FragmentEntryPoint, dagger.hilt.internal.GeneratedComponent {
}
