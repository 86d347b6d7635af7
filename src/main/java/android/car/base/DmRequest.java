/*
 * Holds request names for getting, setting and removing data values, singly, by prefix or by
 * filter, plus names for default values and data items. Every name starts with PREFIX, in the same
 * dotted form CarBaseManager2 passes to requestSync.
 */
package android.car.base;

public final class DmRequest {
    public static final String GET_DATA_ITEM = "request.dm.get_data_item";
    public static final String GET_DEFAULT_VALUE = "request.dm.get_default_value";
    public static final DmRequest INSTANCE;
    public static final String GET_VALUE = "request.dm.get_value";
    public static final String PREFIX = "request.dm.";
    public static final String REMOVE_VALUE = "request.dm.remove_value";
    public static final String SET_VALUE = "request.dm.set_value";
    public static final String REMOVE_VALUE_BY_PREFIX = "request.dm.remove_value_by_prefix";
    public static final String REMOVE_VALUE_BY_FILTER = "request.dm.remove_value_by_filter";
    public static final String GET_VALUE_BY_PREFIX = "request.dm.get_value_by_prefix";
    public static final String GET_VALUE_BY_FILTER = "request.dm.get_value_by_filter";

    private DmRequest() {
    }

    static {
        DmRequest instance;
        instance = new DmRequest();
        INSTANCE = instance;
    }
}
