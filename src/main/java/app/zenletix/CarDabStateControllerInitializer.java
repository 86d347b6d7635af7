/*
 * Supplies the CarDabStateController singleton to its synchronized lazy holder. invoke builds a
 * new controller through the marker constructor on every call, so only the holder guarantees one
 * instance.
 */
package app.zenletix;

import app.functions.Supplier;
import kotlin.jvm.internal.Lambda;
public final class CarDabStateControllerInitializer extends Lambda implements Supplier {
    public static final CarDabStateControllerInitializer INSTANCE;

    @Override
    public CarDabStateController invoke() {
        return new CarDabStateController(null);
    }

    public CarDabStateControllerInitializer() {
        super(0);
    }

    // Static initializer (clinit)
    static {
        INSTANCE = new CarDabStateControllerInitializer();
    }
}
