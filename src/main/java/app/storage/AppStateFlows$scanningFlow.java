package app.storage;

import n8.k_2;

import app.lifecycle.LiveValue;

/**
 * Feeds AppStateFlows.scanningFlow; h() returns a fresh LiveValue on every call.
 */
public final class AppStateFlows$scanningFlow extends k_2 implements m8.a_2 {
    public static final AppStateFlows$scanningFlow INSTANCE = new AppStateFlows$scanningFlow();

    public AppStateFlows$scanningFlow() {
        super(0);
    }

    @Override
    public final Object h() {
        return new LiveValue();
    }
}
