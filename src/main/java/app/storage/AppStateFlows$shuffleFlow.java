/*
 * Each h call returns a new no-argument LiveValue; AppStateFlows passes the shared INSTANCE to
 * x4.b_2.j for its shuffleFlow field.
 */
package app.storage;

import kotlin.jvm.internal.Lambda;

import app.lifecycle.LiveValue;

public final class AppStateFlows$shuffleFlow extends Lambda implements m8.a_2 {
    public static final AppStateFlows$shuffleFlow INSTANCE = new AppStateFlows$shuffleFlow();

    public AppStateFlows$shuffleFlow() {
        super(0);
    }

    @Override
    public final Object h() {
        return new LiveValue();
    }
}
