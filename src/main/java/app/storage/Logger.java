/*
 * Writes to Android's log at info, error, warning and debug levels. The tag is clazz itself when
 * it is a String and otherwise its class's simple name, and String.valueOf turns a null message
 * into "null".
 */
package app.storage;

import android.util.Log;

public final class Logger {

    public static final void logInfo(Object clazz, Object message) {
        u0.d_2.h(clazz, "clazz");
        Log.i(clazz instanceof String ? (String) clazz : clazz.getClass().getSimpleName(), String.valueOf(message));
    }

    public static final void logError(Object clazz, Object message) {
        u0.d_2.h(clazz, "clazz");
        Log.e(clazz instanceof String ? (String) clazz : clazz.getClass().getSimpleName(), String.valueOf(message));
    }

    public static final void logWarning(Object clazz, Object message) {
        u0.d_2.h(clazz, "clazz");
        Log.w(clazz instanceof String ? (String) clazz : clazz.getClass().getSimpleName(), String.valueOf(message));
    }

    public static final void logDebug(Object clazz, Object message) {
        // Unlike the other three methods, this one does not call u0.d_2.h and accepts a null
        // clazz, passing a null tag.
        Log.d(clazz instanceof String ? (String) clazz : clazz != null ? clazz.getClass().getSimpleName() : null, String.valueOf(message));
    }
}
