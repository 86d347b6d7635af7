/*
 * A lifecycle event observer whose only callback ignores the owner and the event it is given and
 * does nothing.
 */
package android.car.tools.eventchannel;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import androidx.lifecycle.LifecycleOwner;

public final class EventChannelScope$1 implements LifecycleEventObserver {
    @Override // androidx.lifecycle.LifecycleEventObserver
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
    }
}
