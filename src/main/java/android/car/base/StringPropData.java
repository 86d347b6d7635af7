/*
 * Reads and writes a string system property under the given key, with defValue as the fallback.
 * Both constructors require the key and the default to be non-null, and set is inherited from
 * PropData.
 */
package android.car.base;

import android.os.SystemProperties;

import app.functions.Supplier;

import kotlin.jvm.internal.Intrinsics;
public class StringPropData extends PropData<String>{

    private static String requireKey(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return key;
    }

    private static <T> T requireNotNull(T t, String message) {
        Intrinsics.checkNotNullParameter(t, message);
        return t;
    }

    public StringPropData(String key,String defValue){
        super(requireKey(key),requireNotNull(defValue,"defVal"), null);
    }

    public StringPropData(String key, Supplier<String> defValueFunc) {
        // The supplier runs once here, and its result must pass the same null check as a directly
        // given default.
        this(requireKey(key), requireNotNull(defValueFunc, "defValueFunc").invoke());
    }

    @Override
    public String get() {
        // When the property is unset, defValue comes back instead.
        String result = SystemProperties.get(key, defValue);
        // Asserts that the platform call returned a non-null value before handing it to the
        // caller.
        Intrinsics.checkNotNullExpressionValue(result, "get(key, defValue)");
        return result;
    }
}
