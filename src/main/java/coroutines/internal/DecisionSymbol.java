/*
 * Holds the shared marker meaning that no decision has been reached yet.
 */
package coroutines.internal;

import kotlinx.coroutines.internal.Symbol;

/**
 * Lock-free protocol symbols.
 */
public final class DecisionSymbol {
    public static final Object NO_DECISION = new Symbol("NO_DECISION");
}
