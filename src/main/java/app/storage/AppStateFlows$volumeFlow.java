package app.storage;

import n8.k_2;

import app.lifecycle.LiveValue;

/**
 * Feeds AppStateFlows.volumeFlow; h() returns a fresh LiveValue on every call.
 */
public final class AppStateFlows$volumeFlow extends k_2 implements m8.a_2 {
    public static final AppStateFlows$volumeFlow INSTANCE = new AppStateFlows$volumeFlow();

    public AppStateFlows$volumeFlow() {
        super(0);
    }

    @Override
    public final Object h() {
        return new LiveValue();
    }
}
