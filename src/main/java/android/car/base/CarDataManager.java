/*
 * Client-side typed key/value store that sends every read, write and removal as a Bundle through
 * ICarManagerInterface.requestSync, with a separate request name for each operation. Writers put
 * the value under "value" and the DataType ordinal under "type"; setValueInternal then adds the
 * key and the flag bits and treats a nonzero reply as success. Readers send the key and type, then
 * read results out of the same Bundle they passed, so the manager must fill that Bundle in place.
 * List and item results arrive as parcelled DataItem objects. DataItem writes its key, then its
 * type ordinal, then its value, so DataType's constant order is part of the wire format.
 */
package android.car.base;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import java.util.Arrays;

public class CarDataManager implements DataInterface {

    private static final String TAG = "CarDataManager";

    /**
     * Reply keys, read from the Bundle that was sent: getDataItem reads a single parcelled
     * DataItem under ARG_DATA_ITEM, and getValueByFilter and getValueByPrefix read a Parcelable
     * array under ARG_DATA_LIST.
     */
    public static final String ARG_DATA_ITEM = "data_item";
    public static final String ARG_DATA_LIST = "data_list";

    /**
     * Flag word that every two-argument setter sends as "arg_flag"; it has the same value as
     * FLAG_FROM_CLIENT, and setValueByType uses it in place of a flag of -1.
     */
    public static final int DEF_DATA_FLAG = 1;
    /**
     * Single-bit flags, so they can be combined with bitwise OR into the flag passed to the
     * three-argument setters; this class only forwards the combined value and never tests any bit.
     */
    public static final int FLAG_FROM_CLIENT = 0x01;
    public static final int FLAG_FORCE_NOTIFY = 0x02;
    public static final int FLAG_FORCE_NOT_NOTIFY = 0x04;
    public static final int FLAG_FACTORY_PERSISTENT = 0x08;

    /**
     * Bridge for every request. The three remove methods return 0 when it is null; every other
     * request path calls it directly and needs it non-null.
     */
    private final ICarManagerInterface mBaseManager;

    /**
     * Classifies a value by its runtime class, testing boxed scalars, then String and Bundle, then
     * primitive and String arrays. null gives NULL, and anything else gives UNKNOWN, including
     * Boolean, Short, Byte, Character and object arrays. Only the exact array classes listed
     * match, so an Integer[] is UNKNOWN, not INT_ARRAY.
     */
    public static DataType getObjectType(Object value) {
        DataType type = DataType.UNKNOWN;
        if (value == null) {
            type = DataType.NULL;
        } else if (value instanceof Integer) {
            type = DataType.INT;
        } else if (value instanceof Long) {
            type = DataType.LONG;
        } else if (value instanceof Float) {
            type = DataType.FLOAT;
        } else if (value instanceof Double) {
            type = DataType.DOUBLE;
        } else if (value instanceof String) {
            type = DataType.STRING;
        } else if (value instanceof Bundle) {
            type = DataType.BUNDLE;
        } else if (value instanceof boolean[]) {
            type = DataType.BOOLEAN_ARRAY;
        } else if (value instanceof byte[]) {
            type = DataType.BYTE_ARRAY;
        } else if (value instanceof int[]) {
            type = DataType.INT_ARRAY;
        } else if (value instanceof long[]) {
            type = DataType.LONG_ARRAY;
        } else if (value instanceof float[]) {
            type = DataType.FLOAT_ARRAY;
        } else if (value instanceof double[]) {
            type = DataType.DOUBLE_ARRAY;
        } else if (value instanceof String[]) {
            type = DataType.STRING_ARRAY;
        }
        return type;
    }

    /**
     * Reads the value part of a parcelled DataItem and mirrors writeValueToParcel case by case;
     * changing one without the other puts the parcel stream out of step. NULL and the parcelable
     * types read nothing and yield null, matching the nothing that is written for them.
     */
    private static Object readValueFromParcel(Parcel in, DataType type) {
        if (in == null || type == null) {
            return null;
        }
        switch (type) {
            // UNKNOWN is written as String.valueOf(value), or null when there is no value, so it is
            // read back as a String or null, whatever object was stored.
            case UNKNOWN: return in.readString();
            case INT: return in.readInt();
            case LONG: return in.readLong();
            case FLOAT: return in.readFloat();
            case DOUBLE: return in.readDouble();
            case STRING: return in.readString();
            case BUNDLE: return in.readBundle();
            case BOOLEAN_ARRAY: return in.createBooleanArray();
            case BYTE_ARRAY: return in.createByteArray();
            case INT_ARRAY: return in.createIntArray();
            case LONG_ARRAY: return in.createLongArray();
            case FLOAT_ARRAY: return in.createFloatArray();
            case DOUBLE_ARRAY: return in.createDoubleArray();
            case STRING_ARRAY: return in.createStringArray();
            case NULL:
            case PARCELABLE:
            case PARCELABLE_ARRAY:
            default: return null;
        }
    }

