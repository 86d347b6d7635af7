package app.zenletix;

import app.functions.Supplier;
import lambdas.Lambda;

/**
 * Supplier behind PointHolder.lazyInstance. It builds the single PointHolder on first access.
 */
public final class PointHolderInitializer extends Lambda implements Supplier {
    public static final PointHolderInitializer INSTANCE;

    @Override
    public PointHolder get2() {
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
