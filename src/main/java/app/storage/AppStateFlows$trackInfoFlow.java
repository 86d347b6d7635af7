package app.storage;

import n8.k_2;

import app.lifecycle.LiveValue;

/**
 * Feeds AppStateFlows.trackInfoCarrierFlow; h() returns a fresh LiveValue on every call.
 */
public final class AppStateFlows$trackInfoFlow extends k_2 implements m8.a_2 {
    public static final AppStateFlows$trackInfoFlow INSTANCE = new AppStateFlows$trackInfoFlow();

    public AppStateFlows$trackInfoFlow() {
        super(0);
    }

    @Override
    public final Object h() {
        return new LiveValue();
    }
}
