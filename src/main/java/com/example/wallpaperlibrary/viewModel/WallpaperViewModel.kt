/*
 * Keeps the saved per-theme wallpaper configuration, the current wallpaper and the list of
 * selectable images in step for the settings screen. Day or night is chosen from the default
 * display id and the system night mode. refreshWallpaperData rescans storage, falls back to the
 * default image when the saved root is gone, and loads the saved choice into currentWallpaper.
 * refreshEntryList then fills entryList from that wallpaper's folder or from the default list.
 * setSelectData stores a pick in defaultEntry, and updateWallpaperPicture writes it into the theme
 * config before redrawing on the manager's coroutine scope.
 */
package com.example.wallpaperlibrary.viewModel

import android.content.Context
import android.util.Log
import android.view.WindowManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.wallpaper.RootInfoManager
import app.wallpaper.WallpaperModelManager
import app.wallpaper.state.LoadingState
import app.wallpaper.model.ImageItem
import app.wallpaper.model.ThemeType
import config.isSystemInNightMode
import app.wallpaper.saveThemeCoroutine
import app.wallpaper.updateWallPaperPicture
import com.example.dabclient.R
import com.example.dabclient.common.manager.RadioManager
import java.io.File
import java.util.Locale
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * radioManager is only a constructor parameter and is not kept; isDayType reads
 * RadioManager.getInstance() instead.
 */
