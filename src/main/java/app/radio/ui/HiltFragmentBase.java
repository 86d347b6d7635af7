/*
 * Hilt base class for the radio fragments. It wraps the fragment's context in a Hilt context
 * wrapper, builds a single component manager lazily, and on attach injects by handing the fragment
 * to a RadioFragmentCallback entry point. Both onAttach overloads run the same wrapper setup and
 * inject steps, and the injected flag limits injection to once per instance. Layout inflaters and
 * the default view model factory are also routed through Hilt.
 */
package app.radio.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.example.dabclient.fragment.RadioFragment;


public abstract class HiltFragmentBase<T extends androidx.viewbinding.ViewBinding>
        extends BaseWallpaperFragment<T>
        implements dagger.hilt.internal.GeneratedComponentManager {

    /**
     * Created on the first generatedComponent() call. Being volatile and guarded by the lock, it
     * gives double-checked locking, so concurrent callers share one manager.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

    public final Object lock = new Object();

    public ContextWrapper context;

    public boolean injected = false;

    @Override
    public void onAttach(Activity activity) {
        // Reattaching is allowed only when the stored wrapper's underlying activity is the
        // activity now passed in. A first attach, when there is no wrapper yet, passes trivially.
        boolean sameActivity = true;
        super.onAttach(activity);
        Context baseContext = this.context;
        if (baseContext != null) {
            // unwrap the context chain down to the activity it belongs to
            while (baseContext instanceof ContextWrapper && !(baseContext instanceof Activity)) {
                baseContext = ((ContextWrapper) baseContext).getBaseContext();
            }
            if (baseContext != activity) {
                sameActivity = false;
            }
        }
        dagger.hilt.internal.Preconditions.checkState(
                sameActivity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained."
        );

        initContextWrapper();

        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return LayoutInflater.from(
                dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this)
        );
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public final void initContextWrapper() {
        if (context == null) {
            Context baseContext = super.getContext();
            context = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(baseContext, this);
        }
    }

    public void inject() {
        if (!injected) {
            injected = true;

            RadioFragmentCallback entryPoint =
                    (RadioFragmentCallback) generatedComponent();

            // Precondition: the instance must be a RadioFragment, as this cast requires.
            entryPoint.onFragmentReady((RadioFragment) this);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        initContextWrapper();

        inject();
    }

    @Override
    public Context getContext() {
        // Returns null only before any attach, when neither the host context nor the wrapper
        // exists. Otherwise it returns the wrapper, creating it if needed.
        if (super.getContext() == null && context == null) {
            return null;
        }
        initContextWrapper();
        return context;
    }

    @Override
    public androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(
                this,
                super.getDefaultViewModelProviderFactory()
        );
    }
}
