/*
 * Holds broadcast key names, each formed as PREFIX plus a suffix, for example
 * "broadcast.main.original_touch_event". The private constructor leaves INSTANCE as the only
 * object.
 */
package android.car.base;

public final class MainBroadcast{
    public static final MainBroadcast INSTANCE = new MainBroadcast();

    public static final String PREFIX = "broadcast.main.";

    public static final String ORIGINAL_TOUCH_EVENT = PREFIX + "original_touch_event";

    private MainBroadcast() {}
}
