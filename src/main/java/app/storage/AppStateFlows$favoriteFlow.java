package app.storage;

import n8.k_2;

import app.lifecycle.LiveValue;

/**
 * Feeds AppStateFlows.quaternaryCarrierFlow; h() returns a fresh LiveValue on every call.
 */
public final class AppStateFlows$favoriteFlow extends k_2 implements m8.a_2 {
    public static final AppStateFlows$favoriteFlow INSTANCE = new AppStateFlows$favoriteFlow();

    public AppStateFlows$favoriteFlow() {
        super(0);
    }

    @Override
    public final Object h() {
        return new LiveValue();
    }
}
