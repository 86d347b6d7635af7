/*
 * Sets this layout's background from the wallpaper config of the current day or night theme, taken
 * from WallpaperModelManager. Assigning the manager, or calling applyWallpaper, runs
 * refreshWallpaper. It picks the theme per display, then loads the config's currentPicturePath as
 * a resource id or as an image file. When that file is missing, it asks the manager to reset that
 * wallpaper type to its default picture instead of drawing anything.
 */
package com.example.wallpaperlibrary.customControls

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintLayout
import com.example.dabclient.common.manager.RadioManager
import config.isSystemInNightMode
import control.WallpaperControl
import imageloader.setBackgroundFromFile
import java.io.File
import app.wallpaper.model.ThemeType
import app.wallpaper.WallpaperModelManager

class WallpaperLay : ConstraintLayout,WallpaperControl {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    @set:SuppressLint("UseCompatLoadingForDrawables")
    var mWallpaperModelManager:WallpaperModelManager ?= null
        set(value) {
            field = value
            // Refreshes at once so the background matches the new manager; a null value just makes
            // refreshWallpaper return early.
            refreshWallpaper()
        }

    /**
     * 刷新布局内容
     */
    fun refreshWallpaper(){
        // Every branch below overwrites this start value.
        var themeType = ThemeType.NIGHT_TYPE

        //区分背景窗口与 APP 的判断逻辑
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val displayId = windowManager.defaultDisplay?.displayId ?: -1
        Log.d("TAG", "当前窗口的 displayId: $displayId")

        // On display 0 only the system night mode decides; on any other display the stored switch,
        // read with default false, can also force night.
        if (displayId != 0){
            //isSystemInNightMode 或 APP 的黑夜切换开关为 true 时为夜间模式
            if (isSystemInNightMode(this.context) || RadioManager.getInstance().dataManager.getBoolean("data.set.window_app_switch_day_and_night", false)) {
                themeType = ThemeType.NIGHT_TYPE
            }else{
                themeType = ThemeType.DAY_TYPE
            }
        }else{
            //如果只是 APP 的白天黑夜判断
            if (isSystemInNightMode(this.context)){
                themeType = ThemeType.NIGHT_TYPE
            }else{
                themeType = ThemeType.DAY_TYPE
            }
        }

        val imageConfigEntity = mWallpaperModelManager?.getConfigForTheme(themeType)?: return

        // With type 0 the path is first tried as a resource id. A path that fails toInt, such as a
        // file path, falls to the catch and is loaded as a file.
        if (imageConfigEntity.currentType == 0){
            Log.d("WallPaperLog====  ===   " + 2,"重新加载的页面id为   ${isSystemInNightMode(this.context)}   ${RadioManager.getInstance().dataManager.getBoolean("data.set.window_app_switch_day_and_night", false)}")
            try{
                val toInt = imageConfigEntity.currentPicturePath.toInt()
                this.setBackgroundResource(toInt)
            }catch (e:Exception){
                val file = File(imageConfigEntity.currentPicturePath)
                if (!file.exists()){
                    // After a reset nothing is drawn here; the method returns either way.
                    mWallpaperModelManager?.resetToDefaultPicture(imageConfigEntity.wallpaperType)?:return
                    return
                }
                setBackgroundFromFile(this, file)
            }
        }else{
            Log.d("TAG", "refreshControls: 当前进行显示的图片为非默认的需要进行替换    ${imageConfigEntity.currentPicturePath}")
            val file = File(imageConfigEntity.currentPicturePath)
            if (file.exists()){
                setBackgroundFromFile(this, file)
            }else{
                mWallpaperModelManager?.resetToDefaultPicture(imageConfigEntity.wallpaperType)
            }
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun applyWallpaper() {
        refreshWallpaper()
    }

    override fun release() {

    }
}
