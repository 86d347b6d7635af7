package android.car.base;

import android.view.Window;

/**
 * Stand-in for the car SDK's AppHelper (not in this tree): colours the window's status bar, with
 * the first colour for a white status bar and the second otherwise.
 */
public final class AppHelper {
    private AppHelper() {
    }

    public static void setUiStatusBarColor(boolean white, Window window, int whiteColor, int otherColor) {
        window.setStatusBarColor(white ? whiteColor : otherColor);
    }
}
