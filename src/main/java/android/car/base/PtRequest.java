/*
 * Holds request names under "request.pt.". Except for IR_CMD, each suffix also appears in
 * PtCallback under "callback.pt.", and the differing prefixes keep the two sets of keys from
 * colliding.
 */
package android.car.base;

public final class PtRequest{
    public static final PtRequest INSTANCE = new PtRequest();

    public static final String PREFIX = "request.pt.";

    public static final String IR_CMD = PREFIX + "ir_cmd";

    public static final String UPDATE_CMD = PREFIX + "update_cmd";

    public static final String CANBUS_CMD = PREFIX + "canbus_cmd";

    public static final String CANBUS_ZIQI_CMD = PREFIX + "canbus_ziqi_cmd";

    public static final String CANBUS_UPDATE_CMD = PREFIX + "canbus_update_cmd";

    private PtRequest() {}
}
