/*
 * Reports a long press with the stored position and the item read from the adapter's list at that
 * moment. Returning false leaves the press unconsumed, so a click also follows when it is
 * released.
 */
package wallpaper.ui;

import android.view.View;

public final class ThumbnailLongClickListener implements View.OnLongClickListener {
    public final ThumbnailAdapter adapter;
    public final int position;

    public ThumbnailLongClickListener(ThumbnailAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final boolean onLongClick(View view) {
        ThumbnailAdapter.OnThumbnailClickListener listener=adapter.listener;
        if(listener!=null){
            listener.onThumbnailLongClick(position,adapter.getImages().get(position));
        }
        return false;
    }
}
