/*
 * Hosts the DAB radio screen in a single fragment container and drives it through a shared
 * RadioViewModel. onCreate inflates the layout and sets it as the content view before it reads the
 * navigation controller, because the controller lookup needs the container fragment to exist. The
 * controller gets a custom navigator and the nav_main graph, and every page view is tagged with
 * it. On resume it cancels any scan that is still running, resets volume and starts a seek; on
 * stop it clears the scan flag. It also chooses a density scale from the screen's aspect ratio.
 */
package com.example.dabclient.activity

import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.KeyEvent
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.ViewModelProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import android.view.View
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import androidx.viewbinding.ViewBindings
import app.base.BaseFragment
import com.example.dabclient.MyApplication
import com.example.dabclient.R
import com.example.dabclient.common.bean.PageType
import com.example.dabclient.vmdel.DataManagerViewModel
import com.example.wallpaperlibrary.fragment.WallpaperSettingsFragment
import databinding.MainBinding
import navigation.NavigationListener
import app.host.WallpaperUpdateObserver
import app.radio.DayAndNight
import app.dab.viewmodel.RadioViewModel
import app.storage.AppStateFlows
import app.storage.Logger

class RadioMain : Hilt_RadioMain() {

    companion object {
        const val INITIAL_STATE = 0
    }
    // mainViewModel，挂在 Application 的 ViewModelStore 上
    val mainViewModelLazy = lazy<RadioViewModel> {
        // Owned by the Application's ViewModelStore, so the same RadioViewModel survives activity
        // recreation and is shared with any other activity that asks for it this way.
        val application = application as MyApplication
        ViewModelProvider(application, ViewModelProvider.AndroidViewModelFactory(this.application)).get(RadioViewModel::class.java)
    }

    /**
     * The first call runs the lazy and creates or fetches the model; later calls return that same
     * instance.
     */
    fun getMainViewModel(): RadioViewModel = mainViewModelLazy.value

    // 数据管理ViewModel
    val dataManagerViewModelLazy = viewModels<DataManagerViewModel>()