    /**
     * Writes only the value part, after the caller has written the key and type ordinal. Each cast
     * needs value to be of the class its type names, and the scalar cases unbox, so they need a
     * non-null value.
     */
    private static void writeValueToParcel(Parcel out, DataType type, Object value) {
        switch (type) {
            case UNKNOWN: out.writeString(value == null ? null : String.valueOf(value)); break;
            case INT: out.writeInt((Integer) value); break;
            case LONG: out.writeLong((Long) value); break;
            case FLOAT: out.writeFloat((Float) value); break;
            case DOUBLE: out.writeDouble((Double) value); break;
            case STRING: out.writeString((String) value); break;
            case BUNDLE: out.writeBundle((Bundle) value); break;
            case BOOLEAN_ARRAY: out.writeBooleanArray((boolean[]) value); break;
            case BYTE_ARRAY: out.writeByteArray((byte[]) value); break;
            case INT_ARRAY: out.writeIntArray((int[]) value); break;
            case LONG_ARRAY: out.writeLongArray((long[]) value); break;
            case FLOAT_ARRAY: out.writeFloatArray((float[]) value); break;
            case DOUBLE_ARRAY: out.writeDoubleArray((double[]) value); break;
            case STRING_ARRAY: out.writeStringArray((String[]) value); break;
            case NULL:
            case PARCELABLE:
            case PARCELABLE_ARRAY:
            default: break;
        }
    }

    /**
     * Ordinals travel in DataItem parcels and in every request Bundle, and fromInt maps them back
     * by index. Adding or reordering constants changes the numbers both sides exchange; at
     * present, for example, INT is 2 and STRING is 6.
     */
    public enum DataType {
        UNKNOWN, NULL,
        INT, LONG, FLOAT, DOUBLE, STRING,
        BUNDLE,
        @Deprecated PARCELABLE,
        BOOLEAN_ARRAY, BYTE_ARRAY, INT_ARRAY, LONG_ARRAY, FLOAT_ARRAY, DOUBLE_ARRAY, STRING_ARRAY,
        @Deprecated PARCELABLE_ARRAY;

        /**
         * Maps an ordinal back to its constant. With 17 constants, 0 to 16 are valid, and anything
         * else, such as -1 or 17, becomes UNKNOWN instead of throwing.
         */
        public static DataType fromInt(int i) {
            if (i >= 0 && i < values().length) {
                return values()[i];
            }
            return UNKNOWN;
        }
    }

    /**
     * Class wrapper for data. Getters cast the stored value to the requested type.
     * <br>If value is null, getters return defValue.
     * <br>For example:
     * <br>DataItem item = new DataItem("KEY");
     * <br>item.set(false);
     * <br>if you try get as int : int ret = item.getInt(); You get 0
     * <br>To check the stored value use getValue or getType.
     * <br>After setNull() method getType returns DataType.NULL
     */
    public static class DataItem implements Parcelable {
        public final String key;
        /**
         * Public and mutable: assigning type or value directly bypasses internalSet, so nothing
         * keeps the two in agreement. Only the set methods derive type from the value's class.
         */
        public DataType type = DataType.UNKNOWN;
        public Object value;

        public DataItem(String key, DataType type, Object value) {
            this.key = key;
            this.type = type;
            this.value = value;
        }

        /**
         * Leaves type UNKNOWN and value null until a set method runs.
         */
        public DataItem(String key) {
            this.key = key;
        }

        /**
         * Reads the fields in the order writeToParcel writes them: key, type ordinal, then the
         * value in the form readValueFromParcel expects for that type.
         */
        public DataItem(Parcel source) {
            key = source.readString();
            type = DataType.fromInt(source.readInt());
            value = readValueFromParcel(source, type);
        }

        private <T> T internalGet(Class<T> cls) {
            return internalGet(cls, null);
        }

