/*
 * Spaces the items of a four-column grid 10 pixels apart, and adds top spacing from the second row
 * on.
 */
package wallpaper.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

// 每行固定 4 列
public final class GridSpacingDecoration extends RecyclerView.ItemDecoration {

    public GridSpacingDecoration(int spanCount, int topSpace, int bottomSpace) {
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        u0.d_2.h(outRect, "outRect");
        u0.d_2.h(state, "state");
        int nums = 4;
        int position = parent.getChildAdapterPosition(view);
        //设置两侧的padding
        int finalWidth=10;
        // With integer division, columns 0 to 3 get left offsets of 10, 8, 5 and 3 and right
        // offsets of 2, 5 and 7, and column 3 is set to 10 below. A position of -1 gives column -1
        // here.
        int column = position % nums;
        outRect.left = finalWidth - column*finalWidth / nums;
        outRect.right = (column + 1)*finalWidth / nums;
        //设置不位于第一行的顶部padding
        if(position >= nums) {
            outRect.top = finalWidth;
        }
        if(column==3){
            outRect.right=finalWidth;
        }
    }
}
