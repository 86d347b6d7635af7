package listener

import app.wallpaper.model.ImageItem
import app.wallpaper3.WallpaperFolderDialog
import com.example.wallpaperlibrary.activity.WallpaperSettingsActivity

/**
 * Folder dialog callbacks of the settings activity: a confirmed folder becomes the current
 * wallpaper source, and closing the dialog enables the toggle again.
 */
class WallpaperFolderListener(private val activity: WallpaperSettingsActivity) :
    WallpaperFolderDialog.FolderListener {

    override fun onFolderConfirmed(data: ImageItem) {
        activity.viewModel.wallpaperModelManager.currentWallpaper = data
        activity.viewModel.setWallpaper(data)
        WallpaperSettingsActivity.refreshWallpaperList(activity)
    }

    override fun onDismissed() {
        activity.binding.ivToggle.isEnabled = true
        activity.updateToggleState(activity.binding.ivToggle)
    }
}
