/*
 * Base for skinned activities: it defers day/night skin changes until the activity is on top, and
 * it serves one cached scaled Resources. applyDayMode and applyNightMode go through
 * applySkinWhenVisible, which either applies the skin now or stores the request for onResume.
 * getResources builds the ScaledResources on its first call, using the density that
 * computeDensityScale returns; subclasses override that hook.
 */
package com.example.dabclient.common.activity

import android.app.ActivityManager
import android.content.ComponentName
import android.content.Context
import android.content.res.Resources
import android.util.DisplayMetrics
import com.example.skinlib.SkinManager
import com.example.skinlib.utils.SkinBaseActivity
import res.ScaledResources
import app.storage.Logger

abstract class BaseActivity : SkinBaseActivity(){

    /**
     * Built on the first getResources call and kept for the activity's life; the density is not
     * recomputed afterwards.
     */
    var resourcesCache: Resources? = null
    var pendingSkinLoad = false
    var pendingSkinFlag = false
    /**
     * Each subclass logs under its own simple class name.
     */
    @JvmField val tag: String = javaClass.simpleName

    // 仅当本 Activity 位于任务栈顶时立即换肤，否则等到 onResume 再换
    fun applySkinWhenVisible(isNight: Boolean) {
        val activityClass = javaClass
        val activityManager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Only the top task is checked, and visibility means the top activity has the same class
        // name, so any instance of this class counts. An empty list counts as hidden.
        val runningTasks = activityManager.getRunningTasks(1)
        val isVisible = if (runningTasks.isNotEmpty()) {
            val topActivity: ComponentName? = runningTasks[0].topActivity
            topActivity?.className == activityClass.name
        } else {
            false
        }

        Logger.logDebug(this, "isVisible : $isVisible")

        if (!isVisible) {
            pendingSkinLoad = true
            // Only the latest request is kept: a day request and then a night request while hidden
            // apply night once.
            pendingSkinFlag = isNight
            return
        }
        SkinManager.getInstance().loadSkin(null)
        applySkin(isNight)
    }

    abstract fun applySkin(isNight: Boolean)
    override fun getResources(): Resources {
        if (resourcesCache == null) {
            // The density hook runs here, on the first resource access, which can come before
            // onCreate finishes.
            resourcesCache = ScaledResources(super.getResources(), javaClass.simpleName).apply {
                density = computeDensityScale(defDisplayMetrics)
            }
        }

        return resourcesCache!!
    }


    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        if (pendingSkinLoad) {
            SkinManager.getInstance().loadSkin(null)
            applySkin(pendingSkinFlag)
            // Cleared after applying, so later resumes don't apply the same skin again.
            pendingSkinLoad = false
        }
    }

    override fun usesSkin(): Boolean {
        val width = resources.displayMetrics.widthPixels
        val height = resources.displayMetrics.heightPixels
        // Initialises the skin manager on first use; the method always reports that skinning is
        // used.
        if (SkinManager.skinBean == null) {
            SkinManager.init(application)
        }
        return true
    }

    override fun applyDayMode() {
        applySkinWhenVisible(false)
    }

    override fun applyNightMode() {
        applySkinWhenVisible(true)
    }

     /**
      * The default of 1.0 leaves the density unchanged.
      */
     open fun computeDensityScale(metrics: DisplayMetrics): Float {
        return 1.0f
    }
}
