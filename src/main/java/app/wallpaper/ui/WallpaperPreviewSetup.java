/*
 * Runnable that builds the wallpaper preview grid on the settings fragment. It turns off view
 * recycling, sets a four-column grid, sizes previews from a scaled screen point and ties thumbnail
 * clicks to selection in the view model. It then attaches the adapter, refreshes the UI and loads
 * the image list. It does nothing when the fragment's binding is null.
 */
package app.wallpaper.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Point;
import android.util.Log;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.wallpaperlibrary.fragment.WallpaperSettingsFragment;

import wallpaper.ui.GridSpacingDecoration;
import wallpaper.ui.ThumbnailAdapter;

import app.zenletix.PointHolder;

import app.wallpaper.model.ImageItem;

public final class WallpaperPreviewSetup implements Runnable {
    public final WallpaperSettingsFragment fragment;

    public WallpaperPreviewSetup(WallpaperSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        if (fragment.binding != null) {
            // Disable ItemView caching and the pool
            fragment.binding.rvWallpaperPreviewList.setItemViewCacheSize(0);
            RecyclerView recyclerView = fragment.binding.rvWallpaperPreviewList;
            recyclerView.getRecycledViewPool().clear(); // Clear existing items from the pool
            // The no-op pool discards every returned holder and never supplies one, so the list
            // must create a new holder for each item it shows.
            fragment.binding.rvWallpaperPreviewList.setRecycledViewPool(new NoOpRecycledViewPool());


            RecyclerView recyclerView1 = fragment.binding.rvWallpaperPreviewList;
            Context context = fragment.requireContext();
            // Four columns, matching the span count given to the spacing decoration.
            recyclerView1.setLayoutManager(new GridLayoutManager(context, 4));

            // Scales the stored screen size to 85% of its width and 87% of its height, truncating;
            // for example, 1920x1080 gives 1632x939.
            Point point = new Point((int) (PointHolder.getInstance().point.x * 0.85), (int) (PointHolder.getInstance().point.y * 0.87));
            fragment.getPreviewManager().screenSize.x = point.x;
            fragment.getPreviewManager().screenSize.y = point.y;
            fragment.getPreviewManager().listener = new ThumbnailAdapter.OnThumbnailClickListener() {
                @SuppressLint("NotifyDataSetChanged")
                @Override
                public void onThumbnailClick(int position,ImageItem folderInfo) {
                    Log.d("WallpaperSettingsFragme", "onClick: 当前选中的数据为   "+position+"    "+folderInfo);
                    // Stores the chosen item in the view model, then reloads the adapter from the
                    // model manager's entry list.
                    fragment.getViewModel().setSelectData(folderInfo);
                    fragment.getPreviewManager().setImages(fragment.getViewModel().wallpaperModelManager.entryList);
                }



                @Override
                public void onThumbnailLongClick(int position, ImageItem folderInfo) {
                    // A long press is only logged.
                    Log.d("WallpaperSettingsFragme", "onClick: 当前长按选中的数据为   "+position+"    "+folderInfo);

                }
            };

            // Spacing values of 10 and 10 for a span count of 4.
            fragment.binding.rvWallpaperPreviewList.addItemDecoration(new GridSpacingDecoration(10,10, 4));
            RecyclerView recyclerView2 = fragment.binding.rvWallpaperPreviewList;
            recyclerView2.setAdapter(fragment.getPreviewManager());
            // The UI is refreshed once the adapter is attached, and then the images are loaded
            // from the model's entry list.
            WallpaperSettingsFragment.updateWallpaperUI(fragment);
            fragment.getPreviewManager().setImages(fragment.getViewModel().wallpaperModelManager.entryList);

        }
    }

    /**
     * A pool that never returns a holder and drops every holder offered to it, so nothing is
     * recycled.
     */
    public static final class NoOpRecycledViewPool extends RecyclerView.RecycledViewPool {
        @Override
        public RecyclerView.ViewHolder getRecycledView(int viewType) {
            return null;
        }
        @Override
        public void putRecycledView(RecyclerView.ViewHolder scrap) {
        }
    }

}
