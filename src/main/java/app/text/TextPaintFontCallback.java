package app.text;

import android.graphics.Typeface;
import android.text.TextPaint;

import j2.f_2;

public class TextPaintFontCallback extends f_2 {
    public final TextAppearance appearance;
    public final TextPaint paint;
    public final f_2 callback;

    public TextPaintFontCallback(TextAppearance textAppearance, TextPaint textPaint, f_2 fontCallback) {
        super(1);
        this.appearance = textAppearance;
        this.paint = textPaint;
        this.callback = fontCallback;
    }

    @Override
    public void c(int i) {
        this.callback.c(i);
    }

    /**
     * The delivered typeface is applied with this appearance's size and style faking before being
     * passed on. c forwards without touching the paint.
     */
    @Override
    public void d(Typeface typeface, boolean z) {
        this.appearance.applyTo(this.paint, typeface);
        this.callback.d(typeface, z);
    }
}
