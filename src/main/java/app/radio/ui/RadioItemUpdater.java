/*
 * Refreshes RadioFragment when a Carrier carrying an FmAmItem arrives. It closes the loading
 * dialog, marks the collection menu, and moves the band list's playing and love state to the last
 * row holding the same programme. It then scrolls that row into view and rewrites the seek bar,
 * frequency, band label, PS name and radio text. Carriers whose arg1 is not an FmAmItem only close
 * the dialog.
 */
package app.radio.ui;

import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.band.adapter.BandListAdapter;
import app.band.adapter.NavTarget;
import kotlin.collections.CollectionsKt;
import androidx.lifecycle.Observer;
import app.radio.databinding.RadioBinding;
import app.storage.AppStateFlows;
import app.storage.Carrier;
import app.storage.FrequencyFormatter;
import app.storage.Logger;
import kotlin.jvm.internal.Intrinsics;
import app.gradienttext.StringBuilderFactory;
import com.example.dabclient.common.bean.FmAmItem;
import com.example.dabclient.fragment.RadioFragment;

import java.util.Iterator;
import java.util.Locale;

public final class RadioItemUpdater<T> implements Observer {
    public final RadioFragment fragment;

    public RadioItemUpdater(RadioFragment radioFragment) {
        this.fragment = radioFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        Carrier carrier = (Carrier) obj;
        // The dialog is cancelled for any carrier, before its payload is checked.
        if (this.fragment.getLoadingDialog().showing) {
            this.fragment.getLoadingDialog().cancel();
        }
        Object obj2 = carrier.arg1;
        if (!(obj2 instanceof FmAmItem)) {
            obj2 = null;
        }
        FmAmItem fmAmItem = (FmAmItem) obj2;
        if (fmAmItem != null) {
            ViewGroup viewGroup = ((RadioBinding) this.fragment.getBinding()).radioMenuCollection;
            Intrinsics.checkNotNullExpressionValue(viewGroup, "bd.radioMenuCollection");
            Boolean isLove = fmAmItem.isLove();
            // isLove must be non-null on incoming items; a null fails here before any list or text
            // update.
            Intrinsics.checkNotNull(isLove);
            viewGroup.setSelected(isLove.booleanValue());
            int i2 = -1;
            BandListAdapter bandListAdapter = this.fragment.adapter;
            if (bandListAdapter != null) {
                Intrinsics.checkNotNullParameter(fmAmItem, "bean");
                Iterator<FmAmItem> it = bandListAdapter.getItems().iterator();
                int position = 0;
                // keeps the index of the last item of the same programme
                int indexAtLast = -1;
                while (it.hasNext()) {
                    FmAmItem fmAmItem2 = it.next();
                    int indexAtNext = position + 1;
                    // Guards the running index against int overflow, throwing instead of wrapping
                    // to a negative position.
                    if (position < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    if (fmAmItem2.getCoreData().isSameProgramme(fmAmItem.getCoreData())) {
                        indexAtLast = position;
                    }
                    position = indexAtNext;
                }
                // An empty list skips the row updates but still reaches the scroll and text steps
                // with indexAtLast at -1.
                if (!bandListAdapter.getItems().isEmpty()) {
                    int playingPos = bandListAdapter.playingPosition;
                    // The old playing row is cleared first, so when it is also the matched row,
                    // the incoming playing state is the one that sticks.
                    bandListAdapter.getItems().get(playingPos).setPlaying(false);
                    NavTarget navTarget = NavTarget.Home.instance;
                    bandListAdapter.notifyItemChanged(playingPos, navTarget);
                    if (indexAtLast == -1) {
                        Logger.logError(bandListAdapter, "updateByData() no match " + fmAmItem);
                    } else {
                        FmAmItem fmAmItem1 = bandListAdapter.getItems().get(indexAtLast);
                        fmAmItem1.setPlaying(fmAmItem.isPlaying());
                        fmAmItem1.setLove(fmAmItem.isLove());
                        bandListAdapter.notifyItemChanged(indexAtLast, navTarget);
                    }
                }
                RecyclerView recyclerView = ((RadioBinding) this.fragment.getBinding()).bandViewPage;
                Intrinsics.checkNotNullExpressionValue(recyclerView, "bd.bandViewPage");
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                // A layout manager that is not a GridLayoutManager counts as not visible, so the
                // list always scrolls to indexAtLast.
                GridLayoutManager gridLayoutManager = (GridLayoutManager) (!(layoutManager instanceof GridLayoutManager) ? null : layoutManager);
                // Visible means the row lies within the first and last visible positions, both
                // inclusive; with rows 4 to 11 on screen, a match at 11 needs no scroll.
                boolean isVisible = gridLayoutManager != null && gridLayoutManager.findFirstVisibleItemPosition() <= indexAtLast && indexAtLast <= gridLayoutManager.findLastVisibleItemPosition();
                if (!isVisible) {
                    ((RadioBinding) this.fragment.getBinding()).bandViewPage.scrollToPosition(indexAtLast);
                }
                // i2 stays -1 when the fragment has no adapter or no row matched, and it feeds the
                // band label below.
                i2 = indexAtLast;
            }
            SeekBar seekBar = ((RadioBinding) this.fragment.getBinding()).customSeekBar;
            Intrinsics.checkNotNullExpressionValue(seekBar, "bd.customSeekBar");
            // Seek bar and frequency text follow the item's own frequency, whether or not a list
            // row matched.
            seekBar.setProgress(this.fragment.getViewModel().getFreqProgress(fmAmItem.getCoreData().getFreq()));
            TextView textView = ((RadioBinding) this.fragment.getBinding()).radioMainFreq;
            Intrinsics.checkNotNullExpressionValue(textView, "bd.radioMainFreq");
            textView.setText(FrequencyFormatter.format(this.fragment.getViewModel().getData().isFmScanning, fmAmItem.getCoreData().getFreq()));
            TextView textView2 = ((RadioBinding) this.fragment.getBinding()).radioBandText;
            Intrinsics.checkNotNullExpressionValue(textView2, "bd.radioBandText");
            boolean isFm = this.fragment.getViewModel().getData().isFmScanning;
            // The suffix is the one-based row number: a match at index 2 gives -3, so the label
            // reads FM-3 or AM-3; with no match the label is just FM or AM.
            String indexSuffix = i2 != -1 ? StringBuilderFactory.create("-").append(i2 + 1).toString() : "";
            textView2.setText(isFm ? String.format(Locale.getDefault(), "FM%s", indexSuffix)
                    : String.format(Locale.getDefault(), "AM%s", indexSuffix));
            // PS name is set only while FM scanning; on AM the field keeps whatever it showed
            // before.
            if (this.fragment.getViewModel().getData().isFmScanning) {
                TextView textView3 = ((RadioBinding) this.fragment.getBinding()).tvPsName;
                Intrinsics.checkNotNullExpressionValue(textView3, "bd.tvPsName");
                String psName = null;
                Carrier carrier2 = (Carrier) AppStateFlows.getQuaternaryCarrierFlow().getValue();
                // The PS text from the quaternary carrier flow is shown only when that carrier's
                // code equals the item's frequency; a null carrier or another frequency blanks the
                // field.
                if (carrier2 != null && carrier2.code == fmAmItem.getCoreData().getFreq()) {
                    Carrier carrier3 = (Carrier) AppStateFlows.getQuaternaryCarrierFlow().getValue();
                    if (carrier3 != null) {
                        psName = carrier3.msg;
                    }
                } else {
                    psName = "";
                }
                textView3.setText(psName);
            }
            TextView textView4 = ((RadioBinding) this.fragment.getBinding()).tvRtName;
            Intrinsics.checkNotNullExpressionValue(textView4, "bd.tvRtName");
            // Radio text is cleared on every item change, for FM and AM alike.
            textView4.setText("");
        }
    }
}
