/*
 * Static pass-throughs to kotlin.jvm.internal.Intrinsics: each method forwards its arguments
 * unchanged, so callers get the same equality test, null checks and exceptions as compiled Kotlin
 * code.
 */
package u0;

import kotlin.jvm.internal.Intrinsics;

/**
 * kotlin.jvm.internal.Intrinsics under the renamed name that the decompiled files call; each member
 * hands on to the real one.
 */
public final class d_2 {
    private d_2() {
    }

    public static boolean c(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    /**
     * d, f, g, h and i throw when value is null, naming the expression or parameter where one is
     * given.
     */
    public static void d(Object value, String expression) {
        Intrinsics.checkExpressionValueIsNotNull(value, expression);
    }

    public static void f(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static void g(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void h(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    public static void i(Object value, String paramName) {
        Intrinsics.checkParameterIsNotNull(value, paramName);
    }

    /**
     * A null self becomes "null": l(null, 1) gives "null1".
     */
    public static String l(String self, Object other) {
        return Intrinsics.stringPlus(self, other);
    }

    /**
     * This always throws, so a call to m never returns.
     */
    public static void m(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
