package app.functions;

import app.lambdas.BaseFunction;

/**
 * Function with one parameter that returns R.
 */
public interface UnaryFunction<P, R> extends BaseFunction<R> {
    R invoke(P p);
}
