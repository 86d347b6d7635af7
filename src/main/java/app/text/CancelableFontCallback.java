package app.text;

import android.graphics.Typeface;

import j2.f_2;

public final class CancelableFontCallback extends f_2 {
    public final Typeface typeface;
    public final TypefaceConsumer consumer;
    /**
     * Once cancelled is set, neither callback path reaches the consumer.
     */
    public boolean cancelled;

    /**
     * TextAppearance calls c on font load errors. The consumer then gets the fallback typeface
     * given at construction, so it receives a typeface in both outcomes.
     */
    @Override
    public void c(int i) {
        Typeface t = typeface;
        if (!cancelled) {
            consumer.apply(t);
        }
    }

    @Override
    public void d(Typeface typeface, boolean z) {
        if (!cancelled) {
            consumer.apply(typeface);
        }
    }

    public interface TypefaceConsumer {
        void apply(Typeface typeface);
    }

    public CancelableFontCallback(TypefaceConsumer consumer, Typeface typeface) {
        super(1);
        this.typeface = typeface;
        this.consumer = consumer;
    }
}
