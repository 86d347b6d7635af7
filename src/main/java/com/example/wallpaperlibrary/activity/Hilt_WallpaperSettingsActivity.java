/*
 * Binds this activity to a Hilt activity component. A SettingsContextListener is registered at
 * construction, the ActivityComponentManager is created on the first generatedComponent call and
 * reused afterwards, and view models are obtained through Hilt's activity factory wrapped around
 * the default one.
 */
package com.example.wallpaperlibrary.activity;

import com.example.dabclient.common.activity.BaseActivity;

import contextlisteners.SettingsContextListener;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.internal.GeneratedComponentManager;
public abstract class Hilt_WallpaperSettingsActivity extends BaseActivity implements GeneratedComponentManager {
  public volatile dagger.hilt.android.internal.managers.ActivityComponentManager injectedComponent;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public Hilt_WallpaperSettingsActivity() {
    // Registering in the constructor puts the listener in place before ComponentActivity
    // dispatches context availability at the start of onCreate.
    addOnContextAvailableListener(new SettingsContextListener(this));
  }

  @Override
  public final Object generatedComponent() {
    // The volatile field plus the lock give one injectedComponent per activity even when this is
    // called concurrently.
    if (injectedComponent == null) {
      synchronized (componentLock) {
        if (injectedComponent == null) {
          injectedComponent = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
        }
      }
    }
    return injectedComponent.generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory receives the superclass factory as its delegate.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }
}
