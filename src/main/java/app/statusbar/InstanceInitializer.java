/*
 * Lazy factory that creates the one StatusBarStore kept by StatusBarStore.instanceLazy, run on the
 * first getInstance call.
 */
package app.statusbar;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class InstanceInitializer extends Lambda implements Function0 {

    public static final InstanceInitializer instance = new InstanceInitializer();

    @Override
    public Object invoke() {
        return new StatusBarStore(null);
    }

    public InstanceInitializer() {
        super(0);
    }
}
