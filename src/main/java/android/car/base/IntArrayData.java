/*
 * Binds a string key to an int-array default and passes both, tagged INT_ARRAY, to the Data base
 * class. Kotlin's Intrinsics null-checks the key and the default first.
 */
package android.car.base;

import app.functions.Supplier;

import kotlin.jvm.internal.Intrinsics;
public final class IntArrayData extends Data<int[]> {
    private static String requireKey(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return key;
    }

    private static <T> T requireNotNull(T t, String message) {
        Intrinsics.checkNotNullParameter(t, message);
        return t;
    }

    public IntArrayData(String key, int[] defVal) {
        super(CarDataManager.DataType.INT_ARRAY, requireKey(key), requireNotNull(defVal, "defVal"), null);
    }

    public IntArrayData(String key, Supplier<int[]> defValueFunc) {
        // The supplier runs exactly once, here. Its array then passes through the other
        // constructor's null check.
        this(requireKey(key), requireNotNull(defValueFunc, "defValueFunc").invoke());
    }
}
