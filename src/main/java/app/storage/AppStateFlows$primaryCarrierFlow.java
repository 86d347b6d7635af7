package app.storage;

import n8.k_2;

import app.lifecycle.LiveValue;

/**
 * Feeds AppStateFlows.primaryCarrierFlow; h() returns a fresh LiveValue on every call.
 */
public final class AppStateFlows$primaryCarrierFlow extends k_2 implements m8.a_2 {
    public static final AppStateFlows$primaryCarrierFlow INSTANCE = new AppStateFlows$primaryCarrierFlow();

    public AppStateFlows$primaryCarrierFlow() {
        super(0);
    }

    @Override
    public final Object h() {
        return new LiveValue();
    }
}
