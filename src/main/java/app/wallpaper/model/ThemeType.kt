package app.wallpaper.model

/** The theme a wallpaper belongs to. */
enum class ThemeType {
    DAY_TYPE,
    NIGHT_TYPE,
}
