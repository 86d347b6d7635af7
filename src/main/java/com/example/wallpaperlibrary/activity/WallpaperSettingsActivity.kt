/*
 * Runs a wallpaper settings screen that shows the view model's wallpaper entries in a preview
 * list, opens a folder dialog from a toggle, and shows a progress bar while the view model's state
 * reports loading. onCreate wires the adapter, dialog, click listeners, a storage broadcast
 * receiver and the state collector. When media is mounted, the receiver adds a local entry; when
 * media is removed, it drops that root and may reset the dialog and reload the list.
 * refreshWallpaperList reloads entries and then syncs the dialog folder, the toggle image and
 * whether the list or the info text is visible. onDestroy unregisters the receiver and cancels the
 * activity's own coroutine scope.
 */
package com.example.wallpaperlibrary.activity

import wallpaper.ui.ThumbnailAdapter
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.example.dabclient.R
import com.example.dabclient.common.activity.BaseActivity
import com.example.wallpaperlibrary.broadcastReceiver.ExtraStorageReceiver
import com.example.wallpaperlibrary.viewModel.WallpaperViewModel
import dagger.hilt.android.AndroidEntryPoint
import databinding.WallpaperSettingsBinding
import app.wallpaper3.WallpaperFolderDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import listener.PreviewLayoutRunnable
import listener.WallpaperFolderListener
import java.io.File
import kotlin.coroutines.CoroutineContext

/**
 * Settings
 */
@AndroidEntryPoint
class WallpaperSettingsActivity : Hilt_WallpaperSettingsActivity(), CoroutineScope {

    val viewModel: WallpaperViewModel by viewModels()
    val binding: WallpaperSettingsBinding by lazy { WallpaperSettingsBinding.inflate(layoutInflater) }
    var wallpaperDialog: WallpaperFolderDialog? = null
    lateinit var previewAdapter: ThumbnailAdapter

    /**
     * SupervisorJob keeps one failing child coroutine from cancelling its siblings; the whole
     * scope is cancelled in onDestroy.
     */
    private val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    override val coroutineContext: CoroutineContext get() = coroutineScope.coroutineContext

