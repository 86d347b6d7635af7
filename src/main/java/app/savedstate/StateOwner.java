package app.savedstate;

import androidx.savedstate.SavedStateRegistry;

import app.lifecycle.l_2;

/**
 * An owner that exposes its SavedStateRegistry through the getter.
 */
public interface StateOwner extends l_2 {
    SavedStateRegistry getSavedStateRegistry();
}
