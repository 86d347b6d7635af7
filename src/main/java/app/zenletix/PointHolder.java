/*
 * Keeps one shared, mutable android.graphics.Point in a process-wide object that is created
 * lazily, under synchronization, on the first getInstance call. All callers share and may change
 * that same point.
 */
package app.zenletix;

import android.graphics.Point;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;
public final class PointHolder {
    public static final PointHolder INSTANCE;
    public static final Lazy lazyInstance;

    public final Point point = new Point();

    static {
        INSTANCE = null;
        lazyInstance = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, PointHolderInitializer.INSTANCE);
    }

    public static final PointHolder getInstance() {
        return (PointHolder) lazyInstance.getValue();
    }
}
