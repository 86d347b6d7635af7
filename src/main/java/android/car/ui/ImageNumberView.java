/*
 * Draws a string as a row of bitmaps, one per character. setCharList maps each character to a
 * position and setImageResList loads one bitmap per position, so both should be set before
 * setNumber. setNumber turns the string into positions and sums the width and the tallest height
 * of the bitmaps it finds. updateOffsets centers that row from layout and from setNumber, and
 * onDraw paints the bitmaps left to right, bottom-aligned. Sizes are recomputed only when the
 * string changes.
 */
package android.car.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseIntArray;
import android.view.View;

import java.util.ArrayList;

public class ImageNumberView extends View {
    public ArrayList<Bitmap> imageBitmaps;
    public ArrayList<Integer> charIndices;
    public SparseIntArray charToImageIndex;
    public int maxHeight;
    public String number;
    public int offsetX;
    public int offsetY;
    public Paint paint;
    public int totalWidth;

    // Centers the drawn digits in the view; returns true if the offsets changed.
    public final boolean updateOffsets() {
        // The offsets are integer halves of the spare space: a 200-wide view with totalWidth 120
        // gives offsetX 40, and content wider than the view gives a negative offset.
        int height = (getHeight() - maxHeight) / 2;
        int width = (getWidth() - totalWidth) / 2;
        if (width == offsetX && height == offsetY) {
            return false;
        }
        offsetX = width;
        offsetY = height;
        invalidate();
        return true;
    }

    public final int resolveDimension(int i, int i2) {
        int mode = MeasureSpec.getMode(i);
        int size = MeasureSpec.getSize(i);
        // Integer.MIN_VALUE is AT_MOST and 1073741824 is EXACTLY, and both take the spec size.
        // UNSPECIFIED falls back to the suggested minimum, so the content size never enters
        // measurement.
        return (mode == Integer.MIN_VALUE || mode == 1073741824) ? size : i2;
    }

    public ImageNumberView(Context context) {
        super(context);
        this.paint = new Paint();
        this.charIndices = new ArrayList<>();
        this.imageBitmaps = new ArrayList<>();
        this.charToImageIndex = new SparseIntArray();
    }

    public ImageNumberView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public ImageNumberView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        this.paint = new Paint();
        this.charIndices = new ArrayList<>();
        this.imageBitmaps = new ArrayList<>();
        this.charToImageIndex = new SparseIntArray();
    }

    @Override // android.view.View
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        this.paint.setAntiAlias(true);
        float f = 0.0f;
        for (int i = 0; i < this.charIndices.size(); i++) {
            int intValue = this.charIndices.get(i).intValue();
            // Unmapped characters (-1), positions past the bitmap list and null bitmaps are all
            // skipped without advancing x.
            if (intValue >= 0 && intValue < this.imageBitmaps.size()) {
                Bitmap bitmap = this.imageBitmaps.get(intValue);
                if (bitmap != null) {
                    // y = offsetY + maxHeight - height bottom-aligns each bitmap: with offsetY 10,
                    // maxHeight 40 and a 30-high bitmap, it is drawn at y 20.
                    canvas.drawBitmap(bitmap, this.offsetX + f, (this.offsetY + this.maxHeight) - bitmap.getHeight(), this.paint);
                    f += bitmap.getWidth();
                }
            }
        }
    }

    @Override // android.view.View
    public void onLayout(boolean z, int i, int i2, int i3, int i4) {
        super.onLayout(z, i, i2, i3, i4);
        updateOffsets();
    }

    @Override // android.view.View
    public void onMeasure(int i, int i2) {
        setMeasuredDimension(resolveDimension(i, getSuggestedMinimumWidth()), resolveDimension(i2, getSuggestedMinimumHeight()));
    }

    public void setCharList(char[] cArr) {
        this.charToImageIndex.clear();
        for (int i = 0; i < cArr.length; i++) {
            // Keyed by the character's code, so a repeated character keeps its last position.
            this.charToImageIndex.put(cArr[i], i);
        }
    }

    public void setImageResList(int[] iArr) {
        this.imageBitmaps.clear();
        for (int i = 0; i < iArr.length; i++) {
            Drawable drawable = getResources().getDrawable(iArr[i]);
            // A null drawable is stored as null so that later bitmaps keep their positions, and a
            // drawable that is not a BitmapDrawable fails the cast with ClassCastException.
            if (drawable != null) {
                this.imageBitmaps.add(((BitmapDrawable) drawable).getBitmap());
            } else {
                this.imageBitmaps.add(null);
            }
        }
    }

    public void setNumber(String str) {
        // TextUtils.equals treats two nulls as equal, so setting the current value again, null
        // included, skips all work.
        if (TextUtils.equals(this.number, str)) {
            return;
        }
        this.number = str;
        this.charIndices.clear();
        if (this.number == null) {
            invalidate();
            return;
        }
        this.totalWidth = 0;
        this.maxHeight = 0;
        for (int i = 0; i < this.number.length(); i++) {
            char charAt = this.number.charAt(i);
            int i2 = this.charToImageIndex.get(charAt, -1);
            this.charIndices.add(Integer.valueOf(i2));
            if (i2 != -1 && i2 < this.imageBitmaps.size()) {
                Bitmap bitmap = this.imageBitmaps.get(i2);
                if (bitmap != null) {
                    int i3 = this.totalWidth;
                    // For "12" mapped to bitmaps of 20x30 and 25x40, totalWidth ends at 45 and
                    // maxHeight at 40.
                    this.totalWidth = i3 + bitmap.getWidth();
                    this.maxHeight = Math.max(this.maxHeight, bitmap.getHeight());
                }
            }
        }
        // updateOffsets already invalidates when the offsets move, so invalidate runs here only
        // when they stayed the same.
        if (updateOffsets()) {
            return;
        }
        invalidate();
    }
}
