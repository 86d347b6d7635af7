/*
 * Binds a string key to a String default, tagged STRING, for the Data base class. Kotlin's
 * Intrinsics null-checks both the key and the default first.
 */
package android.car.base;

import app.functions.Supplier;

import kotlin.jvm.internal.Intrinsics;
public final class StringData extends Data<String> {
    private static String requireKey(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return key;
    }

    private static <T> T requireNotNull(T t, String message) {
        Intrinsics.checkNotNullParameter(t, message);
        return t;
    }

    public StringData(String key, String defVal) {
        super(CarDataManager.DataType.STRING, requireKey(key), requireNotNull(defVal, "defVal"), null);
    }

    public StringData(String key, Supplier<String> defValueFunc) {
        // The supplier runs exactly once, here, and a null result is rejected by the other
        // constructor's defVal check.
        this(requireKey(key), requireNotNull(defValueFunc, "defValueFunc").invoke());
    }
}
