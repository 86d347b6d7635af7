/*
 * Each h call returns a new no-argument LiveValue; AppStateFlows passes the shared INSTANCE to
 * x4.b_2.j for its scanningFlow field.
 */
package app.storage;

import kotlin.jvm.internal.Lambda;

import app.lifecycle.LiveValue;

public final class AppStateFlows$scanningFlow extends Lambda implements m8.a_2 {
    public static final AppStateFlows$scanningFlow INSTANCE = new AppStateFlows$scanningFlow();

    public AppStateFlows$scanningFlow() {
        super(0);
    }

    @Override
    public final Object h() {
        return new LiveValue();
    }
}
