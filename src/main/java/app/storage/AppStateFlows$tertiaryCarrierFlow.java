/*
 * Each h call returns a new no-argument LiveValue; AppStateFlows passes this shared zero-arity
 * INSTANCE to x4.b_2.j for its tertiaryCarrierFlow field.
 */
package app.storage;

import kotlin.jvm.internal.Lambda;

import app.lifecycle.LiveValue;

public final class AppStateFlows$tertiaryCarrierFlow extends Lambda implements m8.a_2 {
    public static final AppStateFlows$tertiaryCarrierFlow INSTANCE = new AppStateFlows$tertiaryCarrierFlow();

    public AppStateFlows$tertiaryCarrierFlow() {
        super(0);
    }

    @Override
    public final Object h() {
        return new LiveValue();
    }
}
