/*
 * Returns a new empty ArrayList on each call; RadioStore wraps it in a lazy for the DAB grid list
 * that getFavoriteList filters.
 */
package app.radio;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class GridItemsInitializer extends Lambda implements Function0 {

    public static final GridItemsInitializer INSTANCE = new GridItemsInitializer();

    public GridItemsInitializer() {
        super(0);
    }

    @Override
    public List invoke() {
        return new ArrayList();
    }
}
