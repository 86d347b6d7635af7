/*
 * Lets RecyclerView's DiffUtil work out how two GridItem lists differ. Two items are the same item
 * when the old core data is non-null and isSameProgramme accepts the new core data. A matched pair
 * counts as unchanged only if the isPlaying values are equal, the isLove values pass u0.d_2.c and
 * the programme check holds again.
 */
package app.storage;

import androidx.recyclerview.widget.DiffUtil;

import com.ex.dabclient.pad.SimpleAudioProgramInfo;
import com.example.dabclient.common.bean.GridItem;

import java.util.List;

public final class GridItemDiffCallback extends DiffUtil.Callback {
    public final List<GridItem> oldList;
    public final List<GridItem> newList;

    public GridItemDiffCallback(List<GridItem> oldList, List<GridItem> newList) {
        u0.d_2.h(oldList, "oldList");
        this.oldList = oldList;
        this.newList = newList;
    }

    @Override
    public int getOldListSize() {
        return this.oldList.size();
    }

    @Override
    public int getNewListSize() {
        return this.newList.size();
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        // DiffUtil calls this only for pairs that areItemsTheSame accepted, which there required
        // non-null old core data.
        GridItem oldItem = this.oldList.get(oldItemPosition);
        GridItem newItem = this.newList.get(newItemPosition);
        if (oldItem.isPlaying() == newItem.isPlaying() && u0.d_2.c(oldItem.isLove(), newItem.isLove())) {
            SimpleAudioProgramInfo coreData = oldItem.getCoreData();
            u0.d_2.f(coreData);
            if (coreData.isSameProgramme(newItem.getCoreData())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // A null old core data makes the pair different items, so DiffUtil treats it as a removal
        // plus an insertion.
        SimpleAudioProgramInfo coreData = this.oldList.get(oldItemPosition).getCoreData();
        return coreData != null && coreData.isSameProgramme(this.newList.get(newItemPosition).getCoreData());
    }

    @Override
    public Object getChangePayload(int oldItemPosition, int newItemPosition) {
        // Null means no partial payload, so the adapter rebinds a changed item in full.
        return null;
    }
}
