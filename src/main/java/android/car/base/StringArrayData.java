/*
 * Binds a string key to a String-array default and passes both, tagged STRING_ARRAY, to the Data
 * base class. Kotlin's Intrinsics null-checks the key and the array first.
 */
package android.car.base;

import app.functions.Supplier;

import kotlin.jvm.internal.Intrinsics;
public final class StringArrayData extends Data<String[]> {
    private static String requireKey(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return key;
    }

    private static <T> T requireNotNull(T t, String message) {
        Intrinsics.checkNotNullParameter(t, message);
        return t;
    }

    public StringArrayData(String key, String[] defVal) {
        super(CarDataManager.DataType.STRING_ARRAY, requireKey(key), requireNotNull(defVal, "defVal"), null);
    }

    public StringArrayData(String key, Supplier<String[]> defValueFunc) {
        // The supplier runs exactly once, here. Its array then passes through the other
        // constructor's null check.
        this(requireKey(key), requireNotNull(defValueFunc, "defValueFunc").invoke());
    }
}
