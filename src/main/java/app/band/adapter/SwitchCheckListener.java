/*
 * Handles one child switch of SettingsExpandableAdapter: on each toggle it logs the new state with
 * the item name, stores it in the adapter's settingItems at its fixed position, then hands the
 * whole list to the adapter's listener when one is set.
 */
package app.band.adapter;

import android.widget.CompoundButton;

import app.base.BaseAdapter;
import app.storage.Logger;

public final class SwitchCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final SettingsExpandableAdapter adapter;
    public final int position;

    public SwitchCheckListener(SettingsExpandableAdapter settingsExpandableAdapter, int position) {
        this.adapter = settingsExpandableAdapter;
        this.position = position;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        StringBuilder sb = new StringBuilder();
        sb.append("setOnCheckedChangeListener ");
        sb.append(isChecked);
        sb.append(" ");
        sb.append(this.adapter.settingItems.get(this.position).name);
        Logger.logDebug(this.adapter, sb.toString());
        // The index is applied to the adapter's current list, so a replaced list is updated at the
        // same position.
        this.adapter.settingItems.get(this.position).enabled = isChecked;
        BaseAdapter.GridItemClickListener gridItemClickListener = this.adapter.listener;
        if (gridItemClickListener != null) {
            gridItemClickListener.onItemChanged(this.adapter.settingItems);
        }
    }
}
