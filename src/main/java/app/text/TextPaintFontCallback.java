package app.text;

import android.graphics.Typeface;
import android.text.TextPaint;

import com.google.android.material.resources.TextAppearanceFontCallback;

public class TextPaintFontCallback extends TextAppearanceFontCallback {
    public final TextAppearance appearance;
    public final TextPaint paint;
    public final TextAppearanceFontCallback callback;

    public TextPaintFontCallback(TextAppearance textAppearance, TextPaint textPaint, TextAppearanceFontCallback fontCallback) {
        this.appearance = textAppearance;
        this.paint = textPaint;
        this.callback = fontCallback;
    }

    @Override
    public void onFontRetrievalFailed(int i) {
        this.callback.onFontRetrievalFailed(i);
    }

    /**
     * The delivered typeface is applied with this appearance's size and style faking before being
     * passed on. A failure is forwarded without touching the paint.
     */
    @Override
    public void onFontRetrieved(Typeface typeface, boolean z) {
        this.appearance.applyTo(this.paint, typeface);
        this.callback.onFontRetrieved(typeface, z);
    }
}
