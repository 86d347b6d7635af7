/*
 * Adds dependency-injection wiring to the radio main activity. The constructor registers a
 * RadioMainInjector as a context-available listener. generatedComponent builds one
 * ActivityComponentManager per activity on first use, with double-checked locking on
 * componentManagerLock. The default view-model factory is wrapped by Hilt's
 * DefaultViewModelFactories around the superclass factory.
 */
package com.example.dabclient.activity;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import app.host.RadioMainInjector;

public abstract class Hilt_RadioMain extends RadioMainBase implements GeneratedComponentManager<Object> {
    /**
     * Volatile so the unlocked null check in generatedComponent sees a fully built manager that
     * another thread published inside the lock.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public Hilt_RadioMain() {
        addOnContextAvailableListener(new RadioMainInjector(this));
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }

        return componentManager.generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
