/*
 * Waits 200 ms, then resets the skin and reapplies status-bar styling on the owner's radioMain
 * window after a day/night change. The current StatusBarColor picks the path: only when
 * transparentStart is 1 are the system UI flags rewritten, to dark icons for day or none for
 * night.
 */
package app.host

import android.car.base.AppHelper
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import app.statusbar.StatusBarColor
import app.statusbar.StatusBarStore
import com.example.dabclient.R
import com.example.skinlib.SkinManager
import kotlinx.coroutines.delay
import app.radio.DayAndNight

internal class ThemeSwitchCoroutine(
    private val owner: WallpaperUpdateObserver<*>,
    private val themeState: DayAndNight
) {
    suspend fun switchTheme() {
        delay(200L)
        // 重置全部的皮肤
        SkinManager.getInstance().loadSkin(null)
        // The !! throws if the store has no color state yet.
        val currentStatusBarState: StatusBarColor = StatusBarStore
            .getInstance().getColorState().value!!
        // Only the exact value 1 counts as transparent.
        val currentIsTransparent = currentStatusBarState.transparentStart == 1
        Log.d(
            owner.radioMain.tag,
            "switchThemeListen: 当前进行黑夜白天模式的切换 " + currentIsTransparent + "  " + themeState.dayAndNightModel
        )
        if (currentIsTransparent) {
            //判断处于什么状态
            if (!themeState.dayAndNightModel) {
                //修改状态栏颜色 白天模式
                owner.radioMain.window.decorView
                    .systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            } else {
                // Zero clears every system UI flag, not only the light status bar flag.
                owner.radioMain.window.decorView
                    .systemUiVisibility = 0
            }
        }
        // The first argument is true only for a non-transparent bar, so black and the transparent
        // color are passed together in every case.
        AppHelper.setUiStatusBarColor(
            !currentIsTransparent, owner.radioMain.window,
            ContextCompat.getColor(owner.radioMain, R.color.black),
            ContextCompat.getColor(
                owner.radioMain, R.color.statusBarTemp_transparent
            )
        )
    }
}
