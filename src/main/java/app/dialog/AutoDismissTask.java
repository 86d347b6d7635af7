package app.dialog;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The coroutine a shown MessageDialog runs: CustomDialogStartTimeout's idle check, which dismisses
 * the dialog once its message has not changed for its duration.
 */
public final class AutoDismissTask implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final MessageDialog dialog;

    public AutoDismissTask(MessageDialog dialog, Continuation<?> continuation) {
        this.dialog = dialog;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return new CustomDialogStartTimeout(this.dialog).startTimeout(scope, continuation);
    }
}
