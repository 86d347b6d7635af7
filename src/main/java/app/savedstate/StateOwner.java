/*
 * A LifecycleOwner that also exposes a SavedStateRegistry.
 */
package app.savedstate;

import androidx.savedstate.SavedStateRegistry;

import androidx.lifecycle.LifecycleOwner;

public interface StateOwner extends LifecycleOwner {
    SavedStateRegistry getSavedStateRegistry();
}
