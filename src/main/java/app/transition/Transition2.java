package app.transition;

import b3.j_2;

import c8.k_2;

public interface Transition2 {

    Object transition(TransitionTarget target, j_2 result, f8.d_2<? super k_2> continuation);

    static int defaultValue() {
        return 0;
    }

    /**
     * Always 0, computed once when the interface is initialized.
     */
    public static final int DEFAULT_VALUE = defaultValue();
}