        /**
         * The cast is unchecked and erased, so it cannot fail here; the check happens where a
         * getter returns T as its declared type. No numeric conversion happens: getInt on a stored
         * Long and getLong on a stored Integer both throw ClassCastException instead of
         * converting.
         */
        @SuppressWarnings("unchecked")
        private <T> T internalGet(Class<T> cls, T def) {
            if (value == null) {
                // not exist
                return def;
            } else {
                return (T) value;
            }
        }

        /**
         * Type is recomputed from the value's runtime class on every set, so set((String) null)
         * leaves type NULL, exactly as setNull does.
         */
        private void internalSet(Object value) {
            DataType type = getObjectType(value);
            this.type = type;
            this.value = value;
        }

        public final DataType getType() {
            return type;
        }

        public final Object getValue() {
            return value;
        }

        /**
         * Get value as boolean
         *
         * @return false If value is null
         */
        public boolean getBoolean() {
            return getBoolean(false);
        }

        /**
         * Get value as boolean
         *
         * @param defValue Returned when value is null
         * @return defValue If value is null
         */
        public boolean getBoolean(boolean defValue) {
            // Booleans are stored as int 1 or 0, so this reads the int with -1 as the absence
            // marker. A missing value and a stored -1 both return defValue, 0 returns false, and
            // any other int, such as 1 or 5, returns true.
            int i = getInt(-1);
            return i == -1 ? defValue : i != 0;
        }

        /**
         * Get value as int
         *
         * @return 0 If value is null
         */
        public int getInt() {
            return getInt(0);
        }

        /**
         * Get value as int
         *
         * @param defValue Returned when value is null
         * @return defValue If value is null
         */
        public int getInt(int defValue) {
            // Autoboxing turns defValue into an Integer, and unboxing the result checks that the
            // stored value is an Integer.
            return internalGet(int.class, defValue);
        }

        /**
         * Get value as Double
         *
         * @return 0 If value is null
         */
        public double getDouble() {
            return getDouble(0);
        }

        /**
         * Get value as Double
         *
         * @param defValue Returned when value is null
         * @return defValue If value is null
         */
        public double getDouble(double defValue) {
            return internalGet(double.class, defValue);
        }

        /**
         * Get value as Long
         *
         * @return 0 If value is null
         */
        public long getLong() {
            return getLong(0L);
        }

        /**
         * Get value as Long
         *
         * @param defValue Returned when value is null
         * @return defValue If value is null
         */
        public long getLong(long defValue) {
            return internalGet(long.class, defValue);
        }

        /**
         * Get value as Float
         *
         * @return 0 If value is null
         */
        public float getFloat() {
            return getFloat(0);
        }

        /**
         * Get value as Float
         *
         * @param defValue Returned when value is null
         * @return defValue If value is null
         */
        public float getFloat(float defValue) {
            return internalGet(float.class, defValue);
        }

        /**
         * Get value as String
         *
         * @return null If value is null
         */
        public String getString() {
            // Like the array and Bundle getters below, this defaults to null and relies on the
            // same unchecked cast, so a stored value of another class throws ClassCastException at
            // the return.
            return internalGet(String.class);
        }

        /**
         * Get value as Bundle
         *
         * @return null If value is null
         */
        public Bundle getBundle() {
            return internalGet(Bundle.class);
        }

        /**
         * Get value as boolean array
         *
         * @return null If value is null
         */
        public boolean[] getBooleanArray() {
            return internalGet(boolean[].class);
        }

        /**
         * Get value as byte array
         *
         * @return null If value is null
         */
        public byte[] getByteArray() {
            return internalGet(byte[].class);
        }

        /**
         * Get value as int array
         *
         * @return null If value is null
         */
        public int[] getIntArray() {
            return internalGet(int[].class);
        }

        /**
         * Get value as long array
         *
         * @return null If value is null
         */
        public long[] getLongArray() {
            return internalGet(long[].class);
        }

        /**
         * Get value as float array
         *
         * @return null If value is null
         */
        public float[] getFloatArray() {
            return internalGet(float[].class);
        }

        /**
         * Get value as double array
         *
         * @return null If value is null
         */
        public double[] getDoubleArray() {
            return internalGet(double[].class);
        }

        /**
         * Get value as string array
         *
         * @return null If value is null
         */
        public String[] getStringArray() {
            return internalGet(String[].class);
        }

