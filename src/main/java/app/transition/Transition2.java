package app.transition;

import b3.j_2;

import kotlin.Unit;
public interface Transition2 {

    Object transition(TransitionTarget target, j_2 result, kotlin.coroutines.Continuation<? super Unit> continuation);

    static int defaultValue() {
        return 0;
    }

    /**
     * Always 0, computed once when the interface is initialized.
     */
    public static final int DEFAULT_VALUE = defaultValue();
}
