/*
 * Saves one wallpaper config by updating it through the manager's DAO; nothing happens when the
 * DAO is null.
 */
package app.wallpaper

import app.wallpaper.model.ThemeType
import app.wallpaper2.WallPaperCache

suspend fun saveThemeCoroutine(
    config: WallPaperCache,
    wallpaperModelManager: WallpaperModelManager,
    type: ThemeType
) =
    wallpaperModelManager.wallpaperDao?.update(config)
