/*
 * Shows a day or night wallpaper on an ImageView, but only when its mType is 0, finding the night
 * resource through the manager's dayNightMap. Callers set mWallpaperModelManager, mType and the
 * resource id through setMResId before calling applyWallpaper. On display 0 only the system night
 * mode counts, and the picture goes to the background. On any other display a stored switch can
 * also force night, and the picture goes to the image source.
 */
package com.example.wallpaperlibrary.customControls

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.WindowManager
import android.widget.ImageView
import com.example.dabclient.common.manager.RadioManager
import config.isSystemInNightMode
import control.WallpaperControl
import app.wallpaper.WallpaperModelManager

/**
 * 用于 image src 设置的壁纸
 */
@SuppressLint("AppCompatCustomView")
class WallpaperImage : ImageView,WallpaperControl {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    @set:SuppressLint("UseCompatLoadingForDrawables")
    var mWallpaperModelManager:WallpaperModelManager ?= null

    /**
     * Day resource id kept as a decimal string. It is parsed with toInt and is also the key into
     * dayNightMap, so a non-numeric value throws on the day path.
     */
    private var resourceId: String?= null

    var mType: Int = -1

    fun setMResId(resId: String) {
        resourceId = resId
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun applyWallpaper() {
        // Any mType other than 0 leaves the view unchanged.
        if(mType==0){
            //区分背景窗口与 APP 的判断逻辑
            val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val displayId = windowManager.defaultDisplay?.displayId ?: -1
            Log.d("TAG", "当前窗口的 displayId: $displayId")

            // 未设置资源时不做处理
            val currentResId = resourceId ?: return

            if (displayId != 0){
                //isSystemInNightMode 或 APP 的黑夜切换开关为 true 时为夜间模式
                if (isSystemInNightMode(context) || RadioManager.getInstance().dataManager.getBoolean("data.set.window_app_switch_day_and_night", false)){
                    // Throws if the manager is unset or the map has no entry for this id.
                    val resId = mWallpaperModelManager!!.dayNightMap[currentResId]!!
                    this.setImageResource(resId)
                    Log.d("WallPaperLog====  ===   " + 6,"当前壁纸是黑夜 setBG")
                }else{
                    this.setImageResource(currentResId.toInt())
                    Log.d("WallPaperLog====  ===   " + 7,"当前壁纸是白天  setBG")
                }
            }else{
                //判断黑夜切换 true：为夜间模式
                if (isSystemInNightMode(context)){
                    val resId = mWallpaperModelManager!!.dayNightMap[currentResId]!!
                    this.setBackgroundResource(resId)
                    Log.d("WallPaperLog====  ===   " + 6,"当前壁纸是黑夜 setBG")
                }else{
                    this.setBackgroundResource(currentResId.toInt())
                    Log.d("WallPaperLog====  ===   " + 7,"当前壁纸是白天  setBG")
                }
            }
        }
    }

    override fun release() {
    }
}
