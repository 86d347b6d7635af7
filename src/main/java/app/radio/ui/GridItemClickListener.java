/*
 * Handles actions on collect-list grid items. Type 0 stops processing and plays the item's
 * programme; type 1 passes the item and the fragment tag to onItemSelected and then resyncs the
 * list. Values that are not GridItems, null or other types, and change events do nothing.
 */
package app.radio.ui;

import com.example.dabclient.common.bean.GridItem;

import app.base.BaseAdapter;

import app.dab.viewmodel.RadioViewModel;

public final class GridItemClickListener implements BaseAdapter.GridItemClickListener {
    public final CollectFragment owner;

    @Override
    public void onItemChanged(Object obj) {
    }

    @Override
    public void onItemAction(Object value, Integer type, String label) {
        Object item = (value instanceof GridItem ? value : null);
        if (item != null) {
            if (type != null && type == 0) {
                RadioViewModel centralVm = owner.getViewModel();

                centralVm.stopProcessing();
                centralVm.playProgram(((GridItem) item).getCoreData());
            } else if (type != null && type == 1) {
                RadioViewModel centralVm = owner.getViewModel();
                String tag = owner.getTAG();
                u0.d_2.g(tag, "TAG");
                centralVm.onItemSelected((GridItem) item, tag);

                owner.syncList();
            }
        }
    }

    public GridItemClickListener(CollectFragment hd1) {
        this.owner = hd1;
    }
}
