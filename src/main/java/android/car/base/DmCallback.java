/*
 * Holds callback event names. DATA_CHANGED is the one CarBaseCallback dispatches to onDataChange,
 * and PREFIX is its leading part.
 */
package android.car.base;

public final class DmCallback {
    public static final String DATA_CHANGED = "callback.dm.data_changed";
    public static final DmCallback INSTANCE;
    public static final String PREFIX = "callback.dm.";

    private DmCallback() {
    }

    static {
        DmCallback instance;
        instance = new DmCallback();
        INSTANCE = instance;
    }
}
