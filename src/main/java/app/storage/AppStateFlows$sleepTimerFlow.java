package app.storage;

import n8.k_2;

import app.lifecycle.LiveValue;

/**
 * Feeds AppStateFlows.sleepEnableFlow; h() returns a fresh LiveValue on every call.
 */
public final class AppStateFlows$sleepTimerFlow extends k_2 implements m8.a_2 {
    public static final AppStateFlows$sleepTimerFlow INSTANCE = new AppStateFlows$sleepTimerFlow();

    public AppStateFlows$sleepTimerFlow() {
        super(0);
    }

    @Override
    public final Object h() {
        return new LiveValue();
    }
}