        /**
         * No boolean type exists: true becomes int 1 and false becomes int 0, so getType reports
         * INT afterwards.
         */
        public void set(boolean value) {
            set(value ? 1 : 0);
        }

        public void set(int value) {
            internalSet(value);
        }

        public void set(long value) {
            internalSet(value);
        }

        public void set(float value) {
            internalSet(value);
        }

        public void set(double value) {
            internalSet(value);
        }

        public void set(String value) {
            internalSet(value);
        }

        public void set(Bundle value) {
            internalSet(value);
        }

        public void set(boolean[] value) {
            internalSet(value);
        }

        public void set(byte[] value) {
            internalSet(value);
        }

        public void set(int[] value) {
            internalSet(value);
        }

        public void set(long[] value) {
            internalSet(value);
        }

        public void set(float[] value) {
            internalSet(value);
        }

        public void set(double[] value) {
            internalSet(value);
        }

        public void set(String[] value) {
            internalSet(value);
        }

        public void setNull() {
            internalSet(null);
        }


        @Override
        public String toString() {
            return "DataItem{" +
                   "key='" + key + '\'' +
                   ", type=" + type +
                   ", value=" + value +
                   '}';
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes the key, then the type ordinal, then the value through writeValueToParcel;
         * DataItem(Parcel) depends on this exact order. For NULL and the parcelable types nothing
         * follows the ordinal.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(key);
            dest.writeInt(type.ordinal());
            writeValueToParcel(dest, type, value);
        }

        /**
         * Used whenever a DataItem is rebuilt from a Parcel, including entries read from a Bundle
         * under ARG_DATA_ITEM or ARG_DATA_LIST.
         */
        public static final Creator<DataItem> CREATOR = new Creator<DataItem>() {
            @Override
            public DataItem createFromParcel(Parcel source) {
                return new DataItem(source);
            }

            @Override
            public DataItem[] newArray(int size) {
                return new DataItem[size];
            }
        };
    }

    public CarDataManager(ICarManagerInterface manager) {
        mBaseManager = manager;
        DataInterface.Companion.setGlobal(this);
    }

    /**
     * Routes a loosely typed value to the matching typed setter after checking its class against
     * type. A null key or null type returns false. UNKNOWN and NULL throw, and the parcelable
     * types fall to default and return false. Scalars need the exact boxed class, with no
     * widening: type LONG with the Integer 5 throws IllegalArgumentException. A null String is
     * sent as an empty string, while the Bundle and array types pass null through.
     */
    @Override
    public final boolean setValueByType(String key, DataType type, Object value, int flag) {
        if (key == null || type == null) return false;
        if (flag == -1) flag = DEF_DATA_FLAG;
        switch (type) {
            case UNKNOWN:
            case NULL:
                throw new IllegalArgumentException("setValueByType key=" + key + ", Can not use type=" + type);
            case INT:
                if (value instanceof Integer) return setInt(key, (int) value, flag);
                throw new IllegalArgumentException("setValueByType  key=" + key + ", type=" + type + ", value is not " + type);
            case LONG:
                if (value instanceof Long) return setLong(key, (long) value, flag);
                throw new IllegalArgumentException("setValueByType  key=" + key + ", type=" + type + ", value is not " + type);
            case FLOAT:
                if (value instanceof Float) return setFloat(key, (float) value, flag);
                throw new IllegalArgumentException("setValueByType  key=" + key + ", type=" + type + ", value is not " + type);
            case DOUBLE:
                if (value instanceof Double) return setDouble(key, (double) value, flag);
                throw new IllegalArgumentException("setValueByType  key=" + key + ", type=" + type + ", value is not " + type);
            case STRING:
                if (value == null) value = "";
                if (value instanceof String) return setString(key, (String) value, flag);
                throw new IllegalArgumentException("setValueByType  key=" + key + ", type=" + type + ", value is not " + type);
            case BUNDLE:
                if (value instanceof Bundle || value == null) return setBundle(key, (Bundle) value, flag);
                throw new IllegalArgumentException("setValueByType  key=" + key + ", type=" + type + ", value is not " + type);
            case BOOLEAN_ARRAY:
                if (value instanceof boolean[] || value == null) return setBooleanArray(key, (boolean[]) value, flag);
                throw new IllegalArgumentException("setValueByType  key=" + key + ", type=" + type + ", value is not " + type);
            case BYTE_ARRAY:
                if (value instanceof byte[] || value == null) return setByteArray(key, (byte[]) value, flag);
                throw new IllegalArgumentException("setValueByType  key=" + key + ", type=" + type + ", value is not " + type);
            case INT_ARRAY:
                if (value instanceof int[] || value == null) return setIntArray(key, (int[]) value, flag);
                throw new IllegalArgumentException("setValueByType  key=" + key + ", type=" + type + ", value is not " + type);
            case LONG_ARRAY:
                if (value instanceof long[] || value == null) return setLongArray(key, (long[]) value, flag);
                throw new IllegalArgumentException("setValueByType  key=" + key + ", type=" + type + ", value is not " + type);
            case FLOAT_ARRAY:
                if (value instanceof float[] || value == null) return setFloatArray(key, (float[]) value, flag);
                throw new IllegalArgumentException("setValueByType  key=" + key + ", type=" + type + ", value is not " + type);
            case DOUBLE_ARRAY:
                if (value instanceof double[] || value == null) return setDoubleArray(key, (double[]) value, flag);
                throw new IllegalArgumentException("setValueByType  key=" + key + ", type=" + type + ", value is not " + type);
            case STRING_ARRAY:
                if (value instanceof String[] || value == null) return setStringArray(key, (String[]) value, flag);
                throw new IllegalArgumentException("setValueByType  key=" + key + ", type=" + type + ", value is not " + type);
            default:
                return false;
        }
    }

