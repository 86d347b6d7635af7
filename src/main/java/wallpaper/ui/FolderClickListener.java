/*
 * Handles a tap on a folder row. It reports the bound position to the adapter's
 * folderClickListener, then sets the row's icon from the row's selected state. A selected row gets
 * the highlight background and the clicked icon; any other row gets the plain icon.
 */
package wallpaper.ui;

import android.content.res.Resources;
import android.view.View;

import com.example.dabclient.R;

public final class FolderClickListener implements View.OnClickListener {
    public final FolderAdapter adapter;
    public final int position;
    public final FolderAdapter.FolderViewHolder holder;

    public FolderClickListener(FolderAdapter adapter, int position, FolderAdapter.FolderViewHolder folderViewHolder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = folderViewHolder;
    }

    @Override
    public final void onClick(View view) {
        int i = this.position;
        // -1 is RecyclerView.NO_POSITION, so a row without a valid position does nothing.
        if (i != -1) {
            FolderAdapter.OnFolderClickListener listener=adapter.folderClickListener;
            if(listener != null) {
                listener.onFolderClick(i);
            }
            // The listener runs first, so any change it makes to the selected state decides which
            // icon is shown.
            if(holder.itemView.isSelected()){
                //如果是选中状态
                if(adapter.context!=null) {
                    Resources resource = adapter.context.getResources();
                    if (resource != null) {
                        holder.itemView.setBackgroundColor(resource.getColor(R.color.longClick));
                    }
                }
                holder.imageView.setImageResource(R.drawable.folder_info_clicked);
            }else{
                holder.imageView.setImageResource(R.drawable.folder_info);
            }
        }
    }
}
