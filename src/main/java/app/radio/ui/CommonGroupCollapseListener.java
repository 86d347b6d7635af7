/*
 * Records in the CommonFragment's adapter that a group was collapsed, so the adapter's expansion
 * state follows what the user does.
 */
package app.radio.ui;

import android.widget.ExpandableListView;

import app.band.adapter.ChannelGridAdapter2;

/**
 * 分组折叠监听器
 * 跟踪哪些分组当前是折叠状态
 * - 在adapter中记录折叠状态
 */
public final class CommonGroupCollapseListener implements ExpandableListView.OnGroupCollapseListener {
    public final CommonFragment owner;

    public CommonGroupCollapseListener(CommonFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public final void onGroupCollapse(int groupPosition) {
        // 更新adapter中的组展开状态
        ChannelGridAdapter2 adapter = owner.adapter;
        // Collapse events that arrive before initViews has set the adapter are dropped.
        if (adapter != null) {
            adapter.setGroupExpanded(false, groupPosition);
        }
    }
}
