package app.storage;

import n8.k_2;

import app.lifecycle.LiveValue;

/**
 * Feeds AppStateFlows.currentProgressPositionFlow; h() returns a fresh LiveValue on every call.
 */
public final class AppStateFlows$errorCodeFlow extends k_2 implements m8.a_2 {
    public static final AppStateFlows$errorCodeFlow INSTANCE = new AppStateFlows$errorCodeFlow();

    public AppStateFlows$errorCodeFlow() {
        super(0);
    }

    @Override
    public final Object h() {
        return new LiveValue();
    }
}
