/*
 * Hilt injection base for a fragment. It lazily builds a component manager, wraps the fragment's
 * context so dependencies resolve through it, and injects once on attach. Both onAttach overloads
 * wrap the context and inject; the Activity overload first checks that the fragment is not being
 * re-attached to a different activity. getContext and the layout inflater both hand out wrapped
 * contexts, and the view-model factory is routed through Hilt's default factories.
 */
package app.wallpaper.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.example.wallpaperlibrary.fragment.WallpaperSettingsFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import app.base.BaseFragment;

import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
public abstract class BaseWallpaperFragment extends BaseFragment implements GeneratedComponentManager {
    /**
     * Created lazily from the host context and then reused, so a fragment instance must stay bound
     * to one activity.
     */
    public ContextWrapper contextWrapper;
    /**
     * Volatile so the double-checked creation in generatedComponent publishes the fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Stops a second injection, since both onAttach overloads call injectFragment.
     */
    public boolean injected = false;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Defaults to true, so the first attach, before any wrapper exists, always passes the
        // check.
        boolean contextMatches = true;
        ContextWrapper contextWrapper = this.contextWrapper;
        if (contextWrapper != null) {
            // Find the actual activity context from the wrapper chain
            Context currentContext = contextWrapper;
            // Unwraps nested wrappers until an Activity or a context that is not a wrapper is
            // reached, then compares it with the new activity.
            while (currentContext instanceof ContextWrapper && !(currentContext instanceof Activity)) {
                currentContext = ((ContextWrapper) currentContext).getBaseContext();
            }
            contextMatches = currentContext == activity;
        }
        Preconditions.checkState(contextMatches, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectFragment();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the unlocked read skips the lock once the manager exists, and
        // the locked read stops two threads from each building one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }
    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            // super.getContext reads the raw host context and bypasses this class's override,
            // which would call back into this method.
            Context context = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        injectFragment();
    }

    @Override
    public Context getContext() {
        // Before attach there is neither a host context nor a wrapper, so null is returned instead
        // of wrapping null.
        if (super.getContext() == null && contextWrapper == null) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }


    public void injectFragment() {
        if (!injected) {
            injected = true;
            // The flag is set before injecting, and the casts require the component to implement
            // FragmentInjector and this fragment to be a WallpaperSettingsFragment; otherwise a
            // ClassCastException is thrown.
            FragmentInjector injector = (FragmentInjector) generatedComponent();
            injector.inject((WallpaperSettingsFragment) this);
        }
    }
}
