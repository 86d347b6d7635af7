/*
 * Binds a string key to a long default, tagged LONG, for the Data base class. Kotlin's Intrinsics
 * null-checks the key first.
 */
package android.car.base;

import app.functions.Supplier;

import kotlin.jvm.internal.Intrinsics;
public final class LongData extends Data<Long> {

    private static String requireKey(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return key;
    }

    private static <T> T requireNotNull(T t, String message) {
        Intrinsics.checkNotNullParameter(t, message);
        return t;
    }

    public LongData(String key, long defVal) {
        super(CarDataManager.DataType.LONG, requireKey(key), defVal, null);
    }

    public LongData(String key, Supplier<Long> defValueFunc) {
        // The supplier's Long is unboxed once, at construction. A null result throws
        // NullPointerException at longValue().
        this(requireKey(key), requireNotNull(defValueFunc, "defValueFunc").invoke().longValue());
    }
}
