package app.zenletix;

import android.graphics.Point;

import app.wallpaper2.CoreFunctions;
import core.LazyThreadSafetyMode;
import core.LazyValue;

/**
 * Lazily created singleton holding one mutable Point. Every caller reads and writes the same
 * instance.
 */
public final class PointHolder {
    public static final PointHolder INSTANCE;
    public static final LazyValue lazyInstance;

    public final Point point = new Point();

    static {
        INSTANCE = null;
        lazyInstance = CoreFunctions.lazyWithMode(LazyThreadSafetyMode.SYNCHRONIZED, PointHolderInitializer.INSTANCE);
    }

    public static final PointHolder getInstance() {
        return (PointHolder) lazyInstance.getValue();
    }
}
