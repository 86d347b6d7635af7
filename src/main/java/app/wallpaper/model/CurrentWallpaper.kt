package app.wallpaper.model

/** The picture chosen on the wallpaper page: its kind and its path (a file, or a drawable id). */
class CurrentWallpaper(@JvmField var type: WallpaperType, @JvmField var path: String) {
    override fun toString() = "CurrentWallpaper(type=$type, path=$path)"
}
