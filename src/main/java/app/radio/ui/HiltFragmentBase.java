package app.radio.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.example.dabclient.fragment.RadioFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager;

/**
 * Holds the component manager and context wrapper for a fragment, and runs the
 * RadioFragmentCallback entry point once per instance.
 */
public abstract class HiltFragmentBase<T extends m2.a_2>
        extends BaseWallpaperFragment<T>
        implements z7.b_2 {

    public volatile x7.f_2 componentManager;

    public final Object lock = new Object();

    public ContextWrapper context;

    public boolean injected = false;

    @Override
    public void K(Activity activity) {
        boolean sameActivity = true;
        // With no wrapper yet, sameActivity stays true, so the first attach always passes the
        // check below.
        G = true;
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
        x4.b_2.b(
                sameActivity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained."
        );

        initContextWrapper();

        inject();
    }

    @Override
    public LayoutInflater R(Bundle savedInstanceState) {
        // Inflated views get a FragmentContextWrapper as their context rather than the plain
        // inflater context.
        LayoutInflater inflater = super.R(savedInstanceState);
        return LayoutInflater.from(
                new ViewComponentManager.FragmentContextWrapper(inflater, this)
        );
    }

    @Override
    public final Object e() {
        // Double-checked creation: the volatile field lets other threads see only a fully built
        // manager, and the lock keeps it to one instance.
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new x7.f_2(this);
                }
            }
        }
        return componentManager.e();
    }

    /**
     * The wrapper is created once and reused. Later calls keep the first base context.
     */
    public final void initContextWrapper() {
        if (context == null) {
            Context baseContext = super.k();
            context = new ViewComponentManager.FragmentContextWrapper(baseContext, this);
        }
    }

    public void inject() {
        if (!injected) {
            // The flag is set before the callback, so a call made while the callback runs will not
            // inject a second time.
            injected = true;

            RadioFragmentCallback entryPoint =
                    (RadioFragmentCallback) e();

            // Only subclasses that are RadioFragment work here; any other subclass fails this
            // cast.
            entryPoint.onFragmentReady((RadioFragment) this);
        }
    }

    @Override
    public void L(Context context) {
        super.L(context);

        // Both attach paths run this. The injected flag makes the second call do nothing.
        initContextWrapper();

        inject();
    }

    @Override
    public Context k() {
        // Returns null only while neither a host context nor a wrapper exists. Otherwise it always
        // returns the wrapper.
        if (super.k() == null && context == null) {
            return null;
        }
        initContextWrapper();
        return context;
    }

    @Override
    public v1.w_2.b_2 l() {
        return w7.a_2.b(
                this,
                super.l()
        );
    }
}
