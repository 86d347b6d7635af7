/*
 * Binds channel grid cells, each showing a program label, a playing highlight, a favourite toggle
 * and artwork. A full bind sets every part. It takes artwork from the RadioStore bitmap cache,
 * else loads the item's Base64 bytes through Glide, else shows a default image when there are
 * none. Payload binds only refresh the playing or favourite state. Tapping a cell moves the single
 * playing flag to that item, refreshes the old and new cells with PlayPayload, and reports action
 * 0 to the listener. Favourite taps go to ChannelLoveClickListener.
 */
package app.band.adapter;

import android.graphics.Bitmap;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.radio.RadioStore;

import app.base.BaseAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.ex.dabclient.pad.SimpleAudioProgramInfo;
import com.example.dabclient.R;
import com.example.dabclient.common.bean.GridItem;

import databinding.ChannelItemBinding;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CoroutineScope;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

public final class ChannelGridAdapter extends BaseAdapter<com.example.dabclient.common.bean.GridItem, databinding.ChannelItemBinding> {
    /**
     * IO-dispatcher coroutine scope, created on first access by DispatcherProvider and shared by
     * all holders of this adapter.
     */
    public final Lazy dispatcher$delegate = LazyKt.lazy(DispatcherProvider.INSTANCE);

    @Override
    public void onBindViewHolder(BaseViewHolder<ChannelItemBinding> viewHolder, int i, List<Object> list) {
        BaseViewHolder holder = (BaseViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(list, "payloads");
        // RecyclerView passes an empty list when no payload applies, so the full bind runs
        // instead.
        if (list.isEmpty()) {
            onBindViewHolder(holder, i);
        } else {
            // The item is read once. Several merged payloads are all applied to it in order, and
            // unknown payload types are ignored.
            GridItem item = (GridItem) getItems().get(i);
            for (Object next : list) {
                if (next instanceof ActivityHolder.PlayPayload) {
                    ChannelItemBinding binding = (ChannelItemBinding) holder.binding;
                    ImageView channelBg = binding.channelBg;
                    Intrinsics.checkNotNullExpressionValue(channelBg, "ivChannelBg");
                    // Only the selected states change here. The label, image and listeners from
                    // the last full bind stay as they are.
                    channelBg.setSelected(((GridItem) item).isPlaying());
                    TextView itemName = binding.gridItemName;
                    Intrinsics.checkNotNullExpressionValue(itemName, "ivGridItemName");
                    itemName.setSelected(((GridItem) item).isPlaying());
                } else if (next instanceof ActivityHolder.LoveChangedPayload) {
                    ImageView loveView = ((ChannelItemBinding) holder.binding).channelLove;
                    Intrinsics.checkNotNullExpressionValue(loveView, "hd.mBd.ivChannelLove");
                    Boolean love = item.isLove();
                    // isLove is a nullable Boolean, and a null value throws here rather than
                    // counting as false.
                    Intrinsics.checkNotNull(love);
                    loveView.setSelected(love);
                }
            }
        }
    }

    @Override
    public void onViewRecycled(BaseViewHolder<ChannelItemBinding> viewHolder) {
        Intrinsics.checkNotNullParameter((BaseAdapter.BaseViewHolder) viewHolder, "holder");
        // Cancelling affects the one scope shared by every cell, and the lazy delegate keeps
        // returning that same scope afterwards.
        kotlinx.coroutines.CoroutineScopeKt.cancel((CoroutineScope) this.dispatcher$delegate.getValue(), null);
    }

    @Override
    public ChannelItemBinding onCreateBinding(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the item view itself. Passing the
        // parent still lets the XML layout params apply.
        return ChannelItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
    }

    public ChannelGridAdapter() {
    }

    public void onBindViewHolder(BaseViewHolder<ChannelItemBinding> hd, int i) {
        Intrinsics.checkNotNullParameter(hd, "hd");
        GridItem item = (GridItem) getItems().get(i);
        Intrinsics.checkNotNullParameter(hd, "hd");
        Intrinsics.checkNotNullParameter(item, "item");
        ChannelItemBinding binding = (ChannelItemBinding) hd.binding;
        ImageView channelBg = binding.channelBg;
        Intrinsics.checkNotNullExpressionValue(channelBg, "ivChannelBg");
        channelBg.setSelected(((GridItem) item).isPlaying());
        TextView itemName = binding.gridItemName;
        Intrinsics.checkNotNullExpressionValue(itemName, "ivGridItemName");
        itemName.setText(((GridItem) item).getCoreData().mLabel);
        ImageView loveView = binding.channelLove;
        Intrinsics.checkNotNullExpressionValue(loveView, "ivChannelLove");
        Boolean love = item.isLove();
        Intrinsics.checkNotNull(love);
        loveView.setSelected(love);
        TextView itemName2 = binding.gridItemName;
        Intrinsics.checkNotNullExpressionValue(itemName2, "ivGridItemName");
        itemName2.setSelected(((GridItem) item).isPlaying());
        // A new listener is created on each bind so it captures this bind's item and holder.
        binding.channelLove.setOnClickListener(new ChannelLoveClickListener(this, item, hd));
        RadioStore store = RadioStore.Companion;
        ConcurrentHashMap<String, Bitmap> bitmapCache = RadioStore.getBitmapCache();
        StringBuilder sb = new StringBuilder();
        SimpleAudioProgramInfo coreData = ((GridItem) item).getCoreData();
        Intrinsics.checkNotNull(coreData);
        sb.append(coreData.mLabel);
        sb.append("_");
        SimpleAudioProgramInfo coreData2 = ((GridItem) item).getCoreData();
        Intrinsics.checkNotNull(coreData2);
        // Objects.hashCode maps a null string to 0, giving e.g. "News_0". BitmapLoadRunnable
        // stores bitmaps under this same key format.
        sb.append(Objects.hashCode(coreData2.bitmapBase64));
        Bitmap bitmap = bitmapCache.get(sb.toString());
        if (bitmap != null) {
            ((ChannelItemBinding) hd.binding).channelImage.setImageBitmap(bitmap);
        } else {
            SimpleAudioProgramInfo coreData3 = ((GridItem) item).getCoreData();
            Intrinsics.checkNotNull(coreData3);
            String str = coreData3.bitmapBase64;
            // With no artwork data the default mipmap is set. This also replaces any image left
            // from the item the recycled holder showed before.
            if (str == null || str.length() == 0) {
                ((ChannelItemBinding) hd.binding).channelImage.setImageResource(R.mipmap.dab_list_morentu);
            } else {
                SimpleAudioProgramInfo coreData4 = ((GridItem) item).getCoreData();
                Intrinsics.checkNotNull(coreData4);
                // Flag 0 is Base64.DEFAULT. Glide loads straight into the ImageView, binding the
                // request to that view, and this path writes nothing to the bitmap cache.
                byte[] decode = Base64.decode(coreData4.bitmapBase64, 0);
                View view = hd.itemView;
                Intrinsics.checkNotNullExpressionValue(view, "hd.itemView");
                RequestManager requestManager = Glide.with(view.getContext());
                Objects.requireNonNull(requestManager);
                requestManager.load(decode).placeholder(R.mipmap.dab_list_morentu).error(R.mipmap.dab_list_morentu).into(((ChannelItemBinding) hd.binding).channelImage);
            }
        }
        hd.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // -1 is RecyclerView.NO_POSITION, seen while the holder is being removed or its
                // position is pending. Tapping the item that is already playing does nothing.
                if (hd.getAdapterPosition() == -1
                        || ((GridItem) ChannelGridAdapter.this.getItems().get(hd.getAdapterPosition())).isPlaying()) {
                    return;
                }
                if (hd.getAdapterPosition() != -1) {
                    // 找到之前正在播放的条目并取消其播放状态
                    Iterator<GridItem> it = ChannelGridAdapter.this.getItems().iterator();
                    // The loop stops at the first item flagged playing, clears it and keeps its
                    // index, so at most one flag is cleared.
                    int playingIndex = 0;
                    while (true) {
                        if (!it.hasNext()) {
                            // When nothing was playing the index falls back to 0. For example, a
                            // tap on cell 3 with nothing playing refreshes cells 0 and 3.
                            playingIndex = 0;
                            break;
                        }
                        GridItem playing = it.next();
                        if (playing.isPlaying()) {
                            playing.setPlaying(false);
                            break;
                        }
                        playingIndex++;
                    }
                    ((GridItem) ChannelGridAdapter.this.getItems().get(hd.getAdapterPosition())).setPlaying(true);
                    // Both notifications carry PlayPayload, so they take the payload branch of
                    // onBindViewHolder and only the selected states are redrawn.
                    ChannelGridAdapter.this.notifyItemChanged(playingIndex, ActivityHolder.PlayPayload.instance);
                    ChannelGridAdapter.this.notifyItemChanged(hd.getAdapterPosition(), ActivityHolder.PlayPayload.instance);
                    BaseAdapter.GridItemClickListener listener = ChannelGridAdapter.this.listener;
                    if (listener != null) {
                        // Action 0 reports a play request.
                        listener.onItemAction(ChannelGridAdapter.this.getItems().get(hd.getAdapterPosition()), 0, null);
                    }
                }
            }
        });
    }

    /**
     * Kotlin lazy initializer whose invoke runs once, on the first getValue, and returns a new
     * scope on Dispatchers.IO.
     */
    public static final class DispatcherProvider extends Lambda<Object> implements Function0<Object> {
        public static final DispatcherProvider INSTANCE = new DispatcherProvider();

        public DispatcherProvider() {
            super(0);
        }

        @Override
        public Object invoke() {
            return kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getIO());
        }
    }
}
