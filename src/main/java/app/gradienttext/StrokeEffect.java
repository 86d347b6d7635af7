package app.gradienttext;

import android.car.uin.TideTextView;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;

/**
 * Ink style: when active, the text is drawn once as a thick stroke in its own colour and then
 * filled over it, so it looks heavier.
 */
public final class StrokeEffect extends MarqueeEffect {
    public float strokeWidth = 4.0f;

    @Override
    public void init(Context context, AttributeSet attributeSet, int i, TideTextView view, TypedArray typedArray) {
        this.view = view;
        if (typedArray != null) {
            this.strokeWidth = typedArray.getDimension(6, 4.0f);
        }
    }

    @Override
    public void draw(Canvas canvas) {
        if (this.active) {
            TextPaint paint = getView().getPaint();
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(this.strokeWidth);
            super.draw(canvas);
            paint.setStyle(Paint.Style.FILL);
        }
        super.draw(canvas);
    }
}
