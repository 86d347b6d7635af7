/*
 * Loads new group titles and per-group grid items into the platform adapter, then posts an
 * ExpandGroupsTask to reopen the remembered groups. arg1 is used only if it is a mutable list, and
 * arg2 only if it is a Java map or a mutable Kotlin map; otherwise each becomes null. Titles and
 * items are replaced only when the list is present. The expand task is posted even when the
 * adapter is missing.
 */
package app.radio.ui;

import app.band.adapter.ChannelGridAdapter2;

import com.example.dabclient.common.bean.GridItem;

import app.radio.binding.PlatformBinding;

import app.storage.Carrier;

import java.util.List;
import java.util.Map;

public final class GridListObserver<T> implements v1.p_2 {
    public final PlatformFragment owner;

    @Override
    public final void a(Object value) {
        Carrier change = (Carrier) value;
        ChannelGridAdapter2 adapter = owner.adapter;
        if (adapter != null) {
            Object arg = change.arg1;
            List<String> groups = (List<String>) (kotlin.jvm.internal.TypeIntrinsics.isMutableList(arg) ? arg : null);
            Object arg2 = change.arg2;
            Map<String, List<GridItem>> result = (Map<String, List<GridItem>>) (arg2 instanceof Map && (!(arg2
                    instanceof kotlin.jvm.internal.markers.KMappedMarker) || arg2 instanceof kotlin.jvm.internal.markers.KMutableMap) ? arg2 : null);
            if (groups != null) {
                adapter.groupTitles.clear();
                adapter.groupTitles.addAll(groups);
                adapter.gridItems.clear();
                u0.d_2.f(result);
                adapter.gridItems.putAll(result);
                adapter.notifyDataSetChanged();
            }
        }

        PlatformBinding bd = (PlatformBinding) owner.getBinding();
        bd.ensembleLabelList.post(new ExpandGroupsTask(this));
    }

    public GridListObserver(PlatformFragment platformFragment) {
        this.owner = platformFragment;
    }
}
