/*
 * Binds a string key to an int default, tagged INT, for the Data base class. Kotlin's Intrinsics
 * null-checks the key first.
 */
package android.car.base;

import app.functions.Supplier;

import kotlin.jvm.internal.Intrinsics;
public class IntData extends Data<Integer> {
    
    private static String requireKey(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return key;
    }

    private static <T> T requireNotNull(T t, String message) {
        Intrinsics.checkNotNullParameter(t, message);
        return t;
    }

    public IntData(String key, int defVal) {
        super(CarDataManager.DataType.INT, requireKey(key), defVal, null);
    }

    public IntData(String key, Supplier<Integer> defValueFunc) {
        // The supplier's Integer is unboxed once, at construction. A null result throws
        // NullPointerException at intValue().
        this(requireKey(key), requireNotNull(defValueFunc, "defValueFunc").invoke().intValue());
    }
}
