/*
 * Reacts to storage mount and unmount events from ExtraStorageReceiver by working on the fragment
 * held by the ExtraStorageReceiverFactory. A mount adds the path as a local entry. An unmount
 * removes the root, reads the saved "uRoot" from the "WallpaperRoot" preferences on the IO
 * dispatcher, and then switches to the main thread. There it resets the dialog to its root and
 * redraws the bottom wallpaper when the removed drive was in use. Dialog calls are skipped
 * whenever the fragment's dialog is null.
 */
package com.example.wallpaperlibrary.fragment

import android.content.Context
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.lifecycleScope
import com.example.wallpaperlibrary.broadcastReceiver.ExtraStorageReceiver
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ExtraStorageListener(private val owner: ExtraStorageReceiverFactory) :
    ExtraStorageReceiver.StorageListener {

    /**
     * Whatever the flag says, this only refreshes the dialog if one is shown.
     */
    override fun setLoading(isLoading: Boolean) {
        owner.fragment.dialog?.refresh()
    }

    override fun onMounted(path: String?) {
        // Null or empty paths are never added, so the !! below cannot throw.
        if (!TextUtils.isEmpty(path)) {
            owner.fragment.viewModel.wallpaperModelManager.addLocalEntry(path!!)
        }
        Log.d("WallpaperSettingsFragme", "actionMediaUnmounted: 添加u盘   $path")
    }

    override fun onUnmounted(path: String?) {
        // For a null or empty path nothing is removed and the dialog is not refreshed.
        if (TextUtils.isEmpty(path)) return
        owner.fragment.viewModel.rootInfoManager.removeRoot(path!!)
        // The preferences are read off the main thread; the dialog and UI work below are switched
        // back to Main.
        owner.fragment.lifecycleScope.launch(Dispatchers.IO) {
            // 获取当前根目录
            val preferences =
                owner.fragment.requireContext().getSharedPreferences(
                    "WallpaperRoot",
                    Context.MODE_PRIVATE
                )
            // A missing key gives an empty string instead of null.
            val uRoot = preferences.getString("uRoot", "") ?: ""
            withContext(Dispatchers.Main) {
                Log.d(
                    "WallpaperSettingsFragme",
                    "onReceive:当前u盘的路劲为 当前进行插拔u盘 插入的u盘为  拔出u盘的数据为${uRoot}" +
                            "   $path"
                )
                // The reset happens when the removed drive is the saved root, or when the saved
                // root is no longer on disk.
                if (path == uRoot || !File(uRoot).exists()) {
                    owner.fragment.dialog?.resetToRoot()
                    // This check keeps entryList[0] from throwing on an empty list.
                    if (owner.fragment.viewModel.wallpaperModelManager.entryList.isNotEmpty()) {
                        // 判断是否和当前壁纸选择是一样的 u盘
                        if (owner.fragment.viewModel.wallpaperModelManager.entryList[0].rootPath == path) {
                            // 刷新底部的壁纸 显示
                            WallpaperSettingsFragment.updateWallpaperUI(owner.fragment)
                        }
                    }
                }
                // The refresh runs in every case, after any reset.
                owner.fragment.dialog?.refresh()
            }
        }
    }
}
