package app.storage;

import n8.k_2;

import app.lifecycle.LiveValue;

/**
 * Feeds AppStateFlows.progressLiveData; h() returns a fresh LiveValue on every call.
 */
public final class AppStateFlows$bookmarkFlow extends k_2 implements m8.a_2 {
    public static final AppStateFlows$bookmarkFlow INSTANCE = new AppStateFlows$bookmarkFlow();

    public AppStateFlows$bookmarkFlow() {
        super(0);
    }

    @Override
    public final Object h() {
        return new LiveValue();
    }
}
