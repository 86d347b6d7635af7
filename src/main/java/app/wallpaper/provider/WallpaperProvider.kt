package app.wallpaper.provider

import app.wallpaper.model.ImageItem
import app.wallpaper.model.ThemeType

/**
 * Rules a head unit may install for its wallpapers (found with ServiceLoader): the day-to-night
 * drawable map, the built-in pictures, the page to go to after saving, a fixed theme and the default
 * drawable. Each null answer keeps the app's own rule.
 */
interface WallpaperProvider {
    fun dayNightMap(): Map<String, Int>?
    fun defaultWallpapers(): List<ImageItem>?
    fun themeIndex(): Int?
    fun themeType(): ThemeType?
    fun defaultResId(): Int?
}
