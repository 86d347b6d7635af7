/*
 * Returns a new empty ArrayList on each call; RadioStore wraps it in a lazy to create its FM grid
 * item list on first read.
 */
package app.radio;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FmGridItemsInitializer extends Lambda implements Function0 {

    public static final FmGridItemsInitializer INSTANCE = new FmGridItemsInitializer();

    public FmGridItemsInitializer() {
        super(0);
    }

    @Override
    public List invoke() {
        return new ArrayList();
    }
}
