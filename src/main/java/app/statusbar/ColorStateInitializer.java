/*
 * Lazy factory that builds the first status bar color state: a LiveValue holding a StatusBarColor
 * made from the store's static transparency flag.
 */
package app.statusbar;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.lifecycle.LiveValue;

public final class ColorStateInitializer extends Lambda implements Function0 {
    public static final ColorStateInitializer instance = new ColorStateInitializer();

    @Override
    public Object invoke() {
        StatusBarStore store = StatusBarStore.instance;
        // Reading this static field first runs StatusBarStore's static setup, which reads the
        // factory setting.
        int flag = StatusBarStore.transparentStatusBarFlag;
        StatusBarColor color = new StatusBarColor(flag);
        return new LiveValue<>(color);
    }

    public ColorStateInitializer() {
        super(0);
    }
}
