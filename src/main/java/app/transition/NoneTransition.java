package app.transition;

import b3.f_2;
import b3.j_2;
import b3.n_2;

import kotlin.Unit;
/**
 * Hands the result straight to the target without any animation.
 */
public final class NoneTransition implements Transition2 {

    public static final NoneTransition INSTANCE = new NoneTransition();

    @Override
    public Object transition(TransitionTarget target, j_2 result, kotlin.coroutines.Continuation<? super Unit> continuation) {
        // An n_2 result goes to k and an f_2 result to m; any other result reaches neither.
        if (result instanceof n_2) {
            target.k(((n_2) result).a);
        } else if (result instanceof f_2) {
            target.m(result.a());
        }
        // Returns at once, without suspending.
        return Unit.INSTANCE;
    }

    @Override
    public String toString() {
        return "coil.transition.NoneTransition";
    }
}
