/*
 * Binds a list of FmAmItem rows into fixed-width item views that show a 1-based index, a selection
 * background, a frequency or resolved name, and the station name. Clicks and long clicks move the
 * playing flag between items and then request partial rebinds with NavTarget.Home payloads.
 * setItems replaces the list and rebuilds the selected-frequency set from every item's frequency,
 * and the long-click path keeps that set in step when it overwrites an item's frequency.
 * playingPosition holds the last row bound as playing, and findPlayingPosition checks it before
 * falling back to a scan.
 */
package app.band.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseAdapter;
import app.databinding.BandItemBinding;
import app.freq.FreqSource;
import app.gradienttext.ViewUtils;
import app.storage.FrequencyFormatter;
import app.storage.Logger;

import com.example.dabclient.R;
import com.example.dabclient.common.bean.FmAmItem;
import com.example.dabclient.common.views.MarqueeTextView;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public final class BandListAdapter extends BaseAdapter<FmAmItem, BandItemBinding> {
    /**
     * Only a hint: it is written whenever a playing row is bound and reset to 0 by setItems, so
     * findPlayingPosition checks it again before trusting it.
     */
    public int playingPosition;
    /**
     * When null, no name replaces the frequency text and long clicks do nothing but get consumed.
     */
    public FreqSource nameResolver;
    /**
     * Applied to each row's layout params on every full bind.
     */
    public final int itemWidth;
    /**
     * Chooses both the formatter mode and the unit suffix, and only rows bound after a change show
     * the new mode. It is volatile, so a write from another thread is visible to the next bind.
     */
    public volatile boolean mhzMode;
    /**
     * Created on first access through getSelectedFreqs, and holds at most one entry per distinct
     * frequency.
     */
    public final Lazy<HashSet<Integer>> selectedFreqsLazy;

    public BandListAdapter(int itemWidth) {
        this.itemWidth = itemWidth;
        mhzMode = true;
        selectedFreqsLazy = LazyKt.lazy(() -> new HashSet<>());
    }

    @Override
    public void onBindViewHolder(BaseAdapter.BaseViewHolder<BandItemBinding> holder, int position,
            List<Object> payloads) {
        // An empty payload list means a full bind. A NavTarget.Home payload only refreshes the selection
        // background and the frequency text, and keeps the listeners and the name and index from
        // the earlier full bind.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            // The item is looked up once because every payload in the list refers to this same
            // position.
            FmAmItem item = getItems().get(position);
            for (Object payload : payloads) {
                if (payload instanceof NavTarget.Home) {
                    BandItemBinding binding = holder.binding;
                    binding.ivSelBg.setSelected(item.isPlaying());
                    if (item.isPlaying()) {
                        playingPosition = position;
                    }
                    // With mhzMode true the text is the formatter output plus " MHz", and with it
                    // false the suffix is " KHz".
                    String mHzString = FrequencyFormatter.format(mhzMode, item.getCoreData().getFreq())
                            + (mhzMode ? " MHz" : " KHz");
                    binding.tvFreq.setText(mHzString);
                    // A resolved name is only used in MHz mode, and a null or blank name leaves
                    // the frequency text in place.
                    if (mhzMode) {
                        FreqSource resolver = nameResolver;
                        if (resolver != null) {
                            String name = resolver.getFreqName(item.getCoreData().getFreq());
                            if (name != null && !StringsKt.isBlank(name)) {
                                binding.tvFreq.setText(name);
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public BandItemBinding onCreateBinding(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.band_item_view, parent, false);
        ConstraintLayout root = (ConstraintLayout) view;
        // Each successful lookup moves missingId on to the next view, so when a lookup fails it
        // still names the first view that was not found.
        int missingId = R.id.iv_sel_bg;
        ImageView ivSelBg = (ImageView) ViewUtils.findViewByIdRecursive(view, R.id.iv_sel_bg);
        if (ivSelBg != null) {
            missingId = R.id.text_total;
            ConstraintLayout textTotal = (ConstraintLayout) ViewUtils.findViewByIdRecursive(view, R.id.text_total);
            if (textTotal != null) {
                missingId = R.id.tv_freq;
                MarqueeTextView tvFreq = (MarqueeTextView) ViewUtils.findViewByIdRecursive(view, R.id.tv_freq);
                if (tvFreq != null) {
                    missingId = R.id.tv_index;
                    TextView tvIndex = (TextView) ViewUtils.findViewByIdRecursive(view, R.id.tv_index);
                    if (tvIndex != null) {
                        missingId = R.id.tv_name;
                        MarqueeTextView tvName = (MarqueeTextView) ViewUtils.findViewByIdRecursive(view, R.id.tv_name);
                        if (tvName != null) {
                            return new BandItemBinding(root, root, ivSelBg, textTotal, tvFreq, tvIndex, tvName);
                        }
                    }
                }
            }
        }
        // For example, if tv_freq is absent, missingId is still R.id.tv_freq and the exception
        // message names that resource.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public void setItems(List<FmAmItem> list) {
        // Reset first because the old index may not exist in the new list.
        playingPosition = 0;
        getItems().clear();
        if (list != null) {
            getItems().addAll(list);
        }
        notifyDataSetChanged();
        // Rebuilt from scratch, so a null list leaves both the items and the set empty, and
        // duplicate frequencies in the list collapse to one entry.
        getSelectedFreqs().clear();
        if (list != null) {
            ArrayList<Integer> freqs = new ArrayList<>();
            for (FmAmItem item : list) {
                freqs.add(item.getCoreData().getFreq());
            }
            if (!freqs.isEmpty()) {
                getSelectedFreqs().addAll(freqs);
            }
        }
    }

    @Override
    public void onBindViewHolder(BaseAdapter.BaseViewHolder<BandItemBinding> holder, int position) {
        FmAmItem item = getItems().get(position);
        BandItemBinding binding = holder.binding;
        // The params can be null before the row is attached, and then the width is not applied.
        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        if (layoutParams != null) {
            layoutParams.width = itemWidth;
        }
        holder.itemView.setLayoutParams(layoutParams);
        // Position 0 shows "1".
        binding.tvIndex.setText(String.valueOf(position + 1));
        binding.ivSelBg.setSelected(item.isPlaying());

        String mHzString = FrequencyFormatter.format(mhzMode, item.getCoreData().getFreq())
                + (mhzMode ? " MHz" : " KHz");

        binding.tvFreq.setText(mHzString);

        if (mhzMode) {
            FreqSource resolver = nameResolver;
            if (resolver != null) {
                String name = resolver.getFreqName(item.getCoreData().getFreq());
                if (name != null && !StringsKt.isBlank(name)) {
                    binding.tvFreq.setText(name);
                }
            }
        }
        binding.tvName.setText(item.getCoreData().getName());
        if (item.isPlaying()) {
            playingPosition = position;
        }

        holder.itemView.setOnClickListener(v -> {
            // Tapping the row that is already playing does nothing. NO_POSITION is skipped because
            // the holder then has no valid index in the current data.
            if (holder.getAdapterPosition() != RecyclerView.NO_POSITION
                    && getItems().get(holder.getAdapterPosition()).isPlaying()) {
                //正在播放
                return;
            }
            Logger.logInfo(this, "hd.itemView ");
            if (holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                // The old playing item is cleared before the new one is set, so at most one item
                // carries the flag after a click.
                int playingIndex = findPlayingPosition();
                getItems().get(playingIndex).setPlaying(false);
                getItems().get(holder.getAdapterPosition()).setPlaying(true);
                // Both rows are notified with NavTarget.Home, so only their selection and frequency
                // text are rebound.
                notifyItemChanged(playingIndex, NavTarget.Home.instance);
                notifyItemChanged(holder.getAdapterPosition(), NavTarget.Home.instance);
                // The listener runs after the flags change and receives the newly playing item and
                // its position.
                BaseAdapter.ItemListener listener = onItemClickListener;
                if (listener != null) {
                    listener.onUiChange(getItems().get(holder.getAdapterPosition()), holder.getAdapterPosition(), null);
                }
                Logger.logInfo(this, "hd.itemView " + holder.getAdapterPosition());
            }
        });

        // A long click moves playback to the saved frequency, storing it on this item if it is not in the list yet
        holder.itemView.setOnLongClickListener(v -> {
            Logger.logInfo(this, "setOnLongClickListener ");
            if (holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                FreqSource resolver = nameResolver;
                if (resolver != null) {
                    // A negative saved frequency means there is nothing to move to.
                    int saveFreq = resolver.getSavedFreq();
                    if (saveFreq >= 0) {
                        int playingIndex = findPlayingPosition();
                        getItems().get(playingIndex).setPlaying(false);

                        int index = holder.getAdapterPosition();

                        // If the saved frequency is already in the list, the row holding it plays
                        // instead of the pressed row. For example, with rows at 100 and 200, a
                        // long click on row 0 with 200 saved sets index to 1. If no row matches,
                        // the pressed row plays.
                        if (getSelectedFreqs().contains(saveFreq)) {
                            Logger.logInfo(this, "contains freq =" + saveFreq);
                            if (getItems().get(index).getCoreData().getFreq() != saveFreq) {
                                int entryIndex = -1;
                                for (int i = 0; i < getItems().size(); i++) {
                                    if (getItems().get(i).getCoreData().getFreq() == saveFreq) {
                                        entryIndex = i;
                                        break;
                                    }
                                }
                                if (entryIndex != -1) {
                                    index = entryIndex;
                                }
                            }
                        } else {
                            //修改内容
                            Logger.logInfo(this, "no contains freq =" + saveFreq);
                            // Otherwise the pressed row takes the saved frequency, and the set
                            // swaps the old value for the new one. For example, a row at 100 with
                            // 300 saved leaves the set holding 300 instead of 100.
                            getSelectedFreqs().add(saveFreq);
                            getSelectedFreqs().remove(getItems().get(index).getCoreData().getFreq());
                            getItems().get(index).getCoreData().setFreq(saveFreq);
                        }

                        getItems().get(index).setPlaying(true);
                        // The old and new playing rows are both rebound, and this also covers the
                        // case where they are the same row.
                        notifyItemChanged(playingIndex, NavTarget.Home.instance);
                        notifyItemChanged(index, NavTarget.Home.instance);
                    }
                }
            }
            // Returning true consumes the long press, so the click listener does not also fire.
            return true;
        });
    }

    /**
     * Returns playingPosition when it is in range and that item still plays. Otherwise it returns
     * the first playing item, or 0 if none plays. For example, a cached 5 with three items falls
     * back to the scan.
     */
    public final int findPlayingPosition() {
        int size = getItems().size();
        if (playingPosition < 0 || size <= playingPosition || !getItems().get(playingPosition).isPlaying()) {
            for (int i = 0; i < getItems().size(); i++) {
                if (getItems().get(i).isPlaying()) {
                    return i;
                }
            }
            return 0;
        }
        return playingPosition;
    }

    public final HashSet<Integer> getSelectedFreqs() {
        return selectedFreqsLazy.getValue();
    }
}
