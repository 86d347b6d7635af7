/*
 * Repaints the whole expandable list of a CommonFragment each time the grid item flow emits a
 * GridItem, whichever item it is.
 */
package app.radio.ui;

import android.widget.BaseExpandableListAdapter;

import com.example.dabclient.common.bean.GridItem;
import androidx.lifecycle.Observer;
/**
 * 单个网格项目变更观察器
 * 处理单个GridItem的变更事件
 * - 刷新整个适配器
 */
public final class ItemChangeObserver<T> implements Observer {
    public final CommonFragment owner;

    public ItemChangeObserver(CommonFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void onChanged(Object value) {
        GridItem gridItem = (GridItem) value;
        BaseExpandableListAdapter adapter = owner.adapter;
        // Emissions that arrive before initViews sets the adapter are dropped.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

    }
}
