/*
 * Writes configMap's night and day entries through the DAO, then reloads all rows and puts each
 * back into configMap by its wallpaperType.
 */
package app.wallpaper

import app.wallpaper.model.ThemeType

internal suspend fun WallpaperModelManager.loadWallpaperCaches() {
        wallpaperDao?.insert(configMap[ThemeType.NIGHT_TYPE]!!)
        wallpaperDao?.insert(configMap[ThemeType.DAY_TYPE]!!)
        val all = wallpaperDao?.getAll()
        if (all?.isNotEmpty() == true) {
            // If several rows share a type, the last one returned wins.
            all.forEach { model ->
                // wallpaper type 1 is the night wallpaper, anything else the day one
                when (model.wallpaperType) {
                    1 -> configMap[ThemeType.NIGHT_TYPE] = model
                    else -> configMap[ThemeType.DAY_TYPE] = model
                }
            }
        }
    }
