/*
 * Shows a wallpaper preview settings screen. It inflates the binding, fills a thumbnail list from
 * the view model's wallpaper manager, and wires the folder, save, navigate and apply buttons to
 * listener objects that receive this fragment. The folder dialog is built in onCreateView and kept
 * in a field, so updateWallpaperUI can push the current wallpaper into it after refreshing the
 * entry list. A storage broadcast receiver is registered while the view is created and
 * unregistered in onDestroy. Status bar color changes adjust the top padding, and configuration
 * changes rebuild the default thumbnails with day or night previews.
 */
package com.example.wallpaperlibrary.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.databinding.FragmentWallpaperSettingsBinding
import app.statusbar.StatusBarColor
import app.statusbar.StatusBarStore
import config.isSystemInNightMode
import app.wallpaper.WallpaperModelManager
import app.wallpaper.model.ImageItem
import app.wallpaper.model.ThemeType
import app.wallpaper.ui.ApplyWallpaperListener
import app.wallpaper.ui.BaseWallpaperFragment
import app.wallpaper.ui.NavigateClickListener
import app.wallpaper.ui.SaveAndNavigateListener
import app.wallpaper.ui.WallpaperDataListener
import app.wallpaper.ui.WallpaperPreviewSetup
import app.wallpaper3.WallpaperFolderDialog
import com.example.dabclient.common.manager.RadioManager
import com.example.wallpaperlibrary.broadcastReceiver.ExtraStorageReceiver
import com.example.wallpaperlibrary.viewModel.WallpaperViewModel
import wallpaper.ui.ThumbnailAdapter

/**
 * 功能:预览壁纸的设置页面
 */
class WallpaperSettingsFragment : BaseWallpaperFragment() {


    /**
     * Scoped to this fragment. Its wallpaperModelManager holds the entryList and currentWallpaper
     * that the dialog, the adapter and updateWallpaperUI all read.
     */
    val viewModel: WallpaperViewModel by viewModels()

    companion object {

        private const val TAG = "WallpaperSettingsFragme"

        const val DEFAULT_POSITION = 0

        //根据当前的壁纸数据刷新页面
        @JvmStatic
        fun updateWallpaperUI(fragment: WallpaperSettingsFragment) {
            // The list is refreshed first, so the dialog, the emptiness check and the adapter
            // below all see the same updated entries.
            fragment.viewModel.refreshEntryList()
            Log.d(TAG, "updateWallpaperUI: ========")
            // The dialog stays null until onCreateView runs; until then this assignment is
            // skipped.
            fragment.dialog?.currentFolder = fragment.viewModel.wallpaperModelManager.currentWallpaper
            // With no binding (before onCreateView), none of the view updates run.
            fragment.binding?.let { binding ->
                fragment.updateImageLevel(binding.ivFolder)
                // An empty list hides the thumbnails and shows the folder info text instead.
                // INVISIBLE keeps the list's layout space.
                if (fragment.viewModel.wallpaperModelManager.entryList.isEmpty()) {
                    binding.rvWallpaperPreviewList.visibility = View.INVISIBLE
                    binding.tvFolderInfo.visibility = View.VISIBLE
                } else {
                    binding.rvWallpaperPreviewList.visibility = View.VISIBLE
                    binding.tvFolderInfo.visibility = View.INVISIBLE
                    fragment.previewManager.setImages(fragment.viewModel.wallpaperModelManager.entryList)
                }
            }
        }

    }

    /**
     * Lazy because requireContext throws when the fragment is not attached, so the first access
     * must happen while attached.
     */
    val previewManager by lazy { ThumbnailAdapter(viewModel, requireContext()) }

    /*
    *
    * 定义一个UI界面
    *
    *
    * */

