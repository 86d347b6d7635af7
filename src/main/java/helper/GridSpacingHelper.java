package helper;

import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Lets a flung station strip come to rest at the start of a page of spanCount stations.
 */
public final class GridSpacingHelper extends LinearSnapHelper {
    public final int spanCount;

    public GridSpacingHelper(int spanCount) {
        this.spanCount = spanCount;
    }

    public void attachTo(RecyclerView recyclerView) {
        attachToRecyclerView(recyclerView);
    }

    @Override
    public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
        int target = super.findTargetSnapPosition(layoutManager, velocityX, velocityY);
        return target == RecyclerView.NO_POSITION ? target : target / spanCount * spanCount;
    }
}
