package util;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Looks up the uid an installed package runs under.
 */
public final class UidLookup {
    private UidLookup() {
    }

    /**
     * -1 when the package is not installed.
     */
    public static int getUid(Context context, String packageName) {
        try {
            return context.getPackageManager().getApplicationInfo(packageName, 0).uid;
        } catch (PackageManager.NameNotFoundException e) {
            return -1;
        }
    }
}
