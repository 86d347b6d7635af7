/*
 * Looks up, once at class load, the executor method that removes cancelled tasks from the queue.
 */
package coroutines.internal;

import java.lang.reflect.Method;
import java.util.concurrent.ScheduledThreadPoolExecutor;

public final class ScheduledExecutorCompat {

    public static final Method setRemoveOnCancelPolicyMethod;

    static {
        Method method = null;
        try {
            method = ScheduledThreadPoolExecutor.class.getMethod(
                    "setRemoveOnCancelPolicy", boolean.class
            );
        } catch (Throwable e) {
        }
        // Null when the lookup threw, so callers must check it before invoking.
        setRemoveOnCancelPolicyMethod = method;
    }

}
