/*
 * Keeps the day and night wallpaper configs, the storage roots a picture can come from, and the
 * pairing of day and night drawables. A WallpaperProvider found through ServiceLoader, when there
 * is one, overrides the default resource, the day-to-night map, the theme index and the theme used
 * for lookups. Construction fills configMap with defaults and rebuilds the root entries in the
 * shared RootInfoManager. It then replaces the defaults with the DAO rows on a background
 * coroutine and posts the current theme's config to themeLiveData. The update methods change the
 * config object in configMap in place, notify observers, and then write it back through the DAO on
 * coroutineScope.
 */
package app.wallpaper

import android.app.Application
import android.os.Build
import android.os.Environment
import android.os.storage.StorageManager
import android.util.ArrayMap
import android.util.Log
import androidx.core.content.getSystemService
import app.lifecycle.LiveValue
import app.wallpaper.model.CurrentWallpaper
import app.wallpaper.model.ImageItem
import app.wallpaper.model.ThemeType
import app.wallpaper.model.WallpaperType
import app.wallpaper.provider.WallpaperProvider
import app.wallpaper2.WallPaperCache
import app.wallpaper2.WallPaperCacheDao
import com.example.dabclient.R
import kotlinx.coroutines.CoroutineScope
import source.FolderSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import java.io.File
import java.util.ServiceLoader

private const val TAG = "WallpaperModelManager"

/**
 * 背景图数据的管理者
 *
 * 如果配置了WallpaperProvider实现类，那么就使用它定义的规则
 *
 * 背景图来源有：默认图片、本地根目录、外部文件夹（也就是u盘文件夹）
 */
