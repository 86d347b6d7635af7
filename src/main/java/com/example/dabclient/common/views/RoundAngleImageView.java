/*
 * Clips the drawn image to a rectangle with rounded corners before the normal image drawing runs,
 * rebuilding the clip path on every draw.
 */
package com.example.dabclient.common.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** An image view whose picture is drawn with rounded corners (the DAB panel's logo). */
public class RoundAngleImageView extends AppCompatImageView {
    private final Path clip = new Path();

    public RoundAngleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // 12 dp turned into pixels, so the corner size looks the same on every screen: at a
        // density of 2.0 the radius is 24 px.
        float radius = 12 * getResources().getDisplayMetrics().density;
        // The same Path is reused on every draw, so it is cleared first; otherwise each frame's
        // rectangle would be added to the old ones.
        clip.reset();
        clip.addRoundRect(new RectF(0, 0, getWidth(), getHeight()), radius, radius, Path.Direction.CW);
        // Clipping before super.onDraw keeps the picture inside the rounded rectangle.
        canvas.clipPath(clip);
        super.onDraw(canvas);
    }
}
