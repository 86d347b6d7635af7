package app.storage;

import n8.k_2;

import app.lifecycle.LiveValue;

/**
 * Feeds AppStateFlows.scanProgressFlow; h() returns a fresh LiveValue on every call.
 */
public final class AppStateFlows$loadingFlow extends k_2 implements m8.a_2 {
    public static final AppStateFlows$loadingFlow INSTANCE = new AppStateFlows$loadingFlow();

    public AppStateFlows$loadingFlow() {
        super(0);
    }

    @Override
    public final Object h() {
        return new LiveValue();
    }
}
