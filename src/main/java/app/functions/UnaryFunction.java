/*
 * Kotlin-compatible function type that maps one argument to a result.
 */
package app.functions;

import kotlin.Function;

public interface UnaryFunction<P, R> extends Function<R> {
    R invoke(P p);
}
