/*
 * Receives results from the folder dialog. A confirmed item becomes the current wallpaper in both
 * the model manager and the view model, and the fragment's UI is redrawn. Dismissal re-enables the
 * folder icon and refreshes its image level.
 */
package app.wallpaper.ui;

import android.util.Log;

import com.example.wallpaperlibrary.fragment.WallpaperSettingsFragment;

import app.wallpaper3.WallpaperFolderDialog;

import app.wallpaper.model.ImageItem;

public final class WallpaperDataListener implements WallpaperFolderDialog.FolderListener {
    public final WallpaperSettingsFragment fragment;

    public WallpaperDataListener(WallpaperSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFolderConfirmed(ImageItem data) {
        // The item is stored in the model manager and also handed to the view model before the UI
        // is redrawn from that state.
        fragment.getViewModel().wallpaperModelManager.setCurrentWallpaper(data);
        Log.d("WallpaperSettingsFragme", "onDataReceived: 当前u盘的路劲为  当前的数据为   " + data);
        fragment.getViewModel().setWallpaper(data);
        WallpaperSettingsFragment.updateWallpaperUI(fragment);
    }

    @Override
    public void onDismissed() {
        // The binding can be null when no view exists, so each access to it is guarded.
        if (fragment.binding != null && fragment.binding.ivFolder != null) {
            fragment.binding.ivFolder.setEnabled(true);
        }
        // Runs even without a binding and passes null in that case.
        fragment.updateImageLevel(fragment.binding != null ? fragment.binding.ivFolder : null);
    }

}
