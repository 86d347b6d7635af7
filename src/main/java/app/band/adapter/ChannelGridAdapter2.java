/*
 * Shows channel groups as an expandable list in which each group's single child is a RecyclerView
 * grid, filled by an inner ChannelAdapter that binds names, playing and favourite states and
 * artwork. getChildView reuses or builds the grid, and updateData points its adapter at the
 * group's list in gridItems; a posted ScrollToPlayingTask then scrolls to the playing channel.
 * Artwork comes from RadioStore's bitmap cache or from a load submitted to a two-thread pool per
 * grid, with futures tracked by position so rebinding or recycling cancels them. playingAdapter
 * and playingPosition are shared by all grids and record the highlighted cell, so a click in any
 * grid can clear it with a partial update.
 */
package app.band.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ex.dabclient.pad.SimpleAudioProgramInfo;
import com.example.dabclient.R;
import com.example.dabclient.common.bean.GridItem;
import com.example.dabclient.common.views.DynamicSpanGridLayoutManager;
import com.example.dabclient.common.views.SmartScrollRecyclerView;

import java.io.ByteArrayOutputStream;
import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import app.radio.RadioStore;
import app.storage.Logger;
import app.base.BaseAdapter;
import databinding.ChannelItemBinding;
import databinding.GridGroupLayoutBinding;

/**
 * Expandable list of channel groups; each group has a single child that holds
 * a grid of the group's channels.
 */
public final class ChannelGridAdapter2 extends BaseExpandableListAdapter {

    public final Context context;

    /**
     * Built by passing DefaultsInitializer.INSTANCE, whose h() creates a CoroutineScope on the IO
     * dispatcher.
     */
    public final kotlin.Lazy lazyFallback;

    /**
     * Insertion-ordered set of expanded group positions; adding a position twice keeps one entry.
     */
    public final Set<Integer> expandedGroups;

    /**
     * Grid whose cell was last marked as playing, possibly in another group. It is held weakly so
     * a discarded grid's adapter can still be collected; a cleared reference means no old cell
     * gets un-highlighted.
     */
    public WeakReference<ChannelAdapter> playingAdapter;

    /**
     * Adapter position of the playing cell inside playingAdapter's grid; it is only meaningful
     * together with that reference.
     */
    public int playingPosition;

    public BaseAdapter.GridItemClickListener callback;

    public List<String> groupTitles;

    /**
     * Channel lists keyed by group title, so each title in groupTitles selects its list; a title
     * with no entry is shown as an empty grid.
     */
    public Map<String, List<GridItem>> gridItems;

    /**
     * Width handed to each new ChannelAdapter, whose cells take half of it minus 2 px. It is
     * replaced by the parent's width once that is known.
     */
    public float itemWidth;

    public ChannelGridAdapter2(Context context, List<String> groupTitles, Map<String, List<GridItem>> gridItems) {
        this.lazyFallback = x4.b_2.j(DefaultsInitializer.INSTANCE);
        this.expandedGroups = new LinkedHashSet<>();
        this.context = context;
        this.groupTitles = groupTitles;
        this.gridItems = gridItems;
        Resources resources = context.getResources();
        // Starting estimate before any parent is measured: on a 1080 px wide screen this is
        // 0.50336 × 1080 ≈ 543.6.
        this.itemWidth = 0.50336f * resources.getDisplayMetrics().widthPixels;
    }

    /**
     * Only records the state in expandedGroups; it does not expand or collapse any view.
     */
    public final void setGroupExpanded(boolean expanded, int groupPosition) {
        if (expanded) {
            this.expandedGroups.add(groupPosition);
        } else {
            this.expandedGroups.remove(groupPosition);
        }
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // The child is the whole channel list of the group, not a single channel. childPosition is
        // ignored because each group has exactly one child.
        String group = this.groupTitles.get(groupPosition);
        List<GridItem> list = (List) this.gridItems.get(group);
        return list == null ? java.util.Collections.emptyList() : list;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Each group has one child, the grid holding all of its channels.
        return 1;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return this.groupTitles.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return this.groupTitles.size();
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return (long) childPosition;
    }

