/*
 * Sets up the activity's wallpaper preview grid in one pass and then asks the activity to refresh
 * the list. It reads the list's laid-out size, wires a tap handler that records the chosen
 * picture, adds spacing and attaches the adapter.
 */
package listener

import androidx.recyclerview.widget.GridLayoutManager
import app.wallpaper.model.ImageItem
import com.example.wallpaperlibrary.activity.WallpaperSettingsActivity
import wallpaper.ui.GridSpacingDecoration
import wallpaper.ui.ThumbnailAdapter

/**
 * Runs once the preview list is laid out: four columns sized from the list, a tap selects the
 * picture, then the list is filled.
 */
class PreviewLayoutRunnable(private val activity: WallpaperSettingsActivity) : Runnable {

    override fun run() {
        val list = activity.binding.rvWallpaperPreviewList
        list.layoutManager = GridLayoutManager(activity, 4)
        // width and height are zero before layout, so this needs the list to have been measured
        // already.
        activity.previewAdapter.screenSize.set(list.width, list.height)
        activity.previewAdapter.listener = object : ThumbnailAdapter.OnThumbnailClickListener {
            override fun onThumbnailClick(i: Int, wallpaper: ImageItem) {
                activity.viewModel.setSelectData(wallpaper)
                // After each selection, the adapter is given the manager's entry list again so it
                // reflects the new choice.
                activity.previewAdapter.setImages(activity.viewModel.wallpaperModelManager.entryList)
            }

            // Long presses are deliberately ignored.
            override fun onThumbnailLongClick(i: Int, wallpaper: ImageItem) {
            }
        }
        // The last argument, 4, matches the column count of the GridLayoutManager set above.
        list.addItemDecoration(GridSpacingDecoration(10, 10, 4))
        list.adapter = activity.previewAdapter
        // Runs last, once the adapter and decoration are attached.
        WallpaperSettingsActivity.refreshWallpaperList(activity)
    }
}
