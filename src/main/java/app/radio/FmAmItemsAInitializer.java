/*
 * Returns a fresh empty ArrayList on each call; FmAmStore passes it to a lazy, so its AM item list
 * starts empty and is built on first access.
 */
package app.radio;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FmAmItemsAInitializer extends Lambda implements Function0 {

    public static final FmAmItemsAInitializer INSTANCE = new FmAmItemsAInitializer();

    public FmAmItemsAInitializer() {
        super(0);
    }

    @Override
    public List invoke() {
        return new ArrayList();
    }

}
