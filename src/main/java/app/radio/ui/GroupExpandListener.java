/*
 * Passes the index of each group the user expands to the platform adapter's setGroupExpanded and
 * logs it. The log line is written even when there is no adapter.
 */
package app.radio.ui;

import android.widget.ExpandableListView;

import app.band.adapter.ChannelGridAdapter2;

import app.storage.Logger;

public final class GroupExpandListener implements ExpandableListView.OnGroupExpandListener {
    public final PlatformFragment owner;

    @Override
    public final void onGroupExpand(int it) {
        ChannelGridAdapter2 adapter = owner.adapter;
        if (adapter != null) adapter.setGroupExpanded(true, it);

        String TAG = owner.getTAG();
        u0.d_2.g(TAG, "TAG");
        Logger.logInfo(TAG, "setOnGroupExpandListener expandGroupTrack=true ,it=" + it);
    }

    public GroupExpandListener(PlatformFragment platform) {
        this.owner = platform;
    }
}
