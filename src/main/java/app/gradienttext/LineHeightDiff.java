/*
 * Returns offsetY minus the layout's total height, which is positive when offsetY lies below the
 * text.
 */
package app.gradienttext;

import android.text.StaticLayout;

import u0.d_2;

public final class LineHeightDiff {
    public static int compute(StaticLayout staticLayout, int offsetY) {
        d_2.f(staticLayout);
        return offsetY - staticLayout.getHeight();
    }
}
