package listener

import android.os.Handler
import floating.FloatingHelper

/**
 * The float listeners, each with the Handler it wants to be told on (null: at once).
 */
class FloatListenerRegistry {
    val listeners: MutableList<ListenerHolder> = ArrayList()

    inner class ListenerHolder(val listener: FloatingHelper.FloatListener, val handler: Handler?)

    /** One notice, told to each listener in turn. */
    fun interface Notifier {
        fun notify(listener: FloatingHelper.FloatListener)
    }
}
