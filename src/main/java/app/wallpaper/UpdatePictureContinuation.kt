/*
 * Saves one theme's config through the DAO, then logs configMap and each stored row so the two can
 * be compared.
 */
package app.wallpaper

import android.util.Log
import app.wallpaper.model.ThemeType

suspend fun WallpaperModelManager.updateWallPaperPicture(themeType: ThemeType) {
    val type = getConfigForTheme(themeType)
    // A null config skips the update; logging still runs.
    if (type != null) {
        wallpaperDao?.update(type)
    }
    configMap.forEach { (key, value) ->
        Log.d("WallpaperModelManager", "updateWallPaperPicture: 当前数据库中保存的数据为$key ====  $value")
    }
    wallpaperDao?.getAll()?.forEach {
        Log.d("WallpaperModelManager", "updateWallPaperPicture: 当前数据库中的数据为  $it")
    }
}
