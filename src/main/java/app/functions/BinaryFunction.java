/*
 * Kotlin-compatible function type that takes two arguments and returns a result.
 */
package app.functions;

import kotlin.Function;

public interface BinaryFunction<P1, P2, R> extends Function<R> {
    R invoke(P1 p1, P2 p2);
}
