/*
 * Supplies the PointHolder singleton to its synchronized lazy holder. invoke builds a new
 * PointHolder with a fresh Point on each call.
 */
package app.zenletix;

import app.functions.Supplier;
import kotlin.jvm.internal.Lambda;
public final class PointHolderInitializer extends Lambda implements Supplier {
    public static final PointHolderInitializer INSTANCE;

    @Override
    public PointHolder invoke() {
        return new PointHolder();
    }

    public PointHolderInitializer() {
        super(0);
    }

    // Static initializer (clinit)
    static {
        INSTANCE = new PointHolderInitializer();
    }
}
