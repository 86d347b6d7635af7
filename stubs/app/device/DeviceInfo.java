package app.device;

import android.os.Build;

/**
 * Stand-in for the head unit's hardware description, which only the car's own platform knows: this
 * host is no head unit, so its type is 0 (none of the known units) and it has no compact panel and
 * no wide camera; the model is the host's own.
 */
public final class DeviceInfo {
    public static final int deviceType = 0;

    private DeviceInfo() {
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static boolean isCompactPanel() {
        return false;
    }

    public static boolean isWideCamera() {
        return false;
    }
}
