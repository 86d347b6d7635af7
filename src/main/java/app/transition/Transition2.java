/*
 * Delivers a coil ImageResult to a TransitionTarget through a call that takes a continuation.
 * DEFAULT_VALUE holds the 0 returned by defaultValue().
 */
package app.transition;

import coil.request.ImageResult;

import kotlin.Unit;
public interface Transition2 {

    Object transition(TransitionTarget target, ImageResult result, kotlin.coroutines.Continuation<? super Unit> continuation);

    static int defaultValue() {
        return 0;
    }

    public static final int DEFAULT_VALUE = defaultValue();
}
