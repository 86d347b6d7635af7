package app.carkey;

import android.os.Handler;

import app.zenletix.RadioEventDispatcher;
import app.event.EventBus.Event;
import app.event.EventBus.Subscriber;

import com.example.dabclient.common.manager.RadioEvent;

public final class RadioCallbackRelay implements Subscriber<RadioEvent> {
    public RadioCallback listener;

    public RadioCallbackRelay() {
        // new Handler() binds to the current thread's Looper, so construction needs a thread that
        // has one.
        RadioEventDispatcher.INSTANCE.register(this, new Handler());
    }

    @Override
    public void notifyListener(Event<RadioEvent> event) {
        if (event != null) {
            // The listener is read once, so a null set midway is not dereferenced.
            RadioCallback callback = listener;
            if (callback != null) {
                callback.accept(event);
            }
        }
    }
}
