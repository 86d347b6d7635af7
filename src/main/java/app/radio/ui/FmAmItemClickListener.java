/*
 * Tunes to an FM/AM item when the adapter reports a UI change on it, unless checkPresetScan(true)
 * returns true. Processing is stopped before tuning, and the item's core data is passed along with
 * the current FM-scanning flag. Item events and values of other types are ignored.
 */
package app.radio.ui;

import com.example.dabclient.common.bean.FmAmItem;
import com.example.dabclient.fragment.RadioFragment;

import app.base.BaseAdapter;

import app.dab.viewmodel.RadioViewModel;
import app.storage.Logger;

public final class FmAmItemClickListener implements BaseAdapter.ItemListener {
    public final RadioFragment fragment;

    @Override
    public void onItemEvent(Object value) {
    }

    @Override
    public void onUiChange(Object value, Integer mode, String label) {
        Logger.logInfo(this, "hd.itemView onUiChange " + value + " " + fragment.getViewModel().getData().currentFmAmItem);

        FmAmItem item = (value instanceof FmAmItem ? (FmAmItem) value : null);
        if (item != null) {
            if (!fragment.getViewModel().checkPresetScan(true)) {
                RadioViewModel centralVm = fragment.getViewModel();

                centralVm.stopProcessing();
                Logger.logInfo(item, "hd.itemView coreData " + item.getCoreData());
                centralVm.tuneFmAm(item.getCoreData(), fragment.getViewModel().getData().isFmScanning);
            }
        }
    }

    public FmAmItemClickListener(RadioFragment hd1) {
        this.fragment = hd1;
    }
}
