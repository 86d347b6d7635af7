package floating

import android.content.res.Configuration
import android.content.res.Resources
import com.example.dabclient.common.manager.RadioManager
import listener.FloatListenerRegistry

/**
 * Hands the car's half-screen (portrait) changes on to the registered float listeners.
 */
class FloatingHelper(val radioManager: RadioManager) {

    /** Told when the app's half-screen display changes. */
    interface FloatListener {
        fun onAppHalfDisplayPlaceChange()
        fun onHalfDisplayModeChange()
        fun onHalfViewChanged()
    }

    val listenerRegistry = FloatListenerRegistry()

    /**
     * Each listener is told on its holder's Handler, or at once when it has none.
     */
    fun notifyListeners(notifier: FloatListenerRegistry.Notifier) {
        val holders = synchronized(listenerRegistry.listeners) { listenerRegistry.listeners.toList() }
        for (holder in holders) {
            val handler = holder.handler
            if (handler == null) {
                notifier.notify(holder.listener)
            } else {
                handler.post { notifier.notify(holder.listener) }
            }
        }
    }

    companion object {
        /** "port" or "land", from the screen's configuration. */
        @JvmStatic
        val screenOrientation: String
            get() = if (Resources.getSystem().configuration.orientation == Configuration.ORIENTATION_PORTRAIT) "port" else "land"
    }
}
