/*
 * Holds callback names under "callback.pt.". The suffixes repeat those in PtRequest, but the
 * different prefix keeps the keys apart, for example "callback.pt.update_cmd" and
 * "request.pt.update_cmd".
 */
package android.car.base;

public final class PtCallback {
    public static final PtCallback INSTANCE = new PtCallback();

    public static final String PREFIX = "callback.pt.";

    public static final String UPDATE_CMD = PREFIX + "update_cmd";

    public static final String CANBUS_CMD = PREFIX + "canbus_cmd";

    public static final String CANBUS_ZIQI_CMD = PREFIX + "canbus_ziqi_cmd";

    public static final String CANBUS_UPDATE_CMD = PREFIX + "canbus_update_cmd";

    private PtCallback() {}
}
