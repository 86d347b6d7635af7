/*
 * Registers itself with the radio event dispatcher on construction, together with a new Handler.
 * It then forwards each non-null event to the callback in listener, if one is set.
 */
package app.carkey;

import android.os.Handler;

import app.zenletix.RadioEventDispatcher;
import events.EventBus.Event;
import events.EventBus.Listener;

import com.example.dabclient.common.manager.RadioEvent;

public final class RadioCallbackRelay implements Listener<RadioEvent> {
    public RadioCallback listener;

    public RadioCallbackRelay() {
        RadioEventDispatcher.INSTANCE.register(this, new Handler());
    }

    @Override
    public void onChanged(Event<RadioEvent> event) {
        if (event != null) {
            RadioCallback callback = listener;
            if (callback != null) {
                callback.accept(event);
            }
        }
    }
}
