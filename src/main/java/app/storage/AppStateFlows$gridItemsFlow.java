/*
 * Each h call returns a new no-argument LiveValue; AppStateFlows passes the shared INSTANCE to
 * x4.b_2.j for its gridItemsFlow field.
 */
package app.storage;

import kotlin.jvm.internal.Lambda;

import app.lifecycle.LiveValue;

public final class AppStateFlows$gridItemsFlow extends Lambda implements m8.a_2 {
    public static final AppStateFlows$gridItemsFlow INSTANCE = new AppStateFlows$gridItemsFlow();

    public AppStateFlows$gridItemsFlow() {
        super(0);
    }

    @Override
    public final Object h() {
        return new LiveValue();
    }
}
