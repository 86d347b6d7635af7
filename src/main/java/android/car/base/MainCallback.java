/*
 * Holds callback names under the "callback.main." prefix, plus three bare argument keys. The
 * private constructor leaves INSTANCE as the only object.
 */
package android.car.base;

public final class MainCallback {
    public static final MainCallback INSTANCE = new MainCallback();

    public static final String PREFIX = "callback.main.";

    /**
     * Each name is PREFIX plus a suffix, such as "callback.main.on_client_request". A receiver
     * must match the full string, not the suffix.
     */
    public static final String ON_CLIENT_REQUEST = PREFIX + "on_client_request";

    public static final String ON_SYSTEM_STATE_CHANGED = PREFIX + "on_system_state_changed";

    public static final String ON_SOURCE_CHANGED = PREFIX + "on_source_changed";//通知音源

    public static final String INTERCEPT_TOUCH_EVENT = PREFIX + "intercept_touch_event";//view拦截事件

    public static final String ON_ENTER_APP = PREFIX + "on_enter_app";

    public static final String ON_EXIT_APP = PREFIX + "on_exit_app";

    public static final String ON_MCU_REQUEST = PREFIX + "on_mcu_request";

    public static final String ON_CAR_KEY = PREFIX + "on_car_key";

    public static final String ON_MCU_KEY = PREFIX + "on_mcu_key";

    /**
     * Unlike the callback names above, these argument keys carry no PREFIX, so each one is exactly
     * its literal string.
     */
    public static final String ARG_X = "x";
    public static final String ARG_Y = "y";
    public static final String ARG_ACTION = "action";

    private MainCallback() {}
}
