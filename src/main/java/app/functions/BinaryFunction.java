package app.functions;

import app.lambdas.BaseFunction;

/**
 * Function with two parameters that returns R.
 */
public interface BinaryFunction<P1, P2, R> extends BaseFunction<R> {
    R invoke(P1 p1, P2 p2);
}
