/*
 * Applies an announcement bitmask pushed through LiveData to the checkboxes of SettingFragment's
 * announcement adapter. Each SetItem becomes enabled when its value shares any bit with the mask,
 * and the list is redrawn only when at least one item's state flipped. The fragment must set
 * announcementAdapter before the first emission, or the null check fails.
 */
package app.radio.ui;

import android.widget.BaseExpandableListAdapter;

import app.band.adapter.SetItem;
import app.band.adapter.SettingsExpandableAdapter;
import androidx.lifecycle.Observer;
import app.storage.Logger;
import kotlin.jvm.internal.Intrinsics;
import java.util.Iterator;

public final class AnnouncementFlagUpdater<T> implements Observer {
    public final SettingFragment fragment;

    public AnnouncementFlagUpdater(SettingFragment settingFragment) {
        this.fragment = settingFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        Integer num = (Integer) obj;
        SettingsExpandableAdapter settingsExpandableAdapter = this.fragment.announcementAdapter;
        Intrinsics.checkNotNull(settingsExpandableAdapter);
        Iterator<SetItem> it = settingsExpandableAdapter.settingItems.iterator();
        boolean changed = false;
        while (it.hasNext()) {
            SetItem next = it.next();
            // Flags a change when an enabled item's bits are not all in the mask, or a disabled
            // item's bits meet it; mask 6 turns Alarm (1) off and Traffic (2) on.
            if ((next.value != (num.intValue() & next.value) && next.enabled) || ((num.intValue() & next.value) != 0 && !next.enabled)) {
                changed = true;
            }
            next.enabled = (next.value & num.intValue()) != 0;
        }
        Logger.logInfo(this.fragment, "announcementFlagEvent " + changed);
        if (changed) {
            BaseExpandableListAdapter baseExpandableListAdapter = this.fragment.announcementAdapter;
            if (baseExpandableListAdapter != null) {
                baseExpandableListAdapter.notifyDataSetChanged();
            }
        }
    }
}
