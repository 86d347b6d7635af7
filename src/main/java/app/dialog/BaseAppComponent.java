package app.dialog;

import app.provider.SettingsProvider;

/**
 * Extended by AppComponent, combining application injection with SettingsProvider.
 */
public abstract class BaseAppComponent implements ApplicationInjector, SettingsProvider, x7.c_2.a_2, z7.a_2 {
}
