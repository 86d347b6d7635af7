/*
 * Records in the CommonFragment's adapter that a group was expanded, mirroring the collapse
 * listener.
 */
package app.radio.ui;

import android.widget.ExpandableListView;

import app.band.adapter.ChannelGridAdapter2;

/**
 * 分组展开监听器
 * 跟踪哪些分组当前是展开状态
 * - 在adapter中记录展开状态
 */
public final class CommonGroupExpandListener implements ExpandableListView.OnGroupExpandListener {
    public final CommonFragment owner;

    public CommonGroupExpandListener(CommonFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public final void onGroupExpand(int groupPosition) {


        ChannelGridAdapter2 adapter = owner.adapter;
        // With no adapter yet, the event is dropped and the expansion is not recorded.
        if (adapter != null) {
            adapter.setGroupExpanded(true, groupPosition);
        }

    }
}
