package coroutines.internal;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineScope;
/**
 * A [CoroutineScope] that wraps a given [coroutineContext].
 */
public final class ContextScope implements CoroutineScope {
    public final CoroutineContext coroutineContext;

    /**
     * Grabs references to the scope's [coroutineContext]
     *
     * @param context the context to be inherited by the scope
     */
    public ContextScope(CoroutineContext context) {
        // The scope keeps exactly the given context and adds no elements of its own.
        this.coroutineContext = context;
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return coroutineContext;
    }

    @Override
    public String toString() {
        // The output has the form CoroutineScope(coroutineContext=...).
        return "CoroutineScope(coroutineContext=" + coroutineContext + ')';
    }
}