    @Override
    public long getGroupId(int groupPosition) {
        String groupTitle = this.groupTitles.get(groupPosition);
        // IDs come from the title's hash, so they follow a group when the list is reordered; two
        // groups with equal titles get the same ID.
        return (long) groupTitle.hashCode();
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public boolean hasStableIds() {
        // Stable IDs here rest on getGroupId deriving the ID from the title rather than from the
        // position.
        return true;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // Tracks the parent's current width so that grids built later size their cells to the
        // list.
        if (parent == null || parent.getWidth() != 0) {
            this.itemWidth = (float) parent.getWidth();
        }
        // A recycled view that is not a RecyclerView cannot be reused, so it is treated as absent
        // and a new grid is built.
        if (!(convertView instanceof RecyclerView)) {
            convertView = null;
        }
        RecyclerView isGroup = (RecyclerView) convertView;
        if (isGroup == null) {
            // A new grid has two spans, matches the parent's width and wraps its height. Nested
            // scrolling is off so the outer expandable list does the scrolling, and the shared
            // touch listener lets the grid handle touches only while it has a parent.
            SmartScrollRecyclerView recyclerView = new SmartScrollRecyclerView(context);
            Context context = recyclerView.getContext();
            recyclerView.setLayoutManager(new DynamicSpanGridLayoutManager(context, 2, 0));
            float f = this.itemWidth;
            // A new adapter starts with an empty list; its items are loaded by the updateData call
            // further down, because this grid now already has an adapter.
            recyclerView.setAdapter(new ChannelAdapter(groupPosition, f));
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
            recyclerView.setOnTouchListener(ParentCheckTouchListener.INSTANCE);
            isGroup = recyclerView;
        }
        Object adapter = isGroup.getAdapter();
        // Reuses the adapter already attached to a recycled grid; a new one is created only if the
        // grid has none of this type.
        if (!(adapter instanceof ChannelAdapter)) {
            adapter = null;
        }
        ChannelAdapter channelAdapter = (ChannelAdapter) adapter;
        if (channelAdapter == null) {
            float f = this.itemWidth;
            channelAdapter = new ChannelAdapter(groupPosition, f);
        }
        StringBuilder sb = new StringBuilder();
        sb.append("getChildView ");
        sb.append((parent != null ? Integer.valueOf(parent.getWidth()) : null).intValue());
        sb.append(' ');
        sb.append(groupPosition);
        sb.append(' ');
        sb.append(childPosition);
        sb.append(' ');
        sb.append(channelAdapter);
        sb.append(' ');
        sb.append(isGroup);
        Logger.logDebug(this, sb.toString());
        // A reused grid may belong to another group, so updateData switches its adapter to this
        // group's list and refreshes it.
        if (isGroup.getAdapter() == null) {
            isGroup.setAdapter(channelAdapter);
        } else {
            channelAdapter.updateData(groupPosition, isGroup);
        }
        // Posted so the scroll runs after the grid has been laid out with its new items.
        isGroup.post(new ScrollToPlayingTask(channelAdapter, isGroup));
        return isGroup;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // The header layout is inflated once and then reused through convertView.
            convertView = GridGroupLayoutBinding.inflate(LayoutInflater.from(this.context)).getRoot();
        }
        TextView groupTitle = (TextView) convertView.findViewById(R.id.tv_groupTitle);
        ImageView indicator = (ImageView) convertView.findViewById(R.id.iv_indicator_src);
        groupTitle.setText(this.groupTitles.get(groupPosition));
        // The arrow points up while the group is open and down while it is closed.
        indicator.setImageResource(isExpanded ? R.drawable.ic_up : R.drawable.ic_below);
        return convertView;
    }

    /** Grid adapter for the channels of one group. */
    public final class ChannelAdapter extends RecyclerView.Adapter {

        /**
         * Each grid has its own pool, so at most two bitmap loads run at once per grid.
         * Idle threads end on their own, so a discarded grid leaves no threads behind.
         */
        public final ExecutorService executor = newIdleTimeoutPool();

