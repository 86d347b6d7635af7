package x4;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function0;

/**
 * The static helpers that the decompiled files call under one renamed holder, each handing on to the
 * real member: j = kotlin.LazyKt.lazy, n = kotlin.ResultKt.throwOnFailure, b = a checkState that
 * throws IllegalStateException, k = the lenient "%s" formatter used in index messages.
 */
public final class b_2 {
    private b_2() {
    }

    public static <T> Lazy<T> j(Function0<? extends T> initializer) {
        return LazyKt.lazy(initializer);
    }

    public static void n(Object result) {
        ResultKt.throwOnFailure(result);
    }

    public static void b(boolean expression, String message) {
        if (!expression) {
            throw new IllegalStateException(message);
        }
    }

    public static String k(String template, Object[] args) {
        return com.google.common.base.Strings.lenientFormat(template, args);
    }
}
