package app.storage;

import n8.k_2;

import app.lifecycle.LiveValue;

/**
 * Feeds AppStateFlows.sleepRemainingTimeFlow, not quaternaryCarrierFlow; h() returns a fresh
 * LiveValue each call.
 */
public final class AppStateFlows$quaternaryCarrierFlow extends k_2 implements m8.a_2 {
    public static final AppStateFlows$quaternaryCarrierFlow INSTANCE = new AppStateFlows$quaternaryCarrierFlow();

    public AppStateFlows$quaternaryCarrierFlow() {
        super(0);
    }

    @Override
    public final Object h() {
        return new LiveValue();
    }
}
