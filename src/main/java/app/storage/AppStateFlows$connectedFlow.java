/*
 * Each h call returns a new no-argument LiveValue; AppStateFlows passes the shared INSTANCE to
 * x4.b_2.j for its connectedFlow field.
 */
package app.storage;

import kotlin.jvm.internal.Lambda;

import app.lifecycle.LiveValue;

public final class AppStateFlows$connectedFlow extends Lambda implements m8.a_2 {
    public static final AppStateFlows$connectedFlow INSTANCE = new AppStateFlows$connectedFlow();

    public AppStateFlows$connectedFlow() {
        super(0);
    }

    @Override
    public final Object h() {
        return new LiveValue();
    }
}