    public final boolean setInt(String key, int value) {
        return setInt(key, value, DEF_DATA_FLAG);
    }

    /**
     * Each typed setter builds a fresh Bundle holding "value" and the DataType ordinal under
     * "type"; setValueInternal then adds the key and flags and sends it.
     */
    public final boolean setInt(String key, int value, int flag) {
        Bundle bd = new Bundle();
        bd.putInt("value", value);
        bd.putInt("type", DataType.INT.ordinal());
        return setValueInternal(key, bd, flag);
    }

    public final boolean setLong(String key, long value) {
        return setLong(key, value, DEF_DATA_FLAG);
    }

    public final boolean setLong(String key, long value, int flag) {
        Bundle bd = new Bundle();
        bd.putLong("value", value);
        bd.putInt("type", DataType.LONG.ordinal());
        return setValueInternal(key, bd, flag);
    }

    public final boolean setFloat(String key, float value) {
        return setFloat(key, value, DEF_DATA_FLAG);
    }

    public final boolean setFloat(String key, float value, final int flag) {
        Bundle bd = new Bundle();
        bd.putFloat("value", value);
        bd.putInt("type", DataType.FLOAT.ordinal());
        return setValueInternal(key, bd, flag);
    }

    public final boolean setDouble(String key, double value) {
        return setDouble(key, value, DEF_DATA_FLAG);
    }

    public final boolean setDouble(String key, double value, int flag) {
        Bundle bd = new Bundle();
        bd.putDouble("value", value);
        bd.putInt("type", DataType.DOUBLE.ordinal());
        return setValueInternal(key, bd, flag);
    }

    public final boolean setBoolean(String key, boolean value) {
        return setBoolean(key, value, DEF_DATA_FLAG);
    }

    /**
     * Stored as an INT of 1 or 0, so the value reads back through getInt or getBoolean, and a
     * DataItem fetched for this key has type INT.
     */
    public final boolean setBoolean(String key, boolean value, int flag) {
        return setInt(key, value ? 1 : 0, flag);
    }

    public final boolean setString(String key, String value) {
        return setString(key, value, DEF_DATA_FLAG);
    }

    public final boolean setString(String key, String value, int flag) {
        Bundle bd = new Bundle();
        bd.putString("value", value);
        bd.putInt("type", DataType.STRING.ordinal());
        return setValueInternal(key, bd, flag);
    }

    public final boolean setBooleanArray(String key, boolean[] value) {
        return setBooleanArray(key, value, DEF_DATA_FLAG);
    }

    public final boolean setBooleanArray(String key, boolean[] value, int flag) {
        Bundle bd = new Bundle();
        bd.putBooleanArray("value", value);
        bd.putInt("type", DataType.BOOLEAN_ARRAY.ordinal());
        return setValueInternal(key, bd, flag);
    }

    public final boolean setByteArray(String key, byte[] value) {
        return setByteArray(key, value, DEF_DATA_FLAG);
    }

