/*
 * One shared event bus for RadioEvent values; RadioV2Helper posts all of its change notifications
 * here.
 */
package app.zenletix;

import com.example.dabclient.common.manager.RadioEvent;

import events.EventBus;

public final class RadioEventDispatcher extends EventBus<RadioEvent> {
    public static final RadioEventDispatcher INSTANCE = new RadioEventDispatcher();
}
