package app.storage;

import n8.k_2;

import app.lifecycle.LiveValue;

/**
 * Feeds AppStateFlows.stationStateFlow; h() returns a fresh LiveValue on every call.
 */
public final class AppStateFlows$recordingFlow extends k_2 implements m8.a_2 {
    public static final AppStateFlows$recordingFlow INSTANCE = new AppStateFlows$recordingFlow();

    public AppStateFlows$recordingFlow() {
        super(0);
    }

    @Override
    public final Object h() {
        return new LiveValue();
    }
}
