/*
 * Re-expands each group index that the platform adapter keeps in expandedGroups, and logs each
 * attempt. GridListObserver posts this task to ensembleLabelList, so it runs on a later pass of
 * the UI queue, after the adapter has been refilled. Indices at or past the current group count
 * are skipped but still logged.
 */
package app.radio.ui;

import app.band.adapter.ChannelGridAdapter2;

import app.radio.binding.PlatformBinding;

import app.storage.Logger;

public final class ExpandGroupsTask implements Runnable {
    public final GridListObserver owner;

    @Override
    public final void run() {
        ChannelGridAdapter2 adapter = owner.owner.adapter;
        if (adapter != null) {
            Iterable index = adapter.expandedGroups;
            if (index != null) {
                for (Number number : (Iterable<Number>) index) {
                    int i = number.intValue();
                    ChannelGridAdapter2 adapter2 = owner.owner.adapter;
                    // The group count reads as 0 when the adapter is gone, so nothing is expanded
                    // then.
                    if (i < (adapter2 != null ? adapter2.getGroupCount() : 0)) {
                        PlatformBinding bd = (PlatformBinding) owner.owner.getBinding();
                        bd.ensembleLabelList.expandGroup(i);
                    }
                    String TAG = owner.owner.getTAG();
                    u0.d_2.g(TAG, "TAG");
                    ChannelGridAdapter2 adapter3 = owner.owner.adapter;
                    // The count is logged as null when the adapter is missing.
                    Logger.logInfo(TAG, "ensembleLabelList expandGroup=" + i + " ,groupCount=" +
                            (adapter3 != null ? Integer.valueOf(adapter3.getGroupCount()) : null));
                }
            }
        }
    }

    public ExpandGroupsTask(GridListObserver listener) {
        this.owner = listener;
    }
}
