/*
 * Delivers typed events to registered listeners in registration order. Each registration pairs a
 * listener with an optional Handler, and post() either calls the listener inline or queues the
 * call on that Handler. The copy-on-write list lets post() iterate a snapshot, so a register()
 * during delivery neither throws nor changes the current round.
 */
package events

import android.os.Handler
import java.util.concurrent.CopyOnWriteArrayList

/**
 * A small publish/subscribe bus: each registered listener gets every posted event, on its own
 * Handler's thread when it gave one, else on the poster's thread.
 */
open class EventBus<T> {

    class Event<T> @JvmOverloads constructor(
        @JvmField val type: T?,
        @JvmField val arg1: Int = 0,
        @JvmField val arg2: Int = 0,
        @JvmField val extra: Any? = null
    ) {
        override fun toString(): String = "Event(type=$type, arg1=$arg1, arg2=$arg2, extra=$extra)"
    }

    fun interface Listener<T> {
        fun onChanged(event: Event<T>)
    }

    private class Registration<T>(val listener: Listener<T>, val handler: Handler?)

    private val registrations = CopyOnWriteArrayList<Registration<T>>()

    fun register(listener: Listener<T>, handler: Handler?) {
        /**
         * Duplicates are checked by identity. Registering the same listener again, even with a
         * different Handler, is ignored, and the first Handler stays.
         */
        if (registrations.none { it.listener === listener }) {
            registrations.add(Registration(listener, handler))
        }
    }

    fun post(event: Event<T>) {
        for (registration in registrations) {
            val handler = registration.handler
            // When the caller is already on the Handler's looper thread, the listener runs
            // synchronously instead of being queued behind other messages.
            if (handler == null || handler.looper.isCurrentThread) {
                registration.listener.onChanged(event)
            } else {
                handler.post { registration.listener.onChanged(event) }
            }
        }
    }
}
