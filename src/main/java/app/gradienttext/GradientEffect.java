/*
 * Animates a horizontal color gradient over a TideTextView's text by setting a LinearGradient
 * shader on the view's paint and changing the shader's local matrix on each draw. init takes an
 * optional color array from the TypedArray and spaces the gradient stops evenly. draw builds the
 * shader when it is missing, then either slides it sideways (mode 0) or grows it from the middle
 * (mode 1), and schedules another redraw 100 to 149 ms later. setBounds forces the shader to be
 * rebuilt for a new width, and while visibility is anything but 0 the redraws stop being
 * scheduled.
 */
package app.gradienttext;

import android.car.uin.TideTextView;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import u0.d_2;

public final class GradientEffect extends MarqueeEffect {
    public Paint paint;
    public int translateX;
    public LinearGradient shader;
    public boolean isPressed;
    public int mode = 1;
    public Matrix localMatrix = new Matrix();
    public int[] colors = {855703296, -256, 855703296};
    /**
     * init rebuilds positions to the same length as colors, because LinearGradient needs the two
     * arrays to match.
     */
    public float[] positions = new float[0];
    /**
     * Mode 1 cycles this value from 0.1 up to just past 1.5, then starts again.
     */
    public float scale = 0.1f;
    /**
     * Starts true so that the first draw builds the shader.
     */
    public boolean needsShaderInit = true;

    @Override
    public void init(Context context, AttributeSet attributeSet, int i, TideTextView view, TypedArray typedArray) {
        if (typedArray != null) {
            // TypedArray index 0 may hold a color-array resource, and -1 means none was given, so
            // the default colors stay.
            int resourceId = typedArray.getResourceId(0, -1);
            if (resourceId != -1) {
                int[] intArray = context.getResources().getIntArray(resourceId);
                d_2.g(intArray, "context.resources.getIntArray(colorArrayRid)");
                this.colors = intArray;
            }
        }
        // evenly spaced gradient stops
        float length = 1.0f / (this.colors.length - 1);
        // With three colors the step is 0.5, so the loop writes stops 0, 0.5 and 1.
        this.positions = new float[this.colors.length];
        int length2 = this.colors.length - 1;
        if (length2 >= 0) {
            int i2 = 0;
            while (true) {
                int i3 = i2 + 1;
                this.positions[i2] = i2 * length;
                if (i3 > length2) {
                    break;
                }
                i2 = i3;
            }
        }
        this.view = view;
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        // When this flag is set, nothing is updated and no redraw is posted, so the animation
        // stays stopped until something else redraws the view.
        if (!this.isPressed) {
            if (this.needsShaderInit) {
                this.needsShaderInit = false;
                // This is the view's own paint, so the shader colors whatever is drawn with it.
                this.paint = getView().getPaint();
                int i = this.mode;
                if (i == 0) {
                    // Mode 0 spans from minus the width to 0 and mirrors outside that, so moving
                    // it right gives a repeating band.
                    this.shader = new LinearGradient(-((float) getView().getMeasuredWidth()), 0.0f, 0.0f, 0.0f, this.colors, this.positions, Shader.TileMode.MIRROR);
                } else if (i == 1) {
                    // Mode 1 spans the view's width, and the end colors are clamped beyond it.
                    this.shader = new LinearGradient(0.0f, 0.0f, (float) getView().getMeasuredWidth(), 0.0f, this.colors, this.positions, Shader.TileMode.CLAMP);
                }
                Paint paint = this.paint;
                if (paint != null) {
                    paint.setShader(this.shader);
                }
            }
            int i2 = this.mode;
            if (i2 == 0) {
                // For a width of 200 the step is 20. Once translateX passes 400 it jumps to -200,
                // and the sweep starts again from the left.
                this.translateX += getView().getMeasuredWidth() / 10;
                if (this.translateX > getView().getMeasuredWidth() * 2) {
                    this.translateX = -getView().getMeasuredWidth();
                }
                this.localMatrix.setTranslate((float) this.translateX, 0.0f);
            } else if (i2 == 1) {
                float f = this.scale + 0.1f;
                this.scale = f;
                if (f > 1.5f) {
                    this.scale = 0.1f;
                }
                Matrix matrix = this.localMatrix;
                float f2 = this.scale;
                // The pivot is the horizontal center, so the gradient stretches out from the
                // middle.
                matrix.setScale(f2, f2, ((float) getView().getMeasuredWidth()) / 2.0f, 0.0f);
            }
            LinearGradient linearGradient = this.shader;
            if (linearGradient != null) {
                linearGradient.setLocalMatrix(this.localMatrix);
            }
            TextView view = getView();
            kotlin.random.Random.Default random = kotlin.random.Random.Default;
            // nextLong(50) gives 0 to 49, so the next frame comes 100 to 149 ms later.
            view.postInvalidateDelayed(100 + random.nextLong(50L));
        }
    }

    @Override
    public void setBounds(int i, int i2, int i3, int i4) {
        // The gradient's end points depend on the measured width, so a size change must rebuild
        // the shader on the next draw.
        getView().sizeChangedSuper(i, i2, i3, i4);
        this.needsShaderInit = true;
    }

    @Override
    public void onVisibilityChanged(View view, int i) {
        // View.VISIBLE is 0, so INVISIBLE or GONE sets the flag.
        this.isPressed = i != 0;
    }
}
