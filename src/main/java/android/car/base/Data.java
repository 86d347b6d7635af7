/*
 * Base for typed data keys. Each one holds a key, a value type and a default, and reads or writes
 * through the process-wide DataInterface kept in DataInterface.Companion. When no global interface
 * is set, or it returns null, get falls back to the default. With no global set, set does nothing.
 */
package android.car.base;

import m8.a_2;
import kotlin.jvm.internal.DefaultConstructorMarker;
public abstract class Data<T> {
    public final T defValue;
    public final String key;
    public final CarDataManager.DataType type;

    private Data(CarDataManager.DataType type, String key, a_2<? extends T> defValueFunc) {
        this(type, key, (T) defValueFunc.h());
    }

    private Data(CarDataManager.DataType type, String key, T defValue) {
        this.type = type;
        this.key = key;
        this.defValue = defValue;
    }

    /**
     * The marker argument is unused; subclasses pass null to reach the private constructors.
     */
    public Data(CarDataManager.DataType type, String key, a_2 defValueFunc, DefaultConstructorMarker marker) {
        this(type, key, defValueFunc);
    }

    public Data(CarDataManager.DataType type, String key, Object defValue, DefaultConstructorMarker marker) {
        this(type, key, (T) defValue);
    }

    public final T get() {
        DataInterface dm = DataInterface.Companion.getGlobal();
        Object value = dm == null ? null : dm.getValueByType(this.key, this.type, this.defValue);
        return value == null ? this.defValue : (T) value;
    }

    /**
     * Uses -1, the value DataInterface names INVALID_FLAG, as the flag.
     */
    public final void set(T value) {
        set(value, -1);
    }

    public final void set(T value, int flag) {
        DataInterface dm = DataInterface.Companion.getGlobal();
        if (dm != null) {
            dm.setValueByType(this.key, this.type, value, flag);
        }
    }
}
