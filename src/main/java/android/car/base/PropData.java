/*
 * Base class for values kept in Android system properties. Subclasses supply get, while the shared
 * set writes the value's text under key. The public constructors take an Object or a raw Supplier
 * plus a DefaultConstructorMarker and cast them unchecked to T, so the type is not checked at
 * construction.
 */
package android.car.base;

import android.os.SystemProperties;

import app.functions.Supplier;

import kotlin.jvm.internal.DefaultConstructorMarker;
public abstract class PropData<T> {

    public final String key;

    public final T defValue;

    public abstract T get();

    public final void set(T value) {
        String text = value == null ? null : value.toString();
        // Null is written as the empty string. For example, set(null) stores "" and set(42) stores
        // "42".
        SystemProperties.set(key, text == null ? "" : text);
    }

    private PropData(String key, T defValue) {
        this.key = key;
        this.defValue = defValue;
    }

    @SuppressWarnings("unchecked")
    public PropData(String key, Object defValue, DefaultConstructorMarker marker) {
        this(key, (T) defValue);
    }

    private PropData(String key, Supplier<? extends T> defValueFunc) {
        // The supplier runs once, here, and its result goes to the Object constructor with a null
        // marker.
        this(key, defValueFunc.invoke(), null);
    }

    @SuppressWarnings("unchecked")
    public PropData(String key, Supplier defValueFunc, DefaultConstructorMarker marker) {
        this(key, (Supplier<? extends T>) defValueFunc);
    }
}
