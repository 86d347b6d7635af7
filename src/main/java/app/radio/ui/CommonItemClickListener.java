/*
 * Turns actions on CommonFragment's grid items into view model calls, choosing the call by the
 * action code.
 */
package app.radio.ui;

import app.base.BaseAdapter;
import app.dab.viewmodel.RadioViewModel;
import com.example.dabclient.common.bean.GridItem;

/**
 * 网格项目点击监听器
 * 处理GridItem的点击事件
 * - code=0: 停止搜索并播放该项
 * - code=1: 交给视图模型处理该项
 */
public final class CommonItemClickListener implements BaseAdapter.GridItemClickListener {
    public final CommonFragment owner;

    public CommonItemClickListener(CommonFragment fragment) {
        this.owner = fragment;
    }

    /**
     * Plain changes do nothing; this adapter's items are handled through onItemAction.
     */
    @Override
    public void onItemChanged(Object data) {

    }

    @Override
    public void onItemAction(Object data, Integer code, String info) {
        // The action is ignored if the data is not a GridItem, the code is null, or the code is
        // anything other than 0 or 1.
        Object original = data instanceof GridItem ? data : null;
        if (original != null) {
            if (code != null && code.intValue() == 0) {
                RadioViewModel viewModel = owner.getViewModel();
                // Processing is stopped before the item's core data is played, and the return
                // keeps code 0 out of the code 1 branch.
                viewModel.stopProcessing();
                viewModel.playProgram(((GridItem) original).getCoreData());
                return;
            }
            if (code != null && code.intValue() == 1) {
                CommonFragment fragment = owner;
                RadioViewModel viewModel = fragment.getViewModel();
                String tag = fragment.getTAG();
                u0.d_2.g(tag, "TAG");
                // The fragment's TAG is passed along with the item, so the view model receives
                // which fragment made the selection.
                viewModel.onItemSelected((GridItem) original, tag);
            }
        }
    }
}
