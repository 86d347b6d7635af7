package app.storage;

import n8.k_2;

import app.lifecycle.LiveValue;

/**
 * Feeds AppStateFlows.secondaryCarrierFlow; h() returns a fresh, no-argument LiveValue on every
 * call.
 */
public final class AppStateFlows$secondaryCarrierFlow extends k_2 implements m8.a_2 {
    public static final AppStateFlows$secondaryCarrierFlow INSTANCE = new AppStateFlows$secondaryCarrierFlow();

    public AppStateFlows$secondaryCarrierFlow() {
        super(0);
    }

    @Override
    public final Object h() {
        return new LiveValue();
    }
}
