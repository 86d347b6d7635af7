package app.storage;

import n8.k_2;

import app.lifecycle.LiveValue;

/**
 * Feeds AppStateFlows.selectedIndexFlow; h() returns a fresh LiveValue on every call.
 */
public final class AppStateFlows$pausedFlow extends k_2 implements m8.a_2 {
    public static final AppStateFlows$pausedFlow INSTANCE = new AppStateFlows$pausedFlow();

    public AppStateFlows$pausedFlow() {
        super(0);
    }

    @Override
    public final Object h() {
        return new LiveValue();
    }
}
