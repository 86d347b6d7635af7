/*
 * A frame layout that keeps at most one child visible, chosen by index. The starting index comes
 * from a styled attribute and is applied once inflation finishes.
 */
package android.car.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import ui.compat.AttrIds;

public class ButtonGroup extends FrameLayout {
    public boolean inflated;
    public int selectedIndex;

    public ButtonGroup(Context context) {
        super(context);
        this.selectedIndex = 0;
        this.inflated = false;
    }

    public ButtonGroup(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public ButtonGroup(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        this.selectedIndex = 0;
        this.inflated = false;
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, AttrIds.progressBarAttrs, i, 0);
        // Reads slot 0 of the styled attribute array as the starting index, with 0 as the default,
        // and recycles the array right after.
        this.selectedIndex = obtainStyledAttributes.getInt(0, 0);
        obtainStyledAttributes.recycle();
    }

    @Override // android.view.ViewGroup, android.view.View
    public void onFinishInflate() {
        // This runs while inflated is still false, so the guard in setSelectedIndex applies the
        // initial index even though it equals the stored value.
        setSelectedIndex(this.selectedIndex);
        super.onFinishInflate();
        this.inflated = true;
    }

    // Shows only the child at the given index; the others stay invisible.
    public void setSelectedIndex(int i) {
        // After inflation, passing the current index again does nothing, and an index outside
        // 0..childCount-1 hides every child.
        if (!this.inflated || i != this.selectedIndex) {
            this.selectedIndex = i;
            int childCount = getChildCount();
            for (int i2 = 0; i2 < childCount; i2++) {
                getChildAt(i2).setVisibility(i2 == i ? 0 : 4);
            }
        }
    }
}
