/*
 * Forwards a long press on a folder row to the adapter's folderClickListener with the position
 * captured at bind time.
 */
package wallpaper.ui;

import android.view.View;

public final class FolderLongClickListener implements View.OnLongClickListener {
    public final FolderAdapter adapter;
    public final int position;

    public FolderLongClickListener(FolderAdapter adapter, int i) {
        this.adapter = adapter;
        this.position = i;
    }

    @Override
    public final boolean onLongClick(View view) {
        int i = this.position;
        if (i == -1) {
            return false;
        }
        FolderAdapter.OnFolderClickListener listener = this.adapter.folderClickListener;
        if (listener != null) {
            listener.onFolderLongClick(i);
        }
        // Returning false leaves the long press unconsumed, so the view also performs its click
        // when the press is released.
        return false;
    }
}
