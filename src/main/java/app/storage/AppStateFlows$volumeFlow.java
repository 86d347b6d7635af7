/*
 * Each h call returns a new no-argument LiveValue; AppStateFlows passes the shared INSTANCE to
 * x4.b_2.j for its volumeFlow field.
 */
package app.storage;

import kotlin.jvm.internal.Lambda;

import app.lifecycle.LiveValue;

public final class AppStateFlows$volumeFlow extends Lambda implements m8.a_2 {
    public static final AppStateFlows$volumeFlow INSTANCE = new AppStateFlows$volumeFlow();

    public AppStateFlows$volumeFlow() {
        super(0);
    }

    @Override
    public final Object h() {
        return new LiveValue();
    }
}
