package app.storage;

import n8.k_2;

import app.lifecycle.LiveValue;

/**
 * Feeds AppStateFlows.startMsLiveData; h() returns a fresh LiveValue on every call.
 */
public final class AppStateFlows$historyFlow extends k_2 implements m8.a_2 {
    public static final AppStateFlows$historyFlow INSTANCE = new AppStateFlows$historyFlow();

    public AppStateFlows$historyFlow() {
        super(0);
    }

    @Override
    public final Object h() {
        return new LiveValue();
    }
}