    // 布局绑定
    val bindingLazy = lazy<MainBinding> {
        // Inflated without a parent; the root only gets its place in the window when onCreate
        // passes it to setContentView.
        val view = layoutInflater.inflate(R.layout.activity_fragment_lay, null, false)
        val container = ViewBindings.findChildViewById<FragmentContainerView>(view, R.id.main_fragment_container)
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.main_fragment_container)))
        val layout = view as ConstraintLayout
        MainBinding(layout, container, layout)
    }
    // 导航控制器
    val navControllerLazy = lazy<NavController> {
        // Looks the host up by container id first, then falls back to the first NavHostFragment
        // among the activity's fragments; if neither exists, the !! below throws, so this lazy
        // must not be read before setContentView.
        var navHostFragment = supportFragmentManager.findFragmentById(R.id.main_fragment_container) as? NavHostFragment
        if (navHostFragment == null) {
            for (fragment in supportFragmentManager.fragments) {
                if (fragment is NavHostFragment) {
                    navHostFragment = fragment
                    break
                }
            }
        }
        val requireNavHostFragment = navHostFragment!!
        val navController = requireNavHostFragment.navController
        // Added before setGraph, because graph inflation looks up each destination's navigator by
        // name from this provider.
        navController.navigatorProvider.addNavigator(NavigationListener(this, supportFragmentManager, requireNavHostFragment.id))
        navController.setGraph(R.xml.nav_main, null)
        // The pages sit in the container under the activity's fragment manager, not under the
        // NavHostFragment, so each page view carries the controller for the page to find.
        supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?) {
                Navigation.setViewNavController(v, navController)
            }
        }, false)
        navController
    }

    // 重写方法：处理按键事件
    override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
        Logger.logInfo(tag, "dispatchKeyEvent ${event?.keyCode}")
        return super.dispatchKeyEvent(event)
    }
    // 按键
    override fun onBackPressed() {
        val currentFragment = supportFragmentManager.findFragmentById(R.id.main_fragment_container)
        Log.d(tag,"onBackPressed: 当前容器中的fragment为 ${supportFragmentManager.findFragmentById(R.id.main_fragment_container)}" +
                "   ${(currentFragment as? BaseFragment)?.canNavigateBack()}")
        // Back returns to the main radio destination only from a wallpaper settings page that
        // allows it. Every other case sends the whole task to the background instead of finishing,
        // so the activity and its view model stay alive.
        if (currentFragment is WallpaperSettingsFragment && currentFragment.canNavigateBack()) {
            Log.d(tag,"onBackPressed: 当前的数据为")
            navControllerLazy.value.navigate(R.id.action_radioMain)
        } else {
            moveTaskToBack(true)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(bindingLazy.value.root)
        // Reading the lazies here forces creation in a fixed order: controller after the content
        // view, then the shared view model, so onResume finds both ready.
        val navController = navControllerLazy.value
        // 初始化
        val mainViewModel = getMainViewModel()
        // The observer is bound to this activity's lifecycle, so it stops receiving data once the
        // activity is destroyed.
        dataManagerViewModelLazy.value.data.observe(this, WallpaperUpdateObserver<DayAndNight>(this))
    }
    // 重写方法：处理按键按下事件
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        Logger.logInfo(tag, "onKeyDown $keyCode")
        return super.onKeyDown(keyCode, event)
    }
    // 重写方法：处理按键快捷键事件
    override fun onKeyShortcut(keyCode: Int, event: KeyEvent?): Boolean {
        Logger.logInfo(tag, "onKeyDown $keyCode")
        return super.onKeyShortcut(keyCode, event)
    }

    override fun onResume() {
        getMainViewModel().setPageType(PageType.DAB_RADIO)
        val mainViewModel = getMainViewModel()
        // 停止前仍在扫描时，回到前台先取消扫描
        if (mainViewModel.cache.getScanState().isScanning) {
            mainViewModel.cancelScanAsync()
            // Volume is posted as 100 now and again 200 ms later through the root view's message
            // queue.
            AppStateFlows.getVolumeFlow().postValue(100)
            bindingLazy.value.root.postDelayed({
                Logger.logDebug(this, "mScanRecordState ${mainViewModel.data.getScanState()}")
                AppStateFlows.getVolumeFlow().postValue(100)
            }, 200)
        }
        super.onResume()
        // Runs on every resume, after super.onResume, whether or not a scan was cancelled above.
        mainViewModel.startSeekAsync(canceled = true)
    }

    // 按屏幕宽高比选择密度缩放系数
    override fun computeDensityScale(metrics: DisplayMetrics): Float {
        // Example: 1920x720 gives 2.67, which falls in the first range, so 0.5; 1280x720 gives
        // 1.78, which gives 2/3. Values between ranges, such as 2.705 or 1.85, fall to 1. A zero
        // height yields Infinity or NaN, which also gives 1.
        val ra = metrics.widthPixels.toFloat() / metrics.heightPixels.toFloat()
        Logger.logInfo(this, "adjustmentDensity ra=$ra,widthPixels=${metrics.widthPixels},heightPixels=${metrics.heightPixels}")
        return when {
            ra >= 2.4f && ra <= 2.7f -> {
                0.5f
            }
            ra >= 0.3 && ra <= 0.4 -> {
                0.5f
            }
            ra >= 2.71f && ra <= 3f -> {
                0.69f
            }
            ra >= 0.6f && ra <= 0.7f -> {
                1.6f
            }
            ra >= 0.71f && ra <= 0.9f -> {
                1.25f
            }
            ra >= 1.9f && ra <= 1.96f -> {
                0.65f
            }
            ra >= 2f && ra <= 2.25f -> {
                0.65f
            }
            ra >= 3.75f && ra <= 3.85f -> {
                0.42f
            }
            ra >= 1f && ra <= 1.8f -> {
                2f/3f
            }
            else -> {
                1f
            }
        }
    }

    /**
     * Body is empty, so day and night switches change nothing in this activity.
     */
    override fun applySkin(isNight: Boolean) {

    }

    override fun onStop() {
        super.onStop()
        val mainViewModel = getMainViewModel()
        // Resets the cached scan flag each time the activity leaves the foreground.
        mainViewModel.cache.getScanState().isScanning = false
    }

    // 重写方法：销毁
    override fun onDestroy() {
        // Called before super.onDestroy, while the activity is still fully valid.
        getMainViewModel().checkIsPresetScanAsync(true)
        super.onDestroy()
    }
}
