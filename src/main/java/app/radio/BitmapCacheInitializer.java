/*
 * Creates an empty ConcurrentHashMap when invoked; RadioStore's static lazy calls it once, so
 * every RadioStore shares one bitmap map keyed by string.
 */
package app.radio;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BitmapCacheInitializer extends Lambda implements Function0 {

    public static final BitmapCacheInitializer INSTANCE = new BitmapCacheInitializer();

    public BitmapCacheInitializer() {
        super(0);
    }

    @Override
    public ConcurrentHashMap invoke() {
        return new ConcurrentHashMap();
    }
}
