package app.wallpaper

/**
 * The storage roots the wallpaper browser offers: the built-in pictures, local storage and the USB
 * sticks mounted now.
 */
class RootInfoManager {
    @JvmField val entries: MutableList<ImageEntry> = mutableListOf()

    fun findEntryByPath(path: String): ImageEntry? = entries.find { it.path == path }

    /** The root a saved wallpaper path lies under, or null when that root is gone. */
    fun findRoot(path: String): ImageEntry? = entries.find { it.type >= 0 && path.startsWith(it.path) }

    /** Drops the root of a stick that was taken out. */
    fun removeRoot(path: String) {
        entries.removeAll { it.type == 2 && it.path == path }
    }
}