    @JvmField var binding: FragmentWallpaperSettingsBinding? = null
    /**
     * Read by onConfigurationChanged when the night mode flips. It is separate from
     * viewModel.wallpaperModelManager and must be assigned before then, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var wallpaperModelManager: WallpaperModelManager

    //记录当前的夜间模式的状态
    var currentNightMode: Int = -1

    //进行监听外置硬盘的广播
    val extraStorageReceiver by lazy {
        // Built on first access. The storage listener gets a factory wrapped around this fragment.
        ExtraStorageReceiver().apply {
            listener = ExtraStorageListener(ExtraStorageReceiverFactory(this@WallpaperSettingsFragment))
        }
    }
    var dialog: WallpaperFolderDialog? = null


    /*
    * 当前的状态栏会影响到对应的壁纸的布局的效果;
    *
    *
    *
    * */


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {


        binding = FragmentWallpaperSettingsBinding.inflate(inflater, container, false)


        Log.d(TAG, "当前进行初始化操作 :onCreateView ")

        // Posting defers the preview setup until the list view's message queue runs it, after this
        // method has returned.
        binding?.rvWallpaperPreviewList?.post(WallpaperPreviewSetup(this))


        //创建一个壁纸管理页面的交互类


        dialog = WallpaperFolderDialog(

            activity?.lifecycleScope!!,

            requireContext(), com.example.dabclient.R.style.transparentDialog,

            WallpaperDataListener(this@WallpaperSettingsFragment),

            viewModel.wallpaperModelManager.currentWallpaper,

            viewModel
        )




        binding?.run {

            // A click opens the folder dialog and disables the button, which makes
            // updateImageLevel show level 2.
            ivFolder.setOnClickListener {

                dialog?.show()

                ivFolder.isEnabled = false

                updateImageLevel(ivFolder)


            }


            try {


                // Matches mount, eject, unmount and removal broadcasts. These carry a file URI, so
                // without the "file" data scheme the filter would not match them.
                val filter = IntentFilter().apply {

                    addAction(Intent.ACTION_MEDIA_MOUNTED)
                    addAction(Intent.ACTION_MEDIA_EJECT)
                    addAction(Intent.ACTION_MEDIA_UNMOUNTED)
                    addAction(Intent.ACTION_MEDIA_REMOVED)
                    addDataScheme("file")

                }


                // From API 26 the flags overload is used, here with
                // RECEIVER_VISIBLE_TO_INSTANT_APPS.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {


                    requireContext().registerReceiver(
                        extraStorageReceiver, filter, Context.RECEIVER_VISIBLE_TO_INSTANT_APPS
                    )


                } else {
                    requireContext().registerReceiver(extraStorageReceiver, filter)

                }


            } catch (exception: Exception) {

                // A failed registration is only logged. The later unregister in onDestroy then
                // throws and is logged as well.
                Log.e(TAG, "registerExtraStorageRecevier:", exception)

            }


            // Collection is tied to the fragment's lifecycleScope and only runs while it is at
            // least CREATED.
            this@WallpaperSettingsFragment.lifecycleScope.launchWhenCreated {

                viewModel.state.collect {

                    Log.d(TAG, "onCreate: 当前的数据类型为   $it")

                    if (it != null) {
                        // Null states are ignored; otherwise the progress bar is visible only
                        // while isLoading is true.
                        pbWaitSetWallpaper.visibility = if (it.isLoading) View.VISIBLE else View.GONE

                    }


                }

            }

            // Each of these listeners receives the fragment itself, so it can reach the binding,
            // the view model and the dialog.
            ivSave?.setOnClickListener(SaveAndNavigateListener(this@WallpaperSettingsFragment))


            //导航点击事件

            ivNavigate?.setOnClickListener(NavigateClickListener(this@WallpaperSettingsFragment))

            ivApply?.setOnClickListener(ApplyWallpaperListener(this@WallpaperSettingsFragment))




        }


