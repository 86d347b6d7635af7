/*
 * Two ready-made notices for FloatingHelper.notifyListeners, each calling one FloatListener
 * method.
 */
package floating

import listener.FloatListenerRegistry

/** Notices about the app's half-screen display. */
object HalfViewMode {
    @JvmField
    val halfDisplayChanged = FloatListenerRegistry.Notifier { it.onHalfDisplayModeChange() }

    @JvmField
    val resumedPackageChanged = FloatListenerRegistry.Notifier { it.onHalfViewChanged() }
}
