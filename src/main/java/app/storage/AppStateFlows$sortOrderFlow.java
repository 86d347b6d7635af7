package app.storage;

import n8.k_2;

import app.lifecycle.LiveValue;

/**
 * Feeds AppStateFlows.speedMsLiveData; h() returns a fresh LiveValue on every call.
 */
public final class AppStateFlows$sortOrderFlow extends k_2 implements m8.a_2 {
    public static final AppStateFlows$sortOrderFlow INSTANCE = new AppStateFlows$sortOrderFlow();

    public AppStateFlows$sortOrderFlow() {
        super(0);
    }

    @Override
    public final Object h() {
        return new LiveValue();
    }
}