    public final boolean setByteArray(String key, byte[] value, int flag) {
        Bundle bd = new Bundle();
        bd.putByteArray("value", value);
        bd.putInt("type", DataType.BYTE_ARRAY.ordinal());
        return setValueInternal(key, bd, flag);
    }

    public final boolean setIntArray(String key, int[] value) {
        return setIntArray(key, value, DEF_DATA_FLAG);
    }

    public final boolean setIntArray(String key, int[] value, int flag) {
        Bundle bd = new Bundle();
        bd.putIntArray("value", value);
        bd.putInt("type", DataType.INT_ARRAY.ordinal());
        return setValueInternal(key, bd, flag);
    }

    public final boolean setLongArray(String key, long[] value) {
        return setLongArray(key, value, DEF_DATA_FLAG);
    }

    public final boolean setLongArray(String key, long[] value, int flag) {
        Bundle bd = new Bundle();
        bd.putLongArray("value", value);
        bd.putInt("type", DataType.LONG_ARRAY.ordinal());
        return setValueInternal(key, bd, flag);
    }

    public final boolean setFloatArray(String key, float[] value) {
        return setFloatArray(key, value, DEF_DATA_FLAG);
    }

    public final boolean setFloatArray(String key, float[] value, int flag) {
        Bundle bd = new Bundle();
        bd.putFloatArray("value", value);
        bd.putInt("type", DataType.FLOAT_ARRAY.ordinal());
        return setValueInternal(key, bd, flag);
    }

    public final boolean setDoubleArray(String key, double[] value) {
        return setDoubleArray(key, value, DEF_DATA_FLAG);
    }

    public final boolean setDoubleArray(String key, double[] value, int flag) {
        Bundle bd = new Bundle();
        bd.putDoubleArray("value", value);
        bd.putInt("type", DataType.DOUBLE_ARRAY.ordinal());
        return setValueInternal(key, bd, flag);
    }

    public final boolean setStringArray(String key, String[] value) {
        return setStringArray(key, value, DEF_DATA_FLAG);
    }

    public final boolean setStringArray(String key, String[] value, int flag) {
        Bundle bd = new Bundle();
        bd.putStringArray("value", value);
        bd.putInt("type", DataType.STRING_ARRAY.ordinal());
        return setValueInternal(key, bd, flag);
    }

    public final boolean setBundle(String key, Bundle value) {
        return setBundle(key, value, DEF_DATA_FLAG);
    }

    public final boolean setBundle(String key, Bundle value, int flag) {
        Bundle bd = new Bundle();
        bd.putBundle("value", value);
        bd.putInt("type", DataType.BUNDLE.ordinal());
        return setValueInternal(key, bd, flag);
    }

    /**
     * Returns the manager's reply to the remove request unchanged, or 0 without sending anything
     * when the key or the bridge is null.
     */
    public final int removeValue(String key) {
        if (mBaseManager == null || key == null) return 0;
        Bundle bd = new Bundle();
        bd.putString("key", key);
        return mBaseManager.requestSync("request.dm.remove_value", bd);
    }

    /**
     * Works like removeValue, but sends the prefix under "arg_string"; an empty prefix is still
     * sent, because only null is rejected.
     */
    public final int removeValueByPrefix(String prefix) {
        if (mBaseManager == null || prefix == null) return 0;
        Bundle bd = new Bundle();
        bd.putString("arg_string", prefix);
        return mBaseManager.requestSync("request.dm.remove_value_by_prefix", bd);
    }

    public final int removeValueByFilter(String[] filter) {
        if (mBaseManager == null || filter == null) return 0;
        Bundle bd = new Bundle();
        bd.putStringArray("key_filter", filter);
        return mBaseManager.requestSync("request.dm.remove_value_by_filter", bd);
    }

