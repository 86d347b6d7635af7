package app.storage;

import n8.k_2;

import app.lifecycle.LiveValue;

/**
 * Feeds AppStateFlows.tertiaryCarrierFlow; h() returns a fresh LiveValue on every call.
 */
public final class AppStateFlows$shuffleFlow extends k_2 implements m8.a_2 {
    public static final AppStateFlows$shuffleFlow INSTANCE = new AppStateFlows$shuffleFlow();

    public AppStateFlows$shuffleFlow() {
        super(0);
    }

    @Override
    public final Object h() {
        return new LiveValue();
    }
}
