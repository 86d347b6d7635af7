/*
 * Routes grid actions from a PlatformFragment to its RadioViewModel: action 0 plays the item's
 * program, action 1 reports the item as selected under the fragment's TAG, and any other or null
 * action id does nothing. Data that is not a GridItem is ignored, and item changes are not
 * handled.
 */
package app.radio.ui;

import app.base.BaseAdapter;
import app.dab.viewmodel.RadioViewModel;
import kotlin.jvm.internal.Intrinsics;
import com.example.dabclient.common.bean.GridItem;

public final class GridItemActionListener implements BaseAdapter.GridItemClickListener {
    public final PlatformFragment fragment;

    public GridItemActionListener(PlatformFragment platformFragment) {
        this.fragment = platformFragment;
    }

    @Override
    public final void onItemAction(Object data, Integer actionId, String logInfo) {
        if (!(data instanceof GridItem)) {
            data = null;
        }
        GridItem gridItem = (GridItem) data;
        if (gridItem != null) {
            if (actionId == null || actionId.intValue() != 0) {
                if (actionId != null && actionId.intValue() == 1) {
                    RadioViewModel viewModel = this.fragment.getViewModel();
                    String tag = this.fragment.getTAG();
                    Intrinsics.checkNotNullExpressionValue(tag, "TAG");
                    viewModel.onItemSelected(gridItem, tag);
                    return;
                }
                return;
            }
            // Reached only for action id 0; stopProcessing is called before playProgram receives
            // the item's core data.
            RadioViewModel viewModel = this.fragment.getViewModel();
            viewModel.stopProcessing();
            viewModel.playProgram(gridItem.getCoreData());
        }
    }

    @Override
    public final void onItemChanged(Object data) {
    }
}
