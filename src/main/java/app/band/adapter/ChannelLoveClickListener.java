/*
 * Handles a tap on a cell's favourite icon. It flips the item's love flag, removes the item from
 * the adapter's list and notifies the removal, then reports action 1 with the item to the
 * adapter's listener.
 */
package app.band.adapter;

import android.view.View;

import com.example.dabclient.common.bean.GridItem;

import app.base.BaseAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class ChannelLoveClickListener implements View.OnClickListener {
    public final ChannelGridAdapter adapter;
    public final GridItem item;
    public final BaseAdapter.BaseViewHolder holder;

    @Override
    public final void onClick(View view) {
    	// -1 is RecyclerView.NO_POSITION, so taps during removal or a pending layout are ignored.
    	if (this.holder.getAdapterPosition() == -1) {
    		return;
    	} else {
    		GridItem gridItem = this.item;
    		Boolean it = gridItem.isLove();
    		Intrinsics.checkNotNull(it);
    		gridItem.setLove((it ? false : true));
    		// The item leaves the list whichever way the flag flipped.
    		this.adapter.getItems().remove(this.item);
    		ChannelGridAdapter gridAdapter = this.adapter;
    		gridAdapter.notifyItemRemoved(this.holder.getAdapterPosition());
    		BaseAdapter.GridItemClickListener listener = this.adapter.listener;
    		if (listener != null) {
    			listener.onItemAction(this.item, 1, null);
    		}
    	}
    }

    public ChannelLoveClickListener(ChannelGridAdapter adapter, GridItem item, BaseAdapter.BaseViewHolder holder) {
    	this.adapter = adapter;
    	this.item = item;
    	this.holder = holder;
    }
}
