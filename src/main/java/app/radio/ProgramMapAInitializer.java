/*
 * Creates an empty LinkedHashMap, which keeps insertion order; FmAmStore uses it lazily as the AM
 * collection map keyed by integer.
 */
package app.radio;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ProgramMapAInitializer extends Lambda implements Function0 {

    public static final ProgramMapAInitializer INSTANCE = new ProgramMapAInitializer();

    public ProgramMapAInitializer() {
        super(0);
    }

    @Override
    public Map invoke() {
        return new LinkedHashMap<>();
    }
}
