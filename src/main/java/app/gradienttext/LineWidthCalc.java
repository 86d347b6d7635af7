/*
 * Returns baseWidth plus the given line's width, e.g. 20 plus a 55-pixel line gives 75.
 */
package app.gradienttext;

import android.text.StaticLayout;

import u0.d_2;

public final class LineWidthCalc {
    public static float compute(StaticLayout staticLayout, int line, float baseWidth) {
        d_2.f(staticLayout);
        return baseWidth + staticLayout.getLineWidth(line);
    }
}
