/*
 * A stateless singleton Transition2 that finishes at once by returning Unit, without suspending.
 */
package app.transition;

import coil.request.ErrorResult;
import coil.request.ImageResult;
import coil.request.SuccessResult;

import kotlin.Unit;
/**
 * Hands the result straight to the target without any animation.
 */
public final class NoneTransition implements Transition2 {

    public static final NoneTransition INSTANCE = new NoneTransition();

    @Override
    public Object transition(TransitionTarget target, ImageResult result, kotlin.coroutines.Continuation<? super Unit> continuation) {
        // On success the loaded drawable goes to onSuccess, and on error the result's drawable
        // goes to onError; any other result type reaches neither.
        if (result instanceof SuccessResult) {
            target.onSuccess(((SuccessResult) result).getDrawable());
        } else if (result instanceof ErrorResult) {
            target.onError(result.getDrawable());
        }
        return Unit.INSTANCE;
    }

    @Override
    public String toString() {
        return "coil.transition.NoneTransition";
    }
}
