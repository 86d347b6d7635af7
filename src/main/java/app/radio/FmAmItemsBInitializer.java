/*
 * Returns a fresh empty ArrayList on each call; FmAmStore passes it to a lazy, which backs the FM
 * item list returned by getFmList.
 */
package app.radio;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FmAmItemsBInitializer extends Lambda implements Function0 {

    public static final FmAmItemsBInitializer INSTANCE = new FmAmItemsBInitializer();

    public FmAmItemsBInitializer() {
        super(0);
    }

    @Override
    public List invoke() {
        return new ArrayList();
    }

}
