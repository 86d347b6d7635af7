/*
 * Owns a SavedStateRegistry for a StateOwner and moves its contents into and out of a Bundle under
 * one fixed key. restoreState has to run once, while the owner's lifecycle is still INITIALIZED,
 * and keeps the restored bundle in the registry. saveState writes that kept bundle together with
 * one bundle from each registered provider, under the same key that restoreState reads.
 */
package app.savedstate;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.savedstate.Recreator;
import androidx.savedstate.SavedStateRegistry;
import androidx.savedstate.SavedStateRegistry$1;

import java.util.Map;

public final class StateRestorer {
    public final StateOwner owner;
    public final SavedStateRegistry savedStateRegistry;

    public StateRestorer(StateOwner owner) {
        this.owner = owner;
        this.savedStateRegistry = new SavedStateRegistry();
    }

    public void restoreState(Bundle savedState) {
        Lifecycle lifecycle = owner.a();
        // Restoring after initialization throws, before any state is touched.
        if (lifecycle.b() != Lifecycle.State.INITIALIZED) {
            throw new IllegalStateException("Restarter must be created only during "
                    + "owner's initialization stage");
        }
        lifecycle.a(new Recreator(owner));

        SavedStateRegistry registry = savedStateRegistry;
        // This flag is set only at the end of restoreState, so a second call throws here.
        if (registry.c) {
            throw new IllegalStateException("SavedStateRegistry was already restored.");
        }
        // With no saved state, the registry's kept bundle is left as it was.
        if (savedState != null) {
            registry.b = savedState.getBundle("androidx.lifecycle.BundlableSavedStateRegistry.key");
        }
        lifecycle.a(new SavedStateRegistry$1(registry));
        registry.c = true;
    }

    public void saveState(Bundle outBundle) {
        SavedStateRegistry registry = savedStateRegistry;
        Bundle components = new Bundle();
        Bundle restored = registry.b;
        if (restored != null) {
            // Restored entries are copied first, so a provider registered under the same key
            // overwrites them. Entries that no provider claims are carried over into the next
            // save.
            components.putAll(restored);
        }
        k0.b_2.d_2 iterator = registry.a.b();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            components.putBundle((String) entry.getKey(),
                    ((SavedStateRegistry.SavedStateProvider) entry.getValue()).a());
        }
        outBundle.putBundle("androidx.lifecycle.BundlableSavedStateRegistry.key", components);
    }
}
