package app.storage;

import n8.k_2;

import app.lifecycle.LiveValue;

/**
 * Feeds AppStateFlows.playModeFlow; h() returns a fresh LiveValue on every call.
 */
public final class AppStateFlows$repeatModeFlow extends k_2 implements m8.a_2 {
    public static final AppStateFlows$repeatModeFlow INSTANCE = new AppStateFlows$repeatModeFlow();

    public AppStateFlows$repeatModeFlow() {
        super(0);
    }

    @Override
    public final Object h() {
        return new LiveValue();
    }
}
