/*
 * Kotlin zero-argument function type that produces a value when invoked.
 */
package app.functions;

import kotlin.jvm.functions.Function0;

public interface Supplier<R> extends Function0<R> {
    R invoke();
}
