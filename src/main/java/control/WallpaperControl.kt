package control

/** A view that paints the chosen wallpaper. */
interface WallpaperControl {
    fun applyWallpaper()
    fun release()
}
