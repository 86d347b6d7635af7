/*
 * Holds a path, the paints and a three-step color ramp for drawing a shadow. The ramp comes from
 * one base color with falling alpha.
 */
package app.view.shadow;

import android.graphics.Paint;
import android.graphics.Path;

import androidx.core.graphics.ColorUtils;

public class ShadowDrawer {
    /**
     * The color arrays match their stop arrays in size: three entries for the radial stops and
     * four for the linear stops.
     */
    public static final int[] RADIAL_COLORS = new int[3];
    public static final float[] RADIAL_STOPS = {0f, 0.5f, 1f};
    public static final int[] LINEAR_COLORS = new int[4];
    public static final float[] LINEAR_STOPS = {0f, 0f, 0.5f, 1f};
    public final Path path = new Path();
    public Paint pathPaint;
    public final Paint shadowPaint;
    public final Paint fillPaint;
    public final Paint cornerPaint;
    public int startColor;
    public int midColor;
    public int endColor;

    public ShadowDrawer() {
        this.shadowPaint = new Paint();
        this.pathPaint = new Paint();

        // This runs before fillPaint and cornerPaint are created, so setBaseColor may touch only
        // shadowPaint and the color fields.
        setBaseColor(0xFF000000); // Black by default

        // A fully transparent color, so anything drawn with the path paint is invisible until its
        // color changes.
        pathPaint.setColor(0x00000000);

        fillPaint = new Paint(Paint.DITHER_FLAG);
        fillPaint.setStyle(Paint.Style.FILL);

        // Copies fillPaint's dither flag and fill style into a separate paint, so later changes to
        // one do not affect the other.
        cornerPaint = new Paint(fillPaint);
    }

    public void setBaseColor(int alphaColor) {
        // Only the alpha is replaced and the RGB is kept; for example, base 0xFF000000 gives start
        // 0x44000000, mid 0x14000000 and end 0x00000000.
        startColor = ColorUtils.setAlphaComponent(alphaColor, 68); // 26% opacity
        midColor = ColorUtils.setAlphaComponent(alphaColor, 20); // 8% opacity
        endColor = ColorUtils.setAlphaComponent(alphaColor, 0); // 0% opacity
        shadowPaint.setColor(startColor);
    }
}
