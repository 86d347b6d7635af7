/*
 * Outlines a TideTextView's text while active by calling super.draw twice. The first call uses a
 * stroked paint, an outline text color and a glow, and the second comes after the fill style, the
 * original colors and a cleared shadow are restored. init reads the stroke width and an optional
 * color resource. setActive resets the paint before passing the flag on, so no stroke or glow is
 * left behind.
 */
package app.gradienttext;

import android.car.uin.TideTextView;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;

import u0.d_2;

public final class OutlineEffect extends MarqueeEffect {
    public int colorResId = -1;

    @Override
    public void init(Context context, AttributeSet attributeSet, int i, TideTextView view, TypedArray typedArray) {
        this.view = view;
        if (typedArray != null) {
            // Index 6 gives the stroke width, 8 pixels by default. Index 5 gives the outline color
            // resource, and -1 means none.
            getTextPaint().setStrokeWidth(typedArray.getDimension(6, 8.0f));
            this.colorResId = typedArray.getResourceId(5, -1);
        }
    }

    @Override
    public void draw(Canvas canvas) {
        if (this.active) {
            ColorStateList textColors = getView().getTextColors();
            getTextPaint().setStyle(Paint.Style.STROKE);
            int i2;
            // If no resource is set, the average of the text color's RGB picks the outline: (40,
            // 40, 40) averages 40, which is below 128, so a light outline is used.
            int textColor = textColors.getDefaultColor();
            if (this.colorResId != -1) {
                i2 = getView().getResources().getColorStateList(this.colorResId).getDefaultColor();
            } else if ((Color.red(textColor) + Color.green(textColor) + Color.blue(textColor)) / 3 < 128) {
                // dark text gets a light outline, anything else a dark one
                i2 = Color.argb(200, 255, 255, 255);
            } else {
                i2 = Color.argb(200, 0, 0, 0);
            }
            getView().setTextColor(i2);
            // The glow radius is a fifth of the text size, so 40-pixel text gets a radius of 8.
            getTextPaint().setShadowLayer(getTextPaint().getTextSize() / 5.0f, 0.0f, 0.0f, i2);
            super.draw(canvas);
            getTextPaint().setStyle(Paint.Style.FILL);
            // The whole ColorStateList is put back, not just the default color read above.
            getView().setTextColor(textColors);
            getTextPaint().setShadowLayer(0.0f, 0.0f, 0.0f, 0);
        }
        // This call draws the normal fill over the stroked pass, and it is the only call when
        // inactive.
        super.draw(canvas);
    }

    @Override
    public void setActive(boolean z) {
        getTextPaint().setStyle(Paint.Style.FILL);
        getTextPaint().setShadowLayer(0.0f, 0.0f, 0.0f, 0);
        super.setActive(z);
    }

    public final Paint getTextPaint() {
        TextPaint paint = getView().getPaint();
        d_2.g(paint, "mView.paint");
        return paint;
    }
}
