/*
 * Returns lastHeight minus the top of the given line, e.g. 100 minus a line top of 40 gives 60.
 */
package app.gradienttext;

import android.text.StaticLayout;

import u0.d_2;

public final class LineTopDiff {
    public static float compute(StaticLayout staticLayout, int position, int lastHeight) {
        d_2.f(staticLayout);
        return lastHeight - staticLayout.getLineTop(position);
    }
}
