/*
 * Each h call returns a new LiveValue built with -1; AppStateFlows passes the shared INSTANCE to
 * x4.b_2.j for selectedFlow.
 */
package app.storage;

import kotlin.jvm.internal.Lambda;

import app.lifecycle.LiveValue;

public final class AppStateFlows$selectedFlow extends Lambda implements m8.a_2 {
    public static final AppStateFlows$selectedFlow INSTANCE = new AppStateFlows$selectedFlow();

    public AppStateFlows$selectedFlow() {
        super(0);
    }

    @Override
    public final Object h() {
        return new LiveValue(-1);
    }
}
