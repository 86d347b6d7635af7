/*
 * Gives a TideTextView's text a colored glow while active by setting a shadow layer on the view's
 * paint before super.draw. The color comes from an optional resource read in init, or else the
 * default set in the constructor. setActive clears the shadow, since the layer stays on the paint
 * between draws.
 */
package app.gradienttext;

import android.car.uin.TideTextView;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;

import u0.d_2;

public final class ShadowEffect extends MarqueeEffect {
    public int colorResId;
    public int shadowColor;

    public ShadowEffect() {
        this.colorResId = -1;
        this.shadowColor = -16711936;
    }

    @Override
    public void init(Context context, AttributeSet attributeSet, int i, TideTextView view, TypedArray typedArray) {
        this.view = view;
        if (typedArray != null) {
            this.colorResId = typedArray.getResourceId(5, -1);
        }
    }

    @Override
    public void draw(Canvas canvas) {
        if (this.active) {
            int i = this.colorResId;
            if (i != -1) {
                // The resource color is looked up again on every active draw and replaces the
                // default.
                this.shadowColor = getView().getResources().getColorStateList(i).getDefaultColor();
            }
            // The radius is a third of the text size, so 30-pixel text gets a radius of 10.
            getTextPaint().setShadowLayer(getTextPaint().getTextSize() / 3, 0.0f, 0.0f, this.shadowColor);
        }
        super.draw(canvas);
    }

    @Override
    public void setActive(boolean z) {
        getTextPaint().setShadowLayer(0.0f, 0.0f, 0.0f, 0);
        super.setActive(z);
    }

    public final Paint getTextPaint() {
        TextPaint paint = getView().getPaint();
        d_2.g(paint, "mView.paint");
        return paint;
    }
}
