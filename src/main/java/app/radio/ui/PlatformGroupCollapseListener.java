/*
 * Marks a group as collapsed in the PlatformFragment's adapter and logs its position.
 */
package app.radio.ui;

import android.widget.ExpandableListView;

import app.band.adapter.ChannelGridAdapter2;
import app.storage.Logger;

public final class PlatformGroupCollapseListener implements ExpandableListView.OnGroupCollapseListener {
    public final PlatformFragment owner;

    public PlatformGroupCollapseListener(PlatformFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public final void onGroupCollapse(int groupPosition) {
        ChannelGridAdapter2 adapter = owner.adapter;
        if (adapter != null) {
            adapter.setGroupExpanded(false, groupPosition);
        }
        // The log line is written even when there is no adapter and nothing was recorded.
        Logger.logInfo(owner.getTAG(), "setOnGroupCollapseListener expandGroupTrack=false ,it=" + groupPosition);
    }
}
