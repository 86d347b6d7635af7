/*
 * Refreshes the platform list for change events with code 4, except those whose notifier
 * collection already contains this fragment's tag.
 */
package app.radio.ui;

import android.widget.BaseExpandableListAdapter;

import app.storage.Carrier;

public final class ListChangeObserver<T> implements v1.p_2 {
    public final PlatformFragment owner;

    @Override
    public final void a(Object value) {
        Carrier change = (Carrier) value;
        if (change.code == 4 && !change.notifier.contains(owner.getTAG())) {
            BaseExpandableListAdapter adapter = owner.adapter;
            if (adapter != null) adapter.notifyDataSetChanged();
        }
    }

    public ListChangeObserver(PlatformFragment hd1) {
        this.owner = hd1;
    }
}
