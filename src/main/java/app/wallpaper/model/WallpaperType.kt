package app.wallpaper.model

/** Where a wallpaper comes from: a built-in picture, local storage or a USB stick. */
enum class WallpaperType {
    DEFAULT_TYPE,
    LOCAL_TYPE,
    U_TYPE,
}
