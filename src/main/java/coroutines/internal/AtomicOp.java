package coroutines.internal;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * Operation whose outcome is decided once, by compare-and-set on {@code _consensus}.
 */
public abstract class AtomicOp<T> extends kotlinx.coroutines.internal.OpDescriptor {
    public static final AtomicReferenceFieldUpdater UPDATER =
            AtomicReferenceFieldUpdater.newUpdater(AtomicOp.class, Object.class, "_consensus");

    // updated only using CAS
    private volatile Object _consensus = DecisionSymbol.NO_DECISION;

    /**
     * Computes a decision for this operation; called only while no decision has been made yet.
     */
    public abstract Object prepare(T affected);

    /**
     * Called on every perform with the agreed decision.
     */
    public abstract void complete(T affected, Object failure);

    @Override
    public final Object perform(Object affected) {
        Object decision = _consensus;
        // prepare is called only when no decision has been made yet
        if (decision == DecisionSymbol.NO_DECISION) {
            // Several threads may run prepare at once. Only the first successful compare-and-set
            // fixes the outcome.
            decision = prepare((T) affected);
            Object current = _consensus;
            // Re-read the field so a decision made during prepare is not overwritten.
            if (current != DecisionSymbol.NO_DECISION) {
                decision = current;
            } else if (!UPDATER.compareAndSet(this, DecisionSymbol.NO_DECISION, decision)) {
                // lost the race: take the decision of someone else
                decision = _consensus;
            }
        }
        // Every caller completes with the same final decision, not its own prepare result.
        complete((T) affected, decision);
        return decision;
    }
}
