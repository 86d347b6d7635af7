/*
 * Refreshes a CommonFragment's expandable list when the primary carrier flow publishes a Carrier
 * with code 4 whose notifier does not contain the fragment's TAG.
 */
package app.radio.ui;

import android.widget.BaseExpandableListAdapter;

import androidx.lifecycle.Observer;
import app.storage.Carrier;

/**
 * 适配器刷新观察器
 * 监听主要数据更新事件，并在需要时刷新适配器
 * 避免不必要的刷新，只在真正需要时更新UI
 */
public final class AdapterRefreshObserver<T> implements Observer {
    public final CommonFragment owner;

    public AdapterRefreshObserver(CommonFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void onChanged(Object value) {

        // Any other code is ignored, and so is a code-4 change whose notifier already names this
        // fragment's TAG.
        Carrier carrier = (Carrier) value;
        // 只有在必要时才刷新，避免不必要的更新
        if (carrier.code == 4 &&
                !(carrier.notifier.contains(owner.getTAG()))) {
            BaseExpandableListAdapter adapter = owner.adapter;
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }


    }
}
