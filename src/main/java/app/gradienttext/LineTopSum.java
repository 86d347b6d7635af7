/*
 * Returns the given line's top shifted by currentTop, e.g. a line top of 40 plus 10 gives 50.
 */
package app.gradienttext;

import android.text.StaticLayout;

import u0.d_2;

public final class LineTopSum {
    public static float compute(StaticLayout staticLayout, int line, int currentTop) {
        d_2.f(staticLayout);
        return staticLayout.getLineTop(line) + currentTop;
    }
}
