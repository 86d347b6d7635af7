package app.functions;

import app.lambdas.BaseFunction;

/**
 * Function with three parameters that returns R.
 */
public interface TernaryFunction<P1, P2, P3, R> extends BaseFunction<R> {
    R invoke(P1 p1, P2 p2, P3 p3);
}
