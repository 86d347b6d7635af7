/*
 * Resumes a continuation in cancellable mode. It dispatches it, queues it on the thread's
 * unconfined event loop, or runs it at once on the current thread. Only a DispatchedContinuation
 * gets this handling; any other continuation is resumed directly. On the inline path it checks the
 * job for cancellation, swaps in the coroutine's thread context around the resume, then drains
 * queued unconfined events, keeping the loop's use count raised for the whole span.
 */
package coroutines.internal;

import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import coroutine.context.CombinedContext2;
import app.functions.UnaryFunction;
import coroutine.support.CoroutineSupport;
import coroutines.CompletedWithCancellation;
import coroutines.CoroutineContexts;
import coroutines.CoroutineJob;
import coroutines.EventLoop;
import coroutines.ThreadLocalEventLoop;
import coroutines.UndispatchedCoroutine;
import internal.Symbol;
public final class DispatchedSupport {

    public static final Symbol UNDEFINED = new Symbol("UNDEFINED");
    public static final Symbol REUSABLE_CLAIMED = new Symbol("REUSABLE_CLAIMED");


    public static final <T> void resumeCancellableWith(Continuation<? super T> continuation, Object result, UnaryFunction<? super Throwable, Unit> onCancellation) {
        if (continuation instanceof DispatchedContinuation) {
            DispatchedContinuation dispatchedContinuation = (DispatchedContinuation) continuation;
            // Packs the result and the optional cancellation callback into one state value, which
            // the dispatched and queued paths store on the continuation.
            Object state = CoroutineSupport.toState(result, onCancellation);
            if (dispatchedContinuation.dispatcher.isDispatchNeeded(dispatchedContinuation.getContext())) {
                // State and mode are stored on the object before dispatch, because the dispatcher
                // runs the continuation later and reads them from there.
                dispatchedContinuation.state = state;
                dispatchedContinuation.resumeMode = 1;
                dispatchedContinuation.dispatcher.dispatch(dispatchedContinuation.getContext(), dispatchedContinuation);
            } else {
                EventLoop eventLoop = ThreadLocalEventLoop.getEventLoop();
                // When an unconfined loop is already running on this thread, the continuation is
                // queued on it instead of being resumed inline.
                if (eventLoop.isUnconfinedLoopActive()) {
                    dispatchedContinuation.state = state;
                    dispatchedContinuation.resumeMode = 1;
                    eventLoop.dispatchUnconfined(dispatchedContinuation);
                } else {
                    // Raises the loop's use count for the inline resume and drain; every exit path
                    // below lowers it again, including a rethrown fatal error.
                    eventLoop.incrementUseCount(true);

                    try {
                        CoroutineJob job = dispatchedContinuation.getContext().get(CoroutineJob.JobKey.INSTANCE);
                        boolean cancelled;
                        // An inactive job means cancellation, so the continuation is resumed with
                        // a failure holding the job's cancellation exception instead of the
                        // result.
                        if (job != null && !job.isActive()) {
                            CancellationException cause = job.getCancellationException();
                            // Runs the stored cancellation callback, which is present only when
                            // the state wraps one, before failing the continuation.
                            if (state instanceof CompletedWithCancellation) {
                                ((CompletedWithCancellation) state).onCancellation.invoke(cause);
                            }

                            dispatchedContinuation.resumeWith(kotlin.ResultKt.createFailure(cause));
                            cancelled = true;
                        } else {
                            cancelled = false;
                        }

                        if (!cancelled) {
                            Continuation delegate = dispatchedContinuation.continuation;
                            Object countOrElement = dispatchedContinuation.countOrElement;
                            CombinedContext2 context = (CombinedContext2) delegate.getContext();
                            // Installs the coroutine's thread-context elements for the resume and
                            // keeps the old value for restoring.
                            Object oldValue = ThreadContext.updateThreadContext(context, countOrElement);
                            // When elements were installed, an undispatched completion may take
                            // over restoring them; null means they are restored here.
                            UndispatchedCoroutine undispatchedCompletion = oldValue != ThreadContext.NO_THREAD_ELEMENTS ? CoroutineContexts.updateUndispatchedCompletion(delegate, context, oldValue) : null;

                            try {
                                dispatchedContinuation.continuation.resumeWith(result);
                            } finally {
                                // Restores the context unless an undispatched coroutine still
                                // holds it and declines to clear it.
                                if (undispatchedCompletion == null || undispatchedCompletion.clearThreadContext()) {
                                    ThreadContext.restoreThreadContext(context, oldValue);
                                }

                            }
                        }

                        // Drains the unconfined events queued during the resume until the loop
                        // reports none left.
                        while(eventLoop.processUnconfinedEvent()) {
                        }
                    } catch (Throwable exception) {
                        try {
                            // Failures from the resume or the drain go to the continuation's fatal
                            // handler; if that handler also throws, the use count is lowered
                            // before rethrowing.
                            dispatchedContinuation.handleFatalException(exception, null);
                        } catch (Throwable fatal) {
                            eventLoop.decrementUseCount(true);
                            throw fatal;
                        }
                    }

                    eventLoop.decrementUseCount(true);
                }
            }
        } else {
            // Any other continuation is resumed immediately, with no cancellation check.
            continuation.resumeWith(result);
        }
    }

    public static void resumeCancellableWithDefault(Continuation continuation, Object result, UnaryFunction onCancellation, int mask) {
        // Bit 0 of the mask means the caller left out the callback, so it becomes null; for
        // example, mask 1 drops it and mask 0 keeps it.
        if ((mask & 1) != 0) {
            onCancellation = null;
        }
        resumeCancellableWith(continuation, result, onCancellation);
    }
}