    /**
     * Lazy, so the receiver and its listener are built on first use, which is registration in
     * onCreate after the view model is reachable.
     */
    private val extraStorageReceiver: ExtraStorageReceiver by lazy {
        ExtraStorageReceiver().apply {

            listener = object : ExtraStorageReceiver.StorageListener {
                override fun setLoading(loading: Boolean) {
                }

                override fun onMounted(path: String?) {
                    // TextUtils.isEmpty is true for null as well, so the non-null assertion below
                    // only runs on a real path.
                    if (!TextUtils.isEmpty(path)) {
                        viewModel.wallpaperModelManager.addLocalEntry(path!!)
                    }
                    Log.d(tag, "actionMediaUnmounted: 添加u盘   $path")
                }

                override fun onUnmounted(path: String?) {
                    if (!TextUtils.isEmpty(path)) {
                        viewModel.rootInfoManager.removeRoot(path!!)
                        // The preferences read runs on the IO dispatcher, and the dialog and list
                        // changes are switched back to Main.
                        lifecycleScope.launch(Dispatchers.IO) {

                            val root = this@WallpaperSettingsActivity.getSharedPreferences(
                                "WallpaperRoot", MODE_PRIVATE
                            ).getString("uRoot", "") ?: ""
                            withContext(Dispatchers.Main) {
                                Log.d(
                                    tag,
                                    "onReceive:当前u盘的路劲为 当前进行插拔u盘 插入的u盘为  拔出u盘的数据为$root   $path"
                                )
                                // With a stored root "/a" that still exists and a removed path
                                // "/b", nothing happens; if the removed path equals the stored
                                // root, or the stored root is gone, the dialog returns to its
                                // root.
                                if (path != root && File(root).exists()) {
                                } else {
                                    wallpaperDialog?.resetToRoot()
                                    // Reloads only when the first entry belongs to the removed
                                    // path.
                                    if (viewModel.wallpaperModelManager.entryList.isNotEmpty() && viewModel.wallpaperModelManager.entryList[0].path == path) { //全空的时候不进行刷新操作，下次有u盘进入时加载新数据
                                        WallpaperSettingsActivity.refreshWallpaperList(
                                            this@WallpaperSettingsActivity
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    override fun applySkin(isSkinDefault: Boolean) {

    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        //1.init preview
        previewAdapter = ThumbnailAdapter(viewModel, this)
        // The adapter gets the manager's current entry list before any refresh has run.
        previewAdapter.setImages(viewModel.wallpaperModelManager.entryList)

        // Posting queues the runnable on the list's message queue, so it runs after the current
        // onCreate pass.
        binding.rvWallpaperPreviewList.post(PreviewLayoutRunnable(this))

        //2.init Dialog
        wallpaperDialog =
            WallpaperFolderDialog(
                this@WallpaperSettingsActivity,
                this@WallpaperSettingsActivity,
                R.style.transparentDialog,
                WallpaperFolderListener(this@WallpaperSettingsActivity),
                viewModel.wallpaperModelManager.currentWallpaper,
                viewModel
            )

        binding.apply {

            //toggle
            ivToggle.setOnClickListener {
                wallpaperDialog?.show()
                // Disabling the toggle first makes updateToggleState pick level 2 while the dialog
                // is shown.
                ivToggle.isEnabled = false
                updateToggleState(ivToggle)
            }
        }

        try {
            val intentFilter = IntentFilter()
            // 监听U盘插拔广播
            intentFilter.addAction(Intent.ACTION_MEDIA_MOUNTED)
            intentFilter.addAction(Intent.ACTION_MEDIA_EJECT)
            intentFilter.addAction(Intent.ACTION_MEDIA_UNMOUNTED)
            intentFilter.addAction(Intent.ACTION_MEDIA_REMOVED)
            // The media broadcasts carry file-scheme data, and a filter without a matching data
            // scheme would not receive them.
            intentFilter.addDataScheme("file")
            // The overload that takes a flags argument is only available from API 26.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                registerReceiver(
                    extraStorageReceiver, intentFilter, RECEIVER_VISIBLE_TO_INSTANT_APPS
                )
            } else {
                registerReceiver(extraStorageReceiver, intentFilter)
            }
        } catch (ex: Exception) {
            // A registration failure is only logged, so the screen then works without mount or
            // removal updates.
            Log.e(tag, "registerExtraStorageRecevier:", ex)
        }

        // 监听状态然后根据状态进行更新
        lifecycleScope.launchWhenStarted {
            // launchWhenStarted suspends collection while the activity is below STARTED and
            // resumes it afterwards.
            viewModel.state.collect { state ->
                Log.d(tag, "onCreate: 当前的数据类型为   $state")
                // A null state is skipped and leaves the progress bar as it was.
                state?.let {
                    // show progressBar when refresh state
                    binding.pbWaitSetWallpaper.visibility =
                        if (it.isLoading) View.VISIBLE else View.GONE
                }
            }
        }

        //preview 按钮监听 跳转至桌面设置
        val onClickListener = View.OnClickListener {

            // 如果有图片则进行跳转至桌子
            if (viewModel.wallpaperModelManager.entryList.isNotEmpty()) {
                // Only reached when there is at least one entry; an empty list shows the error
                // toast instead.
                viewModel.updateWallpaperPicture()
            } else {
                Toast.makeText(this, R.string.wallpaper_error_tips, Toast.LENGTH_SHORT).show()
            }
        }
        binding.btnPreview.setOnClickListener(onClickListener)
    }

    override fun onDestroy() {
        try {
            // unregisterReceiver throws if the receiver was never registered, for example after a
            // failure in onCreate, so the error is caught and logged.
            unregisterReceiver(extraStorageReceiver)
        } catch (ex: Exception) {
            Log.e(tag, "onDestroy ERROR: ", ex)
        }
        // Only the custom scope needs cancelling here, because lifecycleScope is cancelled by the
        // lifecycle itself.
        coroutineScope.cancel()
        super.onDestroy()
    }


    /**
     * Update toggle based on Switch state.
     */
    fun updateToggleState(view: ImageView?) {
        // Image levels: disabled gives 2, enabled and selected gives 1, and enabled but not
        // selected gives 0.
        view!!.setImageLevel(if (view.isEnabled) (if (view.isSelected) 1 else 0) else 2)
    }

    override fun onPause() {
        super.onPause()

        // Leaving the screen triggers a view-model refresh.
        viewModel.refresh()
    }

    override fun onResume() {
        super.onResume()
        // Returning to the screen reloads the wallpaper data.
        viewModel.refreshWallpaperData()
    }

    companion object {
        private const val INITIAL_INDEX = 0

        /**
         * 更新数据
         */
        fun refreshWallpaperList(activity: WallpaperSettingsActivity) {

            // The dialog folder, toggle and visibility below are read from this manager after
            // refreshEntryList has run.
            val wrapper = activity.viewModel.wallpaperModelManager

            // 重新获取图集等数据
            activity.viewModel.refreshEntryList()
            activity.wallpaperDialog?.currentFolder = wrapper.currentWallpaper
            activity.updateToggleState(activity.binding.ivToggle)

            // INVISIBLE hides the list but keeps its layout space while the folder info text is
            // shown.
            if (wrapper.entryList.isEmpty()) {
                // no image -> consider folder is invisible.
                activity.binding.rvWallpaperPreviewList.visibility = View.INVISIBLE
                activity.binding.tvFolderInfo.visibility = View.VISIBLE
            } else {

                activity.binding.rvWallpaperPreviewList.visibility = View.VISIBLE
                activity.binding.tvFolderInfo.visibility = View.INVISIBLE
            }
            // The non-null assertion throws if no adapter is attached to the list yet; otherwise
            // every row is rebound.
            activity.binding.rvWallpaperPreviewList.adapter!!.notifyDataSetChanged()
        }
    }
}