    /**
     * A null or empty filter returns an empty array without a request. Otherwise the reply count
     * decides: zero or less returns an empty array, and a positive count means the manager has put
     * the items into this Bundle under ARG_DATA_LIST. Setting the class loader first lets the
     * Bundle find DataItem's CREATOR while unparcelling. Arrays.copyOf retypes the Parcelable[] as
     * DataItem[]; if any element is not a DataItem it throws, and the catch turns that into an
     * empty result.
     */
    @SuppressWarnings("unchecked")
    public final DataItem[] getValueByFilter(String[] filter) {
        if (filter == null || filter.length == 0) return new DataItem[0];
        Bundle bd = new Bundle();
        bd.putStringArray("key_filter", filter);
        int size = mBaseManager.requestSync("request.dm.get_value_by_filter", bd);
        if (size <= 0) return new DataItem[0];
        try {
            bd.setClassLoader(DataItem.class.getClassLoader());
            Parcelable[] arr = bd.getParcelableArray(ARG_DATA_LIST);
            if (arr != null) return Arrays.copyOf(arr, arr.length, DataItem[].class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new DataItem[0];
    }

    /**
     * Mirrors getValueByFilter, but sends a prefix under "arg_string"; a null or empty prefix
     * returns an empty array without a request.
     */
    @SuppressWarnings("unchecked")
    private DataItem[] getValueByPrefix(String mask) {
        if (mask == null || mask.isEmpty()) return new DataItem[0];
        Bundle bd = new Bundle();
        bd.putString("arg_string", mask);
        int size = mBaseManager.requestSync("request.dm.get_value_by_prefix", bd);
        if (size <= 0) return new DataItem[0];
        try {
            bd.setClassLoader(DataItem.class.getClassLoader());
            Parcelable[] arr = bd.getParcelableArray(ARG_DATA_LIST);
            if (arr != null) return Arrays.copyOf(arr, arr.length, DataItem[].class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new DataItem[0];
    }

    /**
     * getDefaultItem returns the request Bundle itself, so bd is null only for a null key.
     * Otherwise the result is whatever the manager wrote under "value", or null if it wrote
     * nothing.
     */
    public final Object getDefaultValue(String key, DataType type) {
        Bundle bd = getDefaultItem(key, type);
        if (bd != null) return bd.get("value");
        return null;
    }

    /**
     * Falls back to def both for a null key and when the reply holds no int under "value"; the
     * float and string variants below work the same way.
     */
    public final int getDefaultInt(String key, int def) {
        Bundle bd = getDefaultItem(key, DataType.INT);
        return bd == null ? def : bd.getInt("value", def);
    }

    public final float getDefaultFloat(String key, float def) {
        Bundle bd = getDefaultItem(key, DataType.FLOAT);
        return bd == null ? def : bd.getFloat("value", def);
    }

    public final String getDefaultString(String key, String def) {
        Bundle bd = getDefaultItem(key, DataType.STRING);
        return bd == null ? def : bd.getString("value", def);
    }

    /**
     * The requestSync result is ignored, and the item is read from ARG_DATA_ITEM in the same
     * Bundle. The result is null for a null key, when no item was written, or when unparcelling
     * throws. type must be non-null because its ordinal is sent.
     */
    public final DataItem getDataItem(String key, DataType type) {
        if (key == null) return null;
        Bundle bd = new Bundle();
        bd.putString("key", key);
        bd.putInt("type", type.ordinal());
        mBaseManager.requestSync("request.dm.get_data_item", bd);
        try {
            bd.setClassLoader(DataItem.class.getClassLoader());
            return bd.getParcelable(ARG_DATA_ITEM);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Asks for the default value rather than the current one, and returns the request Bundle
     * holding whatever the manager wrote into it; callers read "value" from it.
     */
    private Bundle getDefaultItem(String key, DataType type) {
        if (key == null) return null;
        Bundle bd = new Bundle();
        bd.putString("key", key);
        bd.putInt("type", type.ordinal());
        mBaseManager.requestSync("request.dm.get_default_value", bd);
        return bd;
    }

    /**
     * def is mapped to 1 or 0 for the int read, and any nonzero stored int, not only 1, reads as
     * true.
     */
    public final boolean getBoolean(String key, boolean def) {
        return getInt(key, def ? 1 : 0) != 0;
    }

    /**
     * These getters dereference getValueRawBundle's result directly, so they need a non-null key.
     * The default is returned when the reply has no entry of the requested type under "value".
     */
    public final int getInt(String key, int def) {
        return getValueRawBundle(key, DataType.INT).getInt("value", def);
    }

    public final double getDouble(String key, double def) {
        return getValueRawBundle(key, DataType.DOUBLE).getDouble("value", def);
    }

    public final float getFloat(String key, float def) {
        return getValueRawBundle(key, DataType.FLOAT).getFloat("value", def);
    }

    public final long getLong(String key, long def) {
        return getValueRawBundle(key, DataType.LONG).getLong("value", def);
    }

    public final String getString(String key, String def) {
        return getValueRawBundle(key, DataType.STRING).getString("value", def);
    }

    /**
     * Unlike getString(key, def), this returns null when the reply carries no string.
     */
    public final String getString(String key) {
        return getValueRawBundle(key, DataType.STRING).getString("value");
    }

    /**
     * The array and Bundle getters take no default and return null when the reply carries nothing
     * under "value".
     */
    public final byte[] getByteArray(String key) {
        return getValueRawBundle(key, DataType.BYTE_ARRAY).getByteArray("value");
    }

    public final int[] getIntArray(String key) {
        return getValueRawBundle(key, DataType.INT_ARRAY).getIntArray("value");
    }

    public final double[] getDoubleArray(String key) {
        return getValueRawBundle(key, DataType.DOUBLE_ARRAY).getDoubleArray("value");
    }

    public final float[] getFloatArray(String key) {
        return getValueRawBundle(key, DataType.FLOAT_ARRAY).getFloatArray("value");
    }

    public final long[] getLongArray(String key) {
        return getValueRawBundle(key, DataType.LONG_ARRAY).getLongArray("value");
    }

    public final String[] getStringArray(String key) {
        return getValueRawBundle(key, DataType.STRING_ARRAY).getStringArray("value");
    }

    public final Bundle getBundle(String key) {
        return getValueRawBundle(key, DataType.BUNDLE).getBundle("value");
    }

    /**
     * Generic read used through DataInterface. def applies only when it is the matching boxed
     * class; otherwise the fallback is zero, or an empty string for STRING. For example, INT with
     * def = 5L falls back to 0, because a Long is not an Integer. Array and Bundle types ignore
     * def and may return null.
     */
    @Override
    public final Object getValueByType(String key, DataType type, Object def) {
        Bundle bd = getValueRawBundle(key, type);
        // bd is null only for a null key, which makes the whole call return null.
        if (bd != null) {
            switch (type) {
                // default is grouped with these cases, so UNKNOWN, NULL, the parcelable types and
                // any type without its own case return null.
                default:
                case UNKNOWN:
                case NULL:
                case PARCELABLE:
                case PARCELABLE_ARRAY:
                    return null;
                case INT:
                    return bd.getInt("value", def instanceof Integer ? (int) def : 0);
                case LONG:
                    return bd.getLong("value", def instanceof Long ? (long) def : 0L);
                case FLOAT:
                    return bd.getFloat("value", def instanceof Float ? (float) def : 0F);
                case DOUBLE:
                    return bd.getDouble("value", def instanceof Double ? (double) def : 0D);
                case STRING:
                    return bd.getString("value", def instanceof String ? (String) def : "");
                case BUNDLE:
                    return bd.getBundle("value");
                case BOOLEAN_ARRAY:
                    return bd.getBooleanArray("value");
                case BYTE_ARRAY:
                    return bd.getByteArray("value");
                case INT_ARRAY:
                    return bd.getIntArray("value");
                case LONG_ARRAY:
                    return bd.getLongArray("value");
                case FLOAT_ARRAY:
                    return bd.getFloatArray("value");
                case DOUBLE_ARRAY:
                    return bd.getDoubleArray("value");
                case STRING_ARRAY:
                    return bd.getStringArray("value");
            }
        }
        return null;
    }

    /**
     * Sends the key and type ordinal and returns the same Bundle after the call, relying on the
     * manager to write the current value back under "value". The reply count is ignored, so an
     * absent value shows only as a missing entry.
     */
    private Bundle getValueRawBundle(String key, DataType type) {
        if (key == null) return null;
        Bundle bd = new Bundle();
        bd.putString("key", key);
        bd.putInt("type", type.ordinal());
        mBaseManager.requestSync("request.dm.get_value", bd);
        return bd;
    }

    /**
     * Shared sink for every setter. A null key or Bundle logs a warning and returns false without
     * a request. Otherwise it adds the key and "arg_flag" to the payload the setter built, and any
     * nonzero reply counts as success.
     */
    private boolean setValueInternal(String key, Bundle bd, int flags) {
        if (key == null) {
            Log.w(TAG, "setValueInternal: key = null");
            return false;
        }
        if (bd == null) {
            Log.w(TAG, "setValueInternal: bd = null");
            return false;
        }
        bd.putString("key", key);
        bd.putInt("arg_flag", flags);
        return mBaseManager.requestSync("request.dm.set_value", bd) != 0;
    }

}
