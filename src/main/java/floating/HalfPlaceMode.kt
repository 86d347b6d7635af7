package floating

import listener.FloatListenerRegistry

/** Notice that the app's half-screen place changed. */
object HalfPlaceMode {
    @JvmField
    val placeChanged = FloatListenerRegistry.Notifier { it.onAppHalfDisplayPlaceChange() }
}
