package app.source;

import b3.i_2;
import b3.j_2;

import kotlin.coroutines.Continuation;
/**
 * Fetches from the source the given provider supplies, and completes through the continuation.
 */
public interface ImageSource {
    Object fetch(Provider provider, Continuation<? super j_2> continuation);
    interface Provider {
        i_2 getSource();
    }
}
