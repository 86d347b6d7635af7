package app.storage;

import n8.k_2;

import app.lifecycle.LiveValue;

/**
 * Feeds AppStateFlows.tertiaryCarrierFlow2, not tertiaryCarrierFlow; h() returns a fresh LiveValue
 * each call.
 */
public final class AppStateFlows$tertiaryCarrierFlow extends k_2 implements m8.a_2 {
    public static final AppStateFlows$tertiaryCarrierFlow INSTANCE = new AppStateFlows$tertiaryCarrierFlow();

    public AppStateFlows$tertiaryCarrierFlow() {
        super(0);
    }

    @Override
    public final Object h() {
        return new LiveValue();
    }
}