class WallpaperViewModel(
    @JvmField val rootInfoManager: RootInfoManager,
    @JvmField val wallpaperModelManager: WallpaperModelManager,
    radioManager: RadioManager,
    private val context: Context,
) : ViewModel() {
    /**
     * Storage is rescanned before the saved root is checked with findRoot.
     */
    fun refreshWallpaperData() {
        val themeType = getThemeType()
        // 重新检测一下文件的然后保存
        wallpaperModelManager.scanStorageDevices()
        // The raw theme value (0 day, 1 night) is mapped through themeTypeOf to the key that
        // getConfigForTheme takes.
        val savedThemeType = wallpaperModelManager.themeTypeOf(themeType)
        val savedModel = wallpaperModelManager.getConfigForTheme(savedThemeType)
        if (savedModel != null) {
            Log.d(
                "WallpaperModelManager",
                "flushedRoot: =======  " + savedModel.currentRootPath + "   " + savedModel.currentPicturePath
            )
            // 根目录已不存在时恢复为默认壁纸
            if (rootInfoManager.findRoot(savedModel.currentRootPath) == null) {
                // Type 0 marks the default image; the picture path is the string form of the
                // default resource id mapped for this theme.
                savedModel.currentType = 0
                savedModel.currentPath = wallpaperModelManager.appContext.getString(R.string.default_image)
                savedModel.currentRootPath = "Default image"
                savedModel.currentPicturePath = wallpaperModelManager.mapResId(
                    savedThemeType,
                    wallpaperModelManager.getDefaultResId()
                ).toString()
                // The save runs asynchronously, but savedModel is already changed in memory, so
                // the re-read below sees the fallback without waiting.
                wallpaperModelManager.coroutineScope.launch {
                    saveThemeCoroutine(savedModel, wallpaperModelManager, savedThemeType)
                }
            }
        }
        // Both calls take the raw 0/1 theme value, not the mapped key.
        wallpaperModelManager.notifyThemeChanged(themeType)
        wallpaperModelManager.syncBackgroundType(themeType)
        // 然后进行壁纸的回显
        val imageItem = ImageItem()
        // The config is read again so that a fallback applied above is picked up.
        val modelForTheme =
            wallpaperModelManager.getConfigForTheme(wallpaperModelManager.themeTypeOf(themeType))
        if (modelForTheme != null) {
            imageItem.setType(modelForTheme.currentType)
            imageItem.setPath(modelForTheme.currentPath)
            imageItem.setRootPath(modelForTheme.currentRootPath)
            // For a non-default type the name is the last path segment; for example,
            // "/mnt/usb/pics" gives "pics".
            val name =
                if (imageItem.getType() != 0) {
                    val file = File(imageItem.getPath())
                    file.name
                } else {
                    "Default image"
                }
            imageItem.setName(name)
        }
        // If no config exists, an empty ImageItem still becomes currentWallpaper.
        wallpaperModelManager.currentWallpaper = imageItem
        updateWallpaper()
    }

    private fun updateWallpaper() {
        wallpaperModelManager.coroutineScope.launch {
            wallpaperModelManager.updateWallPaperPicture(wallpaperModelManager.themeTypeOf(getThemeType()))
        }
    }

    /**
     * Uses the same day check as getThemeType, but gives ThemeType constants for convertToResId.
     */
    fun refreshEntryList() {
        val displayId = getDisplayId()
        val themeType = if (isDayType(displayId)) {
            ThemeType.DAY_TYPE
        } else {
            ThemeType.NIGHT_TYPE
        }

        // 清空数据
        wallpaperModelManager.entryList.clear()
        // 判断不是默认的

        if (wallpaperModelManager.currentWallpaper.getType() != 0) {
            // Matching is case-insensitive, so "Photo.JPG" matches ".jpg"; the break adds each
            // file at most once.
            val files =
                arrayOf<String>(".jpg", ".jpeg", ".png", ".gif", ".bmp")
            val imageTemp = File(wallpaperModelManager.currentWallpaper.getPath())
            // listFiles returns null when the path is not a readable directory, which leaves
            // entryList empty.
            val list = imageTemp.listFiles()
            if (list != null) {
                for (filePath in list) {
                    if (filePath.isFile) {
                        for (file in files) {
                            if (filePath.name.lowercase(Locale.getDefault()).endsWith(file)) {
                                val imageItem = ImageItem()
                                imageItem.setType(wallpaperModelManager.currentWallpaper.getType())
                                imageItem.setPath(filePath.path)
                                imageItem.setRootPath(wallpaperModelManager.currentWallpaper.getRootPath())
                                imageItem.setName(filePath.name)
                                wallpaperModelManager.entryList.add(imageItem)
                                break
                            }
                        }
                    }
                }
            }
        } else {
            // When convertToResId returns null, the file name itself is used as the path.
            val defaultWallpaperList = wallpaperModelManager.getDefaultWallpaperList()
            for (fileName in defaultWallpaperList) {
                val imageItem = ImageItem()
                imageItem.setType(wallpaperModelManager.currentWallpaper.getType())
                val imageTemp =
                    wallpaperModelManager.convertToResId(themeType, fileName)
                        ?: fileName
                imageItem.setPath(imageTemp.toString())
                imageItem.setRootPath(wallpaperModelManager.currentWallpaper.getRootPath())
                imageItem.setName(fileName)
                wallpaperModelManager.entryList.add(imageItem)
            }
        }
    }

    /**
     * The picture path comes from defaultEntry, which setSelectData fills, while type, path and
     * root come from currentWallpaper. With no config for the theme nothing is stored, but notify
     * and redraw still run.
     */
    fun updateWallpaperPicture() {
        val defaultEntry = wallpaperModelManager.defaultEntry
        val fileRootPath: String = defaultEntry.path
        // 保存当前壁纸
        val themeType = getThemeType()
        val generation = wallpaperModelManager.themeTypeOf(themeType)
        val modelForTheme = wallpaperModelManager.getConfigForTheme(generation)
        modelForTheme?.apply {
            currentType = wallpaperModelManager.currentWallpaper.getType()
            currentPath = wallpaperModelManager.currentWallpaper.path
            currentRootPath = wallpaperModelManager.currentWallpaper.rootPath
            setCurrentPicturePath(fileRootPath)
        }
        Log.d(
            "WallpaperModelManager",
            "updateWallPaperPicture: 当前进行保存的数据为  " +
                    themeType +
                    "   ==== " +
                    wallpaperModelManager.currentWallpaper
        )
        wallpaperModelManager.notifyThemeChanged(themeType)
        wallpaperModelManager.coroutineScope.launch {
            wallpaperModelManager.updateWallPaperPicture(generation)
        }
    }

    /**
     * Only updates defaultEntry; nothing is saved until updateWallpaperPicture runs.
     */
    fun setSelectData(item: ImageItem) {
        Log.d("WallpaperViewModel", "setSelectData: ==========   " + item.path + "   " + item.rootPath)

        // 交给manager同步 type
        val backgroundType = wallpaperModelManager.getBackgroundTypeByPath(item.path)
        // 更新默认条目的数据显示
        wallpaperModelManager.defaultEntry.type = backgroundType
        wallpaperModelManager.defaultEntry.path = item.path
    }

    fun refresh() {
        // 进行刷新数据
        updateWallpaper()
    }

    /**
     * These are the same 0/1 values that the other methods pass to themeTypeOf and
     * notifyThemeChanged.
     */
    fun getThemeType(): Int {
        val displayId = getDisplayId()
        if (isDayType(displayId)) {
            // 日间模式
            return 0
        } else {
            return 1
        }
    }

    private fun getDisplayId(): Int {
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val defaultDisplay = windowManager.defaultDisplay
        // A null display gives -1, which isDayType treats like any non-zero display.
        val displayId = defaultDisplay?.displayId ?: -1
        Log.d("TAG", "当前窗口的 displayId: $displayId")
        return displayId
    }

    private fun isDayType(displayId: Int): Boolean {
        // Display 0 is day exactly when the system is not in night mode. Other displays also need
        // the stored window switch flag to be false, and it defaults to false when absent. For
        // example, system day mode with the flag true on display 1 gives night.
        val type = if (displayId == 0) {
            !isSystemInNightMode(context)
        } else {
            !isSystemInNightMode(context) &&
                    !RadioManager.getInstance()
                        .dataManager.getBoolean(
                            "data.set.window_app_switch_day_and_night", false
                        )
        }
        return type
    }

    /**
     * The flow is created on first access of state and starts as null.
     */
    private val stateLazy = lazy {
        MutableStateFlow<LoadingState?>(null)
    }

    val state: MutableStateFlow<LoadingState?>
        get() = stateLazy.value

    fun setWallpaper(wallpaper: ImageItem) {
        viewModelScope.launch {
            state.value = LoadingState(true)

            state.value = LoadingState(false)
        }
    }
}