        return binding?.root


    }


    override fun onDestroy() {


        try {


            // Unregistering a receiver that was never registered throws IllegalArgumentException,
            // which is caught below.
            requireContext().unregisterReceiver(extraStorageReceiver)


        } catch (e: Exception) {

            Log.e(TAG, "onDestroy ERROR: ", e)

        }


        super.onDestroy()
    }


    override fun onDestroyView() {

        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // The view model is refreshed each time the screen leaves the foreground.
        viewModel.refresh()

    }


    override fun onResume() {
        super.onResume()


        Log.d(TAG, "onResume: 当前进行初始化操作 前面 onResume  ${viewModel.wallpaperModelManager.entryList.size}")

        // The logs on either side show how much the entry list size changes during this reload.
        viewModel.refreshWallpaperData()

        Log.d(TAG, "onResume: 当前进行初始化操作  onResume  ${viewModel.wallpaperModelManager.entryList.size}")


    }


    @SuppressLint("NotifyDataSetChanged")
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)


        //进行当前的配置文件的发生改变
        val now = newConfig.uiMode and Configuration.UI_MODE_NIGHT_MASK
        Log.d(TAG, "onConfigurationChanged: 当前的配置文件发生了改变.currentNightMode=$now ")


        //只有在夜间模式和夜间模式发生改变的情况下才会触发
        if (currentNightMode != now) {
            // The last seen night bit is stored, so repeated changes with the same value skip the
            // sync. Starting at -1 makes the first call always sync; for example, NIGHT_YES on the
            // first change gives -1 != 32, so it calls syncBackgroundType(1).
            currentNightMode = now
            when (currentNightMode) {
                Configuration.UI_MODE_NIGHT_NO -> {
                    Log.d(TAG, "onConfigurationChanged: 切换到了白天模式")


                    // Day maps to 0 and night to 1. Any other night value (such as undefined) is
                    // stored but syncs nothing.
                    wallpaperModelManager.syncBackgroundType(0)

                }

                Configuration.UI_MODE_NIGHT_YES -> {
                    Log.d(TAG, "onConfigurationChanged: 切换到了黑夜模式")


                    wallpaperModelManager.syncBackgroundType(1)
                }


            }

        }


        /*
        * 同步状态进行,
        *
        * data.set.window_app_switch_day_and_night  默认是从关联state的控制
        *
        * */

        previewManager.run {

            val manager = viewModel.wallpaperModelManager

            var currentType = ThemeType.NIGHT_TYPE

            val windowManager = requireActivity().getSystemService(Context.WINDOW_SERVICE) as WindowManager
            // -1 when there is no default display, which then takes the non-main branch below.
            val displayId = windowManager.defaultDisplay?.displayId ?: -1
            Log.d("TAG", "当前窗口的 displayId: $displayId")

            // Display 0 is the default display. On other displays, day is chosen only if the
            // system is in day mode and the day/night link switch is off; for example, day mode
            // with the switch on keeps NIGHT_TYPE. On the main display, day is chosen whenever the
            // system is not in night mode.
            if (displayId != 0) {
                //非主屏时，打开了日夜联动开关则保持黑夜类型
                if (!isSystemInNightMode(viewModel.wallpaperModelManager.appContext) && !RadioManager.getInstance().getDataManager().getBoolean("data.set.window_app_switch_day_and_night", false)) {
                    currentType = ThemeType.DAY_TYPE
                }
            } else if (!isSystemInNightMode(viewModel.wallpaperModelManager.appContext)) {
                currentType = ThemeType.DAY_TYPE
            }

            //更新当前的壁纸
            if (manager.currentWallpaper.type != 0) {
                Log.d("WallpaperModelManager", "getDefaultPath: 当前无需进行任何处理")
            } else {
                // The list is cleared first so the defaults replace the old entries instead of
                // being appended.
                if (manager.entryList.isNotEmpty()) {
                    manager.entryList.clear()
                }
                for (path in manager.getDefaultWallpaperList()) {
                    val item = ImageItem()
                    item.type = manager.currentWallpaper.type
                    // The preview uses the resource id for the chosen theme as a string when
                    // convertToResId finds one, otherwise the raw path.
                    item.setPreviewSource(manager.convertToResId(currentType, path)?.toString() ?: path)
                    item.setFolder(manager.currentWallpaper.folder)
                    item.setPath(path)
                    manager.entryList.add(item)
                }
            }
            //进行刷新
            previewManager.setImages(viewModel.wallpaperModelManager.entryList)
            // Rebinds every row after the list has been replaced.
            previewManager.notifyDataSetChanged()

        }


    }


    /*
    从状态栏获取一个状态栏值组件的值;
    * */
    fun getStatusBarState(): Int {
        StatusBarStore.getInstance().getColorState().run {

            // 0 is returned when the store has no value yet, which the padding check treats as not
            // transparent.
            return value?.transparentStart ?: 0

        }
    }


    /*
    *
    * 进行从关联的状态读取
    *
    * */
    override fun onCreate(savedInstanceState: Bundle?) {


        super.onCreate(savedInstanceState)
        // The observer follows the fragment lifecycle, not the view's, and reads binding with !!,
        // so values must arrive while a view exists.
        StatusBarStore.getInstance().getColorState().observe(this, object : Observer<StatusBarColor?> {
            override fun onChanged(value: StatusBarColor?) {

                Log.d(TAG, "onDataChange: 状态栏数据发生了改变请及时跟新  $value")


                val rootView = binding!!.root


                Log.d("TAG", "setPaddingView: 当前获取到是否需要使用透明状态栏  ${getStatusBarState()}   ${activity?.windowManager?.defaultDisplay?.displayId}")

                // Padding is added only for transparent state 1 on display 0; all other cases
                // reset it to zero.
                if (getStatusBarState() == 1 && activity?.windowManager?.defaultDisplay?.displayId == 0) {


                    Log.d("TAG", "setPaddingView: 当前进行给状态栏留空间  ${rootView}")

                    //获取状态栏的高度
                    val resourceId: Int = resources.getIdentifier("status_bar_height", "dimen", "android")

                    // Falls back to 0 when the platform has no status_bar_height dimension.
                    var result = if (resourceId > 0) {
                        resources.getDimensionPixelSize(resourceId)
                    } else {
                        0
                    }


                    val displayMetrics = Resources.getSystem().displayMetrics

                    if (displayMetrics != null) {
                        Log.i(
                            displayMetrics.javaClass.simpleName,
                            "displayMetrics widthPixels= " + displayMetrics.widthPixels + " , heightPixels = " + displayMetrics.heightPixels
                        )

                        // Extra pixels are added for two exact screen sizes. For example, a 48 px
                        // status bar on a 2000×1200 screen gives a padding of 88.
                        if (displayMetrics.widthPixels == 2000 && displayMetrics.heightPixels == 1200) {

                            result += 40

                        } else if (displayMetrics.widthPixels == 1920 && displayMetrics.heightPixels == 1080) {

                            result += 20

                        }
                    }

                    // Only the top edge is padded, leaving room for the transparent status bar.
                    rootView.setPadding(0, result, 0, 0)


                } else {

                    rootView.setPadding(0, 0, 0, 0)

                }


            }
        })

    }


    fun updateImageLevel(view: ImageView?) {

        // Disabled gives level 2; enabled gives 1 when selected and 0 otherwise. A null view
        // throws at the !!.
        val level = if (view!!.isEnabled) {
            if (view.isSelected) 1 else 0

        } else {
            2
        }
        view.setImageLevel(level)

    }


}
