/*
 * Contract for fetching a Coil ImageResult as a suspending call, with the ImageRequest supplied by
 * a Provider.
 */
package app.source;

import coil.request.ImageRequest;
import coil.request.ImageResult;

import kotlin.coroutines.Continuation;
public interface ImageSource {
    Object fetch(Provider provider, Continuation<? super ImageResult> continuation);
    interface Provider {
        ImageRequest getSource();
    }
}
