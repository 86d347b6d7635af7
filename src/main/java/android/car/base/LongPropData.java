/*
 * Reads and writes a long system property under the given key, with defValue as the fallback. The
 * key is null-checked at construction, and set is inherited from PropData.
 */
package android.car.base;

import android.os.SystemProperties;

import app.functions.Supplier;

import kotlin.jvm.internal.Intrinsics;
public class LongPropData extends PropData<Long>{

    private static String requireKey(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return key;
    }

    private static <T> T requireNotNull(T t, String message) {
        Intrinsics.checkNotNullParameter(t, message);
        return t;
    }

    public LongPropData(String key,long defValue){
        super(requireKey(key),defValue, null);
    }

    public LongPropData(String key, Supplier<Long> defValueFunc) {
        // The supplier runs once here, and a null Long from it throws NullPointerException when
        // unboxed.
        this(requireKey(key), requireNotNull(defValueFunc, "defValueFunc").invoke().longValue());
    }

    @Override
    public Long get() {
        // getLong returns defValue when the property is unset or cannot be parsed as a long. For
        // example, a stored "x1" with defValue 0 yields 0.
        return SystemProperties.getLong(key, defValue);
    }
}
