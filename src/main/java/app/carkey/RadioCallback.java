/*
 * Receives the radio events that RadioCallbackRelay passes on.
 */
package app.carkey;

import events.EventBus.Event;

import com.example.dabclient.common.manager.RadioEvent;

public interface RadioCallback {
    void accept(Event<RadioEvent> event);
}
