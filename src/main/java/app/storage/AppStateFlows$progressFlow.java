package app.storage;

import n8.k_2;

import app.lifecycle.LiveValue;

/**
 * Feeds AppStateFlows.progressFlow; h() returns a fresh LiveValue on every call.
 */
public final class AppStateFlows$progressFlow extends k_2 implements m8.a_2 {
    public static final AppStateFlows$progressFlow INSTANCE = new AppStateFlows$progressFlow();

    public AppStateFlows$progressFlow() {
        super(0);
    }

    @Override
    public final Object h() {
        return new LiveValue();
    }
}
