package app.functions;

import app.lambdas.BaseFunction;

/**
 * Function with no parameters that returns R.
 */
public interface Supplier<R> extends BaseFunction<R> {
    R invoke();
}
