/*
 * Reads and writes an int system property under the given key, with defValue as the fallback. The
 * key is null-checked at construction, and set is inherited from PropData.
 */
package android.car.base;

import android.os.SystemProperties;

import app.functions.Supplier;

import kotlin.jvm.internal.Intrinsics;
public class IntPropData extends PropData<Integer>{

    private static String requireKey(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return key;
    }

    private static <T> T requireNotNull(T t, String message) {
        Intrinsics.checkNotNullParameter(t, message);
        return t;
    }

    public IntPropData(String key,int defValue){
        super(requireKey(key),defValue, null);
    }

    public IntPropData(String key, Supplier<Integer> defValueFunc) {
        // The supplier runs once here, and a null Integer from it throws NullPointerException when
        // unboxed.
        this(requireKey(key), requireNotNull(defValueFunc, "defValueFunc").invoke().intValue());
    }

    @Override
    public Integer get() {
        // getInt returns defValue when the property is unset or cannot be parsed as an int. For
        // example, a stored "abc" with defValue 5 yields 5.
        return SystemProperties.getInt(key, defValue);
    }
}
