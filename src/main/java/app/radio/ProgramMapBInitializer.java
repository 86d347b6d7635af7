/*
 * Creates an empty LinkedHashMap, which keeps insertion order; FmAmStore uses it lazily as the FM
 * collection map keyed by integer.
 */
package app.radio;

import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ProgramMapBInitializer extends Lambda implements Function0 {

    public static final ProgramMapBInitializer INSTANCE = new ProgramMapBInitializer();

    public ProgramMapBInitializer() {
        super(0);
    }

    @Override
    public java.util.Map invoke() {
        return new LinkedHashMap();
    }
}
