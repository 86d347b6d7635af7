/*
 * Returns a new empty ArrayList on each call; FmAmStore wraps it in a lazy, which backs the FM
 * programme cache returned by getFmCache.
 */
package app.radio;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FmProgramsBInitializer extends Lambda implements Function0 {

    public static final FmProgramsBInitializer INSTANCE = new FmProgramsBInitializer();

    public FmProgramsBInitializer() {
        super(0);
    }

    @Override
    public List invoke() {
        return new ArrayList();
    }

}
