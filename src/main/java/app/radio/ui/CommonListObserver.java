/*
 * Replaces the groups shown by a CommonFragment with the contents of a Carrier from the secondary
 * carrier flow. In that Carrier, arg1 holds the group titles and arg2 maps each title to its grid
 * items.
 */
package app.radio.ui;

import app.band.adapter.ChannelGridAdapter2;
import app.storage.Carrier;
import com.example.dabclient.common.bean.GridItem;
import androidx.lifecycle.Observer;
import java.util.List;
import java.util.Map;

public final class CommonListObserver<T> implements Observer {
    public final CommonFragment owner;

    public CommonListObserver(CommonFragment fragment) {
        this.owner = fragment;
    }
    @Override
    public void onChanged(Object value) {
        Carrier carrier = (Carrier)value;
        ChannelGridAdapter2 adapter = this.owner.adapter;
        if (adapter != null) {
            Object arg1 = carrier.arg1;
            // Kotlin's TypeIntrinsics check accepts plain Java lists but rejects lists marked
            // read-only, and the map test below does the same for maps. Anything rejected becomes
            // null.
            List<String> list = kotlin.jvm.internal.TypeIntrinsics.isMutableList(arg1) ? (List<String>)arg1 : null;
            Object arg2 = carrier.arg2;
            Map<String, List<GridItem>> map = arg2 instanceof Map && (!(arg2 instanceof kotlin.jvm.internal.markers.KMappedMarker) || arg2 instanceof kotlin.jvm.internal.markers.KMutableMap)
                    ? ((Map<String, List<GridItem>>)arg2) : null;
            // Only a usable title list triggers the swap. The adapter's own collections are
            // cleared and refilled rather than replaced, so the adapter keeps the same instances.
            if (list != null) {
                adapter.groupTitles.clear();
                adapter.groupTitles.addAll(list);
                adapter.gridItems.clear();
                u0.d_2.f(map);
                adapter.gridItems.putAll(map);
                adapter.notifyDataSetChanged();
            }
        }

    }
}
