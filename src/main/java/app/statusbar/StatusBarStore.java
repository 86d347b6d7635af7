/*
 * Process-wide holder of the status bar color state: getInstance creates one store through a
 * synchronized lazy, and each store builds its LiveValue of StatusBarColor on first getColorState
 * call.
 */
package app.statusbar;

import com.example.dabclient.common.manager.RadioManager;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.DefaultConstructorMarker;

import app.lifecycle.LiveValue;

public final class StatusBarStore {
    // Always null.
    public static final StatusBarStore instance = null;
    public static final Lazy instanceLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, InstanceInitializer.instance);
    /**
     * Read once, when the class initializes: 1 if the factory setting is true, else 0.
     */
    public static int transparentStatusBarFlag = RadioManager.Companion.getInstance().getDataManager()
            .getBoolean("data.factory.ui_transparent_status_bar", false) ? 1 : 0;
    /**
     * Uses the default lazy mode and builds the value from the static flag above.
     */
    public final Lazy colorState = LazyKt.lazy(ColorStateInitializer.instance);

    public StatusBarStore(DefaultConstructorMarker marker) {
    }

    public static final StatusBarStore getInstance() {
        return (StatusBarStore) instanceLazy.getValue();
    }

    public StatusBarStore() {
    }

    public final LiveValue<StatusBarColor> getColorState() {
        return (LiveValue) this.colorState.getValue();
    }
}
