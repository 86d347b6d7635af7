/*
 * Each h call returns a new no-argument LiveValue; AppStateFlows passes this shared zero-arity
 * INSTANCE to x4.b_2.j for its serviceStateFlow field.
 */
package app.storage;

import kotlin.jvm.internal.Lambda;

import app.lifecycle.LiveValue;

public final class AppStateFlows$serviceStateFlow extends Lambda implements m8.a_2 {
    public static final AppStateFlows$serviceStateFlow INSTANCE = new AppStateFlows$serviceStateFlow();

    public AppStateFlows$serviceStateFlow() {
        super(0);
    }

    @Override
    public final Object h() {
        return new LiveValue();
    }
}
