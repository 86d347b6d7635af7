/*
 * Each h call returns a new no-argument LiveValue; AppStateFlows passes the shared INSTANCE to
 * x4.b_2.j for its loadingFlow field.
 */
package app.storage;

import kotlin.jvm.internal.Lambda;

import app.lifecycle.LiveValue;

public final class AppStateFlows$loadingFlow extends Lambda implements m8.a_2 {
    public static final AppStateFlows$loadingFlow INSTANCE = new AppStateFlows$loadingFlow();

    public AppStateFlows$loadingFlow() {
        super(0);
    }

    @Override
    public final Object h() {
        return new LiveValue();
    }
}
