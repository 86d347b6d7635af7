/*
 * Binds a string key to a float default, tagged FLOAT, for the Data base class. Kotlin's
 * Intrinsics null-checks the key before the base constructor runs.
 */
package android.car.base;

import app.functions.Supplier;

import kotlin.jvm.internal.Intrinsics;
public final class FloatData extends Data<Float> {
    private static String requireKey(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return key;
    }

    private static <T> T requireNotNull(T t, String message) {
        Intrinsics.checkNotNullParameter(t, message);
        return t;
    }

    public FloatData(String key, float defVal) {
        super(CarDataManager.DataType.FLOAT, requireKey(key), defVal, null);
    }

    public FloatData(String key, Supplier<Float> defValueFunc) {
        // The supplier's Float is unboxed once, at construction. A null result throws
        // NullPointerException when floatValue() is called.
        this(requireKey(key), requireNotNull(defValueFunc, "defValueFunc").invoke().floatValue());
    }
}
