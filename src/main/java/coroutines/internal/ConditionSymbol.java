/*
 * Holds one shared marker object that stands for a condition evaluated as false.
 */
package coroutines.internal;

import kotlinx.coroutines.internal.Symbol;

public final class ConditionSymbol {
    public static final  Object CONDITION_FALSE = new Symbol("CONDITION_FALSE");

}
