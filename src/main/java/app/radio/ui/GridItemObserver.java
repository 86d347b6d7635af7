/*
 * Refreshes the platform fragment's expandable list whenever a GridItem arrives. The value is only
 * cast, so a value of another type fails; without an adapter nothing happens.
 */
package app.radio.ui;

import android.widget.BaseExpandableListAdapter;

import com.example.dabclient.common.bean.GridItem;

public final class GridItemObserver<T> implements v1.p_2 {
    public final PlatformFragment owner;

    @Override
    public final void a(Object value) {
        GridItem item = (GridItem) value;
        BaseExpandableListAdapter adapter = owner.adapter;
        if (adapter != null) adapter.notifyDataSetChanged();
    }

    public GridItemObserver(PlatformFragment hd1) {
        this.owner = hd1;
    }
}