        private ExecutorService newIdleTimeoutPool() {
            // Two core and two maximum threads over an unbounded queue: extra loads wait rather
            // than being rejected. With core timeout allowed, both threads stop after 30 s without
            // work.
            ThreadPoolExecutor pool = new ThreadPoolExecutor(2, 2, 30L, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
            pool.allowCoreThreadTimeOut(true);
            return pool;
        }

        /**
         * Load futures keyed by adapter position; a new load or a recycled view at the same
         * position cancels the old one.
         */
        public final Map<Integer, Future<?>> pendingLoads = new LinkedHashMap();

        /**
         * Used by hasEnoughMemory as a threshold in megabytes.
         */
        public final int maxCacheSize = 50;

        /**
         * Grid width; each cell gets half of it minus 2 px.
         */
        public float cellWidth;

        public int groupIndex;

        public List<GridItem> items;

        /**
         * Set by updateData to the grid this adapter currently serves.
         */
        public RecyclerView recyclerView;

        public ChannelAdapter(int groupIndex, float cellWidth) {
            this.items = java.util.Collections.emptyList();
            this.groupIndex = groupIndex;
            this.cellWidth = cellWidth;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ChannelItemBinding bd = ChannelItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            ConstraintLayout root = bd.getRoot();
            // Two cells per row: with cellWidth 1000 each cell is 1000 / 2 − 2 = 498 px wide.
            root.getLayoutParams().width = (int) ((this.cellWidth / ((float) 2)) - ((float) 2));
            ConstraintLayout root2 = bd.getRoot();
            return new ChannelViewHolder(bd, root2);
        }

        @Override
        public int getItemCount() {
            return this.items.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindItem((ChannelViewHolder) holder, position);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
            ChannelViewHolder viewHolder = (ChannelViewHolder) holder;
            // With no payload the cell is fully rebound, including its artwork. With payloads only
            // the flags they name are refreshed, so the image is neither cleared nor reloaded.
            if (payloads.isEmpty()) {
                bindItem(viewHolder, position);
                return;
            }
            GridItem gridItem = this.items.get(position);
            for (Object payload : payloads) {
                if (payload instanceof ActivityHolder.PlayPayload) {
                    ChannelItemBinding bd = viewHolder.binding;
                    ImageView imageView = bd.ivChannelBg;
                    imageView.setSelected(gridItem.isPlaying());
                    TextView textView = bd.ivGridItemName;
                    textView.setSelected(gridItem.isPlaying());
                    // Records this cell as the playing one, so a later click can clear its
                    // highlight.
                    if (gridItem.isPlaying()) {
                        playingAdapter = new WeakReference(this);
                        playingPosition = position;
                    }
                } else if (payload instanceof ActivityHolder.LoveChangedPayload) {
                    ImageView ivChannelLove = viewHolder.binding.ivChannelLove;
                    Boolean isLove = gridItem.isLove();
                    ivChannelLove.setSelected(isLove.booleanValue());
                }
            }
        }

        public void bindItem(ChannelViewHolder holder, int position) {
            // Held in an array so the click listeners can replace the bound item.
            final GridItem[] gridItem = new GridItem[1];
            gridItem[0] = this.items.get(position);
            StringBuilder sb = new StringBuilder();
            sb.append("bind ");
            sb.append(groupIndex);
            sb.append(' ');
            SimpleAudioProgramInfo coreData = (gridItem[0]).getCoreData();
            sb.append(coreData != null ? coreData.mLabel : null);
            Logger.logDebug(ChannelGridAdapter2.this, sb.toString());
            GridItem item = (gridItem[0]);
            SimpleAudioProgramInfo coreData2 = item.getCoreData();
            // Unique per cell, e.g. label "Radio1" at position 3 gives "Radio1_3". It is set as
            // the view tag and passed to the load task along with the holder.
            final String mLabel = coreData2.mLabel + "_" + holder.getPosition();
            holder.itemView.setTag(mLabel);
            ((ChannelItemBinding) holder.binding).ivChannelImage.setImageDrawable(null);
            ((ChannelItemBinding) holder.binding).ivChannelBg.setSelected((gridItem[0]).isPlaying());
            ((ChannelItemBinding) holder.binding).ivGridItemName.setText((gridItem[0]).getCoreData().mLabel);
            ((ChannelItemBinding) holder.binding).ivGridItemName.setSelected((gridItem[0]).isPlaying());
            ((ChannelItemBinding) holder.binding).ivChannelLove.setSelected((gridItem[0]).isLove().booleanValue());
            SimpleAudioProgramInfo coreData3 = (gridItem[0]).getCoreData();
            String bitmapBase64 = coreData3.bitmapBase64;
            // A null or empty Base64 string means the channel has no artwork, and the default
            // picture is shown.
            int noImage = (bitmapBase64 == null || bitmapBase64.length() == 0) ? 1 : 0;
            if (noImage != 0) {
                ((ChannelItemBinding) holder.binding).ivChannelImage.setImageResource(R.mipmap.dab_list_morentu);
            } else {
                ConcurrentHashMap<?, ?> mCache = RadioStore.getBitmapCache();
                SimpleAudioProgramInfo coreData4 = (gridItem[0]).getCoreData();
                String key = coreData4.mLabel;
                SimpleAudioProgramInfo coreData5 = (gridItem[0]).getCoreData();
                // The cache key joins the label and the hash of the Base64 text, so new artwork
                // under the same label gets a new key and is not served from the old entry.
                final Bitmap bm = (Bitmap) mCache.get(key + "_" + coreData5.bitmapBase64.hashCode());
                ChannelAdapter adapter = this;
                StringBuilder sb2 = new StringBuilder();
                sb2.append(holder);
                sb2.append(" hashCode ");
                SimpleAudioProgramInfo coreData6 = (gridItem[0]).getCoreData();
                sb2.append(coreData6.mLabel);
                sb2.append('_');
                SimpleAudioProgramInfo coreData7 = (gridItem[0]).getCoreData();
                sb2.append(coreData7.bitmapBase64.hashCode());
                sb2.append(" bm:");
                sb2.append(bm);
                sb2.append(' ');
                SimpleAudioProgramInfo coreData8 = (gridItem[0]).getCoreData();
                String loggedBase64 = coreData8.bitmapBase64;
                sb2.append(loggedBase64 == null || loggedBase64.length() == 0);
                sb2.append(' ');
                SimpleAudioProgramInfo coreData9 = (gridItem[0]).getCoreData();
                sb2.append(coreData9.mLabel);
                sb2.append(",position=");
                sb2.append(position);
                sb2.append(' ');
                Logger.logDebug((Object) adapter, sb2.toString());
                // A cached bitmap is shown at once; otherwise the image stays cleared until the
                // submitted load finishes.
                if (bm != null) {
                    ((ChannelItemBinding) holder.binding).ivChannelImage.setImageBitmap(bm);
                } else {
                    // Cancel any earlier load for this position before starting a new one.
                    Future<?> existingFuture = this.pendingLoads.get(holder.getPosition());
                    // cancel(true) also interrupts a load that is already running, so a stale
                    // image for this position is not loaded any further.
                    if (existingFuture != null) {
                        existingFuture.cancel(true);
                    }
                    Future<?> future = this.executor.submit(new BitmapLoadRunnable(holder, item, mLabel));
                    Integer valueOf = Integer.valueOf(holder.getPosition());
                    this.pendingLoads.put(valueOf, future);
                }
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // -1 is RecyclerView's NO_POSITION: the view has left the adapter, so the
                    // click is ignored.
                    if (holder.getAdapterPosition() != -1) {
                        gridItem[0] = ChannelAdapter.this.items.get(position);
                        // Clicking the channel that is already playing changes nothing and does
                        // not call the callback.
                        if (gridItem[0].isPlaying()) {
                            return;
                        }
                        // Stop the first playing item found in any group.
                        search:
                        for (Map.Entry<String, List<GridItem>> next : gridItems.entrySet()) {
                            // The search stops at the first playing item in any group, relying on
                            // at most one item playing at a time.
                            for (GridItem playing : next.getValue()) {
                                if (playing.isPlaying()) {
                                    playing.setPlaying(false);
                                    break search;
                                }
                            }
                        }
                        gridItem[0].setPlaying(true);
                        int adapterPosition = holder.getAdapterPosition();
                        ChannelAdapter adapter2 = ChannelAdapter.this;
                        WeakReference<ChannelAdapter> templatePlaying = playingAdapter;
                        // Clears the highlight of the cell recorded as playing, which may be in
                        // another group's grid. It is done before the record is overwritten with
                        // this cell.
                        if (templatePlaying != null) {
                            ChannelAdapter adapter3 = templatePlaying.get();
                            if (adapter3 != null) {
                                // A stored position outside the list is reset to 0 before the
                                // old cell is notified.
                                if (playingPosition >= adapter3.items.size()) {
                                    // Example: stored position 7 while the old grid now has 5
                                    // items, so position 0 is notified instead.
                                    playingPosition = 0;
                                }
                                adapter3.notifyItemChanged(playingPosition, ActivityHolder.PlayPayload.instance);
                            }
                        }
                        playingAdapter = new WeakReference<>(adapter2);
                        playingPosition = adapterPosition;
                        // Partial update with PlayPayload, so only the selected state of this
                        // cell's background and name changes.
                        ChannelAdapter.this.notifyItemChanged(holder.getAdapterPosition(), ActivityHolder.PlayPayload.instance);
                        BaseAdapter.GridItemClickListener callback = ChannelGridAdapter2.this.callback;
                        if (callback != null) {
                            // Action code 0 reports a play request for the item.
                            callback.onItemAction(gridItem[0], 0, null);
                        }
                    }
                }
            });
            ((ChannelItemBinding) holder.binding).ivChannelLove.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    if (holder.getAdapterPosition() != -1) {
                        // Toggles the favourite flag on the shared item object itself, so the
                        // change stays in gridItems.
                        gridItem[0].setLove(Boolean.valueOf(!gridItem[0].isLove().booleanValue()));
                        ChannelAdapter.this.notifyItemChanged(holder.getAdapterPosition(), ActivityHolder.LoveChangedPayload.instance);
                        BaseAdapter.GridItemClickListener callback = ChannelGridAdapter2.this.callback;
                        if (callback != null) {
                            // Action code 1 reports a change of the favourite flag.
                            callback.onItemAction(gridItem[0], 1, null);
                        }
                    }
                }
            });
            Boolean isPlaying = gridItem[0].isPlaying();
            // A full bind of the playing item also records it as playing, so the record stays
            // right after the grid is rebuilt or scrolled.
            if (isPlaying != null && isPlaying == true) {
                playingAdapter = new WeakReference(this);
                playingPosition = position;
            }
        }

        @Override
        public void onViewRecycled(RecyclerView.ViewHolder holder) {
            // The load is looked up by the same adapter position that bindItem used as its key.
            int position = holder.getAdapterPosition();
            if (position != -1) {
                Future<?> future = this.pendingLoads.get(position);
                if (future != null) {
                    future.cancel(true);
                }
                // Removing the entry keeps pendingLoads from growing with finished or cancelled
                // loads.
                this.pendingLoads.remove(Integer.valueOf(position));
            }
        }

        public final void updateData(int newGroupIndex, RecyclerView newRecyclerView) {
            this.groupIndex = newGroupIndex;
            // A title with no list in gridItems gives an empty grid.
            String group = groupTitles.get(newGroupIndex);
            List<GridItem> list = gridItems.get(group);
            this.items = list == null ? java.util.Collections.emptyList() : list;
            this.recyclerView = newRecyclerView;
            // A full refresh, since the whole list may have changed to that of another group.
            notifyDataSetChanged();
        }

        public final class ChannelViewHolder extends RecyclerView.ViewHolder {

            public final ChannelItemBinding binding;

            public ChannelViewHolder(ChannelItemBinding binding, View view) {
                super(view);
                this.binding = binding;
            }

            /** Returns whether more free heap (in MB) than the adapter's threshold is available. */
            public boolean hasEnoughMemory() {
                Runtime runtime = Runtime.getRuntime();
                // Heap the VM may still claim: maxMemory 256 MB and totalMemory 200 MB leave 56
                // MB. With freeMemory 20 MB, mb = 76.
                long unallocated = runtime.maxMemory() - runtime.totalMemory();
                long mb = (runtime.freeMemory() + unallocated) / 1048576;
                // Below 100 MB a collection is requested; the value returned is still the one
                // measured before it.
                if (mb < 100) {
                    System.gc();
                }
                Logger.logDebug(ChannelAdapter.this, "checkMemory " + mb);
                // With the example mb = 76 and maxCacheSize 50, this returns true.
                return mb > ((long) ChannelAdapter.this.maxCacheSize);
            }

            /** Scales the image down to about 300 px and re-encodes it as JPEG; returns the input on failure. */
            public byte[] downsampleToJpeg(byte[] raw) {
                try {
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inJustDecodeBounds = true;
                    // Bounds-only pass: only the size is read into outWidth and outHeight, and no
                    // pixels are decoded.
                    BitmapFactory.decodeByteArray(raw, 0, raw.length, options);

                    int MAX_SIZE = 300;

                    int inSampleSize = 1;
                    // inSampleSize doubles while both half sides stay at or above 300 after
                    // dividing. Example 1200×800: halves 600×400; at 2 we get 300 and 200, so it
                    // stops at 2 and the decode is about 600×400. Example 400×200 keeps 1.
                    if (options.outHeight > MAX_SIZE || options.outWidth > MAX_SIZE) {
                        final int halfHeight = options.outHeight / 2;
                        final int halfWidth = options.outWidth / 2;
                        while (halfHeight / inSampleSize >= MAX_SIZE && halfWidth / inSampleSize >= MAX_SIZE) {
                            inSampleSize *= 2;
                        }
                    }

                    options.inSampleSize = inSampleSize;
                    options.inJustDecodeBounds = false;
                    // RGB_565 uses two bytes per pixel and has no alpha channel.
                    options.inPreferredConfig = Bitmap.Config.RGB_565;

                    final Bitmap sampled = BitmapFactory.decodeByteArray(raw, 0, raw.length, options);
                    final ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                    // If decoding gives null, the stream stays empty and an empty array is
                    // returned, not the input.
                    if (sampled != null) {
                        sampled.compress(Bitmap.CompressFormat.JPEG, 70, outputStream);
                    }
                    if (sampled != null) {
                        sampled.recycle();
                    }
                    byte[] result = outputStream.toByteArray();
                    return result;
                } catch (Exception e) {
                    return raw;
                }
            }
        }
    }

    /** Scrolls the grid to the playing item, if any. */
    public static final class ScrollToPlayingTask implements Runnable {

        public final ChannelAdapter adapter;

        public final RecyclerView recyclerView;

        public ScrollToPlayingTask(ChannelAdapter adapter, RecyclerView recyclerView) {
            this.adapter = adapter;
            this.recyclerView = recyclerView;
        }

        @Override
        public final void run() {
            // Linear search for the first playing item; index ends at -1 when none plays. Example:
            // items [A, B (playing), C] gives 1.
            Iterator it = adapter.items.iterator();
            int index = 0;
            while (true) {
                if (!it.hasNext()) {
                    index = -1;
                    break;
                }
                GridItem gridItem = (GridItem) it.next();
                if (gridItem.isPlaying()) {
                    break;
                }
                index++;
            }

            // With no playing item the grid keeps its current scroll position.
            if (index >= 0) {
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                DynamicSpanGridLayoutManager dynamicSpanGridLayoutManager = layoutManager instanceof DynamicSpanGridLayoutManager
                        ? (DynamicSpanGridLayoutManager) layoutManager : null;
                if (dynamicSpanGridLayoutManager != null) {
                    // Offset 0 puts the playing cell at the start of the grid.
                    dynamicSpanGridLayoutManager.scrollToPositionWithOffset(index, 0);
                } else {
                    // Any other layout manager only scrolls until the item is visible.
                    recyclerView.scrollToPosition(index);
                }
            }
        }
    }

    /**
     * Kotlin lambda object with no parameters (arity 0), used as the initializer for lazyFallback.
     */
    public static final class DefaultsInitializer extends kotlin.jvm.internal.Lambda implements m8.a_2 {

        public static final DefaultsInitializer INSTANCE = new DefaultsInitializer();

        @Override
        public Object h() {
            // Each call creates a new scope on the IO dispatcher.
            return kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getIO());
        }

        public DefaultsInitializer() {
            super(0);
        }
    }
}
