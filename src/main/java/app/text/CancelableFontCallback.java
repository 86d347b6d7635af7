/*
 * Adapts font retrieval results to a single TypefaceConsumer. On success the consumer gets the
 * retrieved typeface; on failure it gets the fallback typeface given at construction, so it
 * receives a typeface either way.
 */
package app.text;

import android.graphics.Typeface;

import com.google.android.material.resources.TextAppearanceFontCallback;

public final class CancelableFontCallback extends TextAppearanceFontCallback {
    public final Typeface typeface;
    public final TypefaceConsumer consumer;
    /**
     * Once true, both callbacks return without calling the consumer.
     */
    public boolean cancelled;

    @Override
    public void onFontRetrievalFailed(int i) {
        Typeface t = typeface;
        if (!cancelled) {
            consumer.apply(t);
        }
    }

    @Override
    public void onFontRetrieved(Typeface typeface, boolean z) {
        if (!cancelled) {
            consumer.apply(typeface);
        }
    }

    public interface TypefaceConsumer {
        void apply(Typeface typeface);
    }

    public CancelableFontCallback(TypefaceConsumer consumer, Typeface typeface) {
        this.typeface = typeface;
        this.consumer = consumer;
    }
}
