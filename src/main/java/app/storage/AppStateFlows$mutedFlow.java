package app.storage;

import n8.k_2;

import app.lifecycle.LiveValue;

/**
 * Feeds AppStateFlows.errorCodeFlow; h() returns a fresh LiveValue each call.
 */
public final class AppStateFlows$mutedFlow extends k_2 implements m8.a_2 {
    public static final AppStateFlows$mutedFlow INSTANCE = new AppStateFlows$mutedFlow();

    public AppStateFlows$mutedFlow() {
        super(0);
    }

    @Override
    public final Object h() {
        return new LiveValue();
    }
}