class WallpaperModelManager(
    private val rootInfoManager: RootInfoManager,
    var appContext: Application, var wallpaperDao: WallPaperCacheDao?,
) {
    /**
     * SupervisorJob keeps one failed database launch from cancelling the scope, so later saves
     * still run on the Default dispatcher.
     */
    val coroutineScope by lazy { CoroutineScope(SupervisorJob() + Dispatchers.Default) }
    val providerLazy by
        lazy {
            try {
                // Only the first implementation found is used; next() throws when there is none,
                // which is caught here so the value becomes null and every caller falls back to
                // its built-in default.
                ServiceLoader.load(WallpaperProvider::class.java).iterator().next()
            } catch (e: java.lang.Exception) {
                null
            }
        }

    /**
     * Keys are day drawable ids written as decimal strings and values are the matching night ids;
     * mapResId and convertToResId read night pictures from here, so a day id without an entry
     * gives null.
     */
    val dayNightMap by lazy {
        val dayNightMap = providerLazy?.dayNightMap()
        Log.d(TAG, "当前背景的数据为: $dayNightMap")

        if (dayNightMap == null) {
            // The built-in table is used only when the provider gives no map; for example the key
            // main_bg.toString() yields main_bg_night.
            val temp = ArrayMap<String, Int>()
            temp[R.drawable.bg_main_launcher_day.toString()] = R.drawable.bg_main_launcher_night
            temp[R.drawable.main_bg.toString()] = R.drawable.main_bg_night
            temp[R.drawable.bg_main_launcher_1.toString()] = R.drawable.bg_main_launcher_1_night
            temp[R.drawable.bg_main_launcher_2.toString()] = R.drawable.bg_main_launcher_2_night
            temp[R.drawable.bg_main_launcher_3.toString()] = R.drawable.bg_main_launcher_3_night
            temp[R.drawable.bg_main_launcher_4.toString()] = R.drawable.bg_main_launcher_4_night
            temp[R.drawable.bg_main_launcher_5.toString()] = R.drawable.bg_main_launcher_5_night
            temp[R.drawable.bg_main_launcher_6.toString()] = R.drawable.bg_main_launcher_6_night
            temp[R.drawable.bg_main_launcher_7.toString()] = R.drawable.bg_main_launcher_7_night
            temp[R.drawable.bg_main_launcher_8.toString()] = R.drawable.bg_main_launcher_8_night
            temp[R.drawable.bg_main_launcher_9.toString()] = R.drawable.bg_main_launcher_9_night
            temp[R.drawable.bg_main_launcher_10.toString()] = R.drawable.bg_main_launcher_10_night
            temp[R.drawable.bg_main_launcher_11.toString()] = R.drawable.bg_main_launcher_11_night
            temp[R.drawable.bg_main_launcher_12.toString()] = R.drawable.bg_main_launcher_12_night
            temp[R.drawable.bg_main_launcher_13.toString()] = R.drawable.bg_main_launcher_13_night
            temp
        } else {
            dayNightMap
        }
    }

    // 回传当前主题配置的对象
    val themeLiveData by lazy {
        LiveValue<WallPaperCache?>(null)
    }
    /**
     * One config per ThemeType; the update methods change these objects in place, so the instance
     * given to observers is the same one written to the DAO.
     */
    val configMap by lazy { ArrayMap<ThemeType, WallPaperCache>() }

    /**
     * updateWallPaperPicture copies this item's type, path and root path into the theme config, so
     * it must be set before that call.
     */
    var currentWallpaper = ImageItem()

    /**
     * syncBackgroundType rewrites both fields; the first path is the default resource id as a
     * string.
     */
    val defaultEntry by lazy { CurrentWallpaper(WallpaperType.DEFAULT_TYPE, getDefaultResId().toString()) }


    @JvmField val entryList = mutableListOf<ImageItem>()

    /**
     * Starts from the default picture for day and night, lists the storage roots, and then takes
     * the pictures saved in dabDB; on the first start the defaults are saved there instead.
     */
    init {
        // Each theme first gets a default config: wallpaperType 1 marks night and 0 day, matching
        // how saved rows are sorted back below, and the picture path is the default id mapped for
        // that theme, so night gets its dayNightMap partner.
        for (theme in ThemeType.values()) {
            configMap[theme] = WallPaperCache().apply {
                wallpaperType = if (theme == ThemeType.NIGHT_TYPE) 1 else 0
                setCurrentPath(appContext.getString(R.string.default_image))
                setCurrentRootPath("Default image")
                setCurrentPicturePath(mapResId(theme, getDefaultResId()).toString())
            }
        }
        // Roots are scanned synchronously before the database read, so the entries already exist
        // for getBackgroundTypeByPath when the constructor returns.
        scanStorageDevices()
        coroutineScope.launch {
            val saved = wallpaperDao?.getAll()
            // A missing or empty table calls loadWallpaperCaches; otherwise each saved row
            // replaces the default for its theme, any wallpaperType other than 1 counts as day,
            // and a later row for the same theme overwrites an earlier one.
            if (saved.isNullOrEmpty()) {
                loadWallpaperCaches()
            } else {
                saved.forEach { configMap[if (it.wallpaperType == 1) ThemeType.NIGHT_TYPE else ThemeType.DAY_TYPE] = it }
            }
            // postValue is used because this runs off the main thread; the theme comes from the
            // provider's index, or day when there is no provider.
            themeLiveData.postValue(getConfigForTheme(themeTypeOf(getThemeIndex())))
        }
    }


    /**
     * 添加U盘文件路劲
     */
    fun addLocalEntry(path: String) {
        // The entry is typed 2, which getBackgroundTypeByPath reports as U_TYPE, and its name is
        // the last path segment after the prefix, so /storage/ABCD gives U盘-ABCD.
        val file = File(path)
        val name = "U盘-${file.name}"
        val imageEntry = ImageEntry(2, name, path)

        // Calling this twice with the same path keeps one entry.
        val temp = rootInfoManager.findEntryByPath(imageEntry.path)
        if (temp == null) rootInfoManager.entries.add(imageEntry)
    }

    /**
     *  获取所有存储根目录进行添加
     */
    fun scanStorageDevices() {
        // The list is rebuilt from scratch in a fixed order: type -1, type 0 for the default
        // images, type 1 for the external storage root, then one type 2 entry per mounted
        // removable volume.
        rootInfoManager.entries.clear()
        rootInfoManager.entries.add(ImageEntry(-1, "", "init image"))
        // 1. 添加系统默认图片
        rootInfoManager.entries.add(ImageEntry(0, "Default image", "Default image"))
        // 2. 添加手机存储目录
        rootInfoManager.entries.add(
            ImageEntry(
                1,
                "本地根目录",
                Environment.getExternalStorageDirectory().path
            )
        )

        val storageVolumes =
            appContext.getSystemService<StorageManager>()
        // 查找所有外部存储
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            if (storageVolumes != null) {
                storageVolumes.storageVolumes.forEach { volume ->
                    // 检查是否是可移动设备（U盘）
                    if (volume.isRemovable && volume.state == Environment.MEDIA_MOUNTED) {
                        // From API 30 the volume's directory gives the mount path; below that the
                        // path is built from the volume UUID under /storage.
                        val uri1 =
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                File(volume.directory!!.path)
                            } else {
                                val storagePath = "/storage/${volume.uuid}"
                                Log.d(TAG, "checkUsbOnStart: 当前u盘的路劲为   $storagePath")
                                File(storagePath)
                            }
                        val usbPath = uri1.path
                        addLocalEntry(usbPath)
                    }
                }
            }
        rootInfoManager.entries.forEach {
            println("${it.type} - ${it.name}: ${it.path}")
        }
    }


    fun getBackgroundTypeByPath(path: String): WallpaperType {
        Log.d(TAG, "getBackgroundTypeByPath: =======  ${path}")
        // Entries are checked in list order and the first root path found anywhere inside the
        // given path wins; with no match the type falls back to 0 and the result is DEFAULT_TYPE.
        // For example, /storage/ABCD/a.jpg matches the U-disk root /storage/ABCD and gives U_TYPE,
        // unless an earlier root also occurs in it.
        val find = rootInfoManager.entries.find {
            Log.d("TAG", "getFileType: ========  ${path.contains((it.path))}")
            path.contains((it.path))
        }
        return when (find?.type ?: 0) {
            0 -> WallpaperType.DEFAULT_TYPE
            1 -> WallpaperType.LOCAL_TYPE
            else -> WallpaperType.U_TYPE
        }
    }

    /**
     * 获取自带默认图片
     */
    fun getDefaultWallpaperList(): MutableList<String> {
        // Without a provider the list is empty; otherwise it holds each default wallpaper's path
        // in the provider's order.
        val defaultList = mutableListOf<String>()

        providerLazy?.defaultWallpapers()?.forEach {
            Log.d(TAG, "getDefaultWallpaper: 当前的数据为")
            defaultList.add(it.path)
        }

        return defaultList
    }

    /**
     * The built-in pictures listed under the default root: the default wallpapers as type 0 items
     * whose path is the resource id.
     */
    fun getCurrentSource() = FolderSource(getDefaultWallpaperList().map { path ->
        ImageItem().apply { type = 0; this.path = path; name = path }
    })

    /**
     * Index 1 means night and any other value means day; observers receive the config object held
     * in configMap.
     */
    fun notifyThemeChanged(theme: Int) {
        // 回传theme主题
        val currentTheme = themeTypeOf(theme)

        themeLiveData.setValue(getConfigForTheme(currentTheme))
    }

    /**
     * 用于同步当前背景图片的类型和路劲
     */
    fun syncBackgroundType(theme: Int) {
        val themeType = themeTypeOf(theme)

        val currentBackground = getConfigForTheme(themeType)
        currentBackground?.apply {

            // The type is worked out from the stored picture path, so a built-in resource id
            // string that contains no root path is reported as DEFAULT_TYPE.
            val bType = getBackgroundTypeByPath(currentBackground.currentPicturePath)
            defaultEntry.type = (bType)
            defaultEntry.path = this.currentPicturePath
        }
    }

    /**
     * 将背景图改为默认图片
     */
    fun resetToDefaultPicture(theme: Int) {

        val themeType = themeTypeOf(theme)
        val currentBackground = getConfigForTheme(themeType)
        currentBackground?.apply {
            // The config gets the same values the constructor gave it, and observers are told
            // before the write, so they see the change while the database save is still pending.
            currentType = 0
            setCurrentPath(appContext.getString(R.string.default_image))
            setCurrentRootPath("Default image")
            setCurrentPicturePath(mapResId(themeType, getDefaultResId()).toString())

            // 通知变化
            notifyThemeChanged(theme)

            // The config is looked up again inside the coroutine, so it saves whatever configMap
            // holds when the coroutine runs; a null DAO skips the save.
            coroutineScope.launch {
                val config = getConfigForTheme(themeType)

                config?.let {
                    // save data
                    wallpaperDao?.update(it)
                }
            }
        }
    }

    /**
     * 将当前选择的背景图保存到对应主题的配置中，并写入数据库
     */
    fun updateWallPaperPicture(filePath: String, theme: Int, notifyChange: Boolean) {

        val currentTheme = themeTypeOf(theme)

        // When the provider fixes a theme type, that config is changed whatever index is passed.
        val currentBackground = getConfigForTheme(currentTheme)
        currentBackground?.apply {
            currentType = (currentWallpaper.type)
            setCurrentPath(currentWallpaper.path)
            setCurrentRootPath(currentWallpaper.rootPath)
            setCurrentPicturePath(filePath)
        }

        Log.d(TAG, "updateWallPaperPicture: 当前进行保存的数据为  $theme   ==== $currentWallpaper")

        // 通知变化
        if (notifyChange) notifyThemeChanged(theme)

        // The save and both log loops run off the caller's thread; the second loop reads every row
        // back from the DAO only to log it.
        coroutineScope.launch {
            val config = getConfigForTheme(currentTheme)
            config?.let {
                // save data
                wallpaperDao?.update(it)
            }

            configMap.forEach { entry ->
                Log.d(
                    TAG,
                    "updateWallPaperPicture: 当前数据库中保存的数据为" + entry.key + " ====  " + entry.value
                )
            }

            wallpaperDao?.getAll()?.forEach { it ->
                Log.d(TAG, "updateWallPaperPicture: 当前数据库中的数据为  $it")

            }
        }
    }


    /**
     * themeTypeOf treats index 1 as night; with no provider the index is 0 and the day theme is
     * used.
     */
    fun getThemeIndex() = providerLazy?.themeIndex() ?: 0

    /**
     * 获取当前主体在map中的配置信息
     * 内部做了不同主体配置区分
     */
    fun getConfigForTheme(currentTheme: ThemeType): WallPaperCache? {
        // 如果从provider中定义了当前主体，那么就根据这个主体获取map值
        val themeConfig = providerLazy?.themeType()
        // A theme type from the provider overrides the argument, so day and night calls then
        // return the same config object.
        return if (themeConfig != null)
            configMap[themeConfig]
        else configMap[currentTheme]
    }

    /**
     * 根据主题序号获取对应的主题类型
     */
    fun themeTypeOf(index: Int) = if (index == 1) ThemeType.NIGHT_TYPE else ThemeType.DAY_TYPE

    // 获取默认资源id
    fun getDefaultResId() = providerLazy?.defaultResId() ?: R.drawable.main_bg


    /**
     * 将传入的资源id值，根据昼夜版本进行区分 如果定义了昼夜映射表，那么就进行转换
     *
     */
    fun mapResId(currentTheme: ThemeType, mian_bg: Int): Int? {
        // Day ids pass through unchanged; a night id is looked up by the day id's decimal string,
        // so a day id missing from the map returns null.
        return when (currentTheme) {
            ThemeType.DAY_TYPE ->
                mian_bg

            ThemeType.NIGHT_TYPE ->
                // 夜版就从映射表中取对应的值
                dayNightMap[mian_bg.toString()]
        }
    }

    /**
     * 将字符串路劲转换为资源id，夜版从昼夜映射表中获取
     */
    fun convertToResId(theme: ThemeType, path: String): Int? {
        // The path must hold a decimal resource id: day parses it with toInt, which throws
        // NumberFormatException on a file path, while night returns the mapped night id or null
        // when the string is not a key.
        return when (theme) {
            ThemeType.DAY_TYPE -> path.toInt()
            ThemeType.NIGHT_TYPE -> dayNightMap[path]
        }
    }
}
