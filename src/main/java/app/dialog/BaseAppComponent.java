/*
 * Abstract base of AppComponent that combines application injection, the settings provider and the
 * activity-retained builder entry point.
 */
package app.dialog;

import app.provider.SettingsProvider;

public abstract class BaseAppComponent implements ApplicationInjector, SettingsProvider, dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, dagger.hilt.internal.GeneratedComponent {
}
