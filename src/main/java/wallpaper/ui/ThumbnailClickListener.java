/*
 * Reports a thumbnail tap to the adapter's listener. At click time it looks up the item at the
 * stored position in the adapter's current list. The wallpaper captured at bind time is only
 * logged.
 */
package wallpaper.ui;

import android.util.Log;
import android.view.View;

import app.wallpaper.model.CurrentWallpaper;
public final class ThumbnailClickListener implements View.OnClickListener {
    public final CurrentWallpaper image;
    public final int position;
    public final ThumbnailAdapter adapter;

    public ThumbnailClickListener(ThumbnailAdapter thumbnailAdapter, CurrentWallpaper image, int position) {
        this.adapter = thumbnailAdapter;
        this.image=image;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        Log.d("ThumbnailAdapter","onBindViewHolder: 当前的缓存图片为   "+image);
        ThumbnailAdapter.OnThumbnailClickListener listener=adapter.listener;
        if(listener!=null){
            listener.onThumbnailClick(position,adapter.getImages().get(position));
        }
    }
}
