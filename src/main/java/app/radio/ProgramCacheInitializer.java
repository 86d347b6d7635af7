/*
 * Produces an empty ConcurrentHashMap; FmAmStore's lazy keeps it as the integer-to-name map, so
 * several threads can update it without extra locking.
 */
package app.radio;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ProgramCacheInitializer extends Lambda implements Function0 {

    public static final ProgramCacheInitializer INSTANCE = new ProgramCacheInitializer();

    public ProgramCacheInitializer() {
        super(0);
    }

    @Override
    public ConcurrentHashMap invoke() {
        return new ConcurrentHashMap();
    }
}
