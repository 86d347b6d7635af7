/*
 * Runs one-time device setup on the first OS start, gated by a persistent system property. init
 * fills a static package list and then, through reflection, sets each listed package's
 * picture-in-picture app op to MODE_ERRORED. On two device types it also writes the global
 * transition animation scale as 0, and finally it sets the property to false so later calls return
 * at once. The list is shared static state, so initData must run before
 * initAppIsAllowEnterPipMode. Each step catches and prints its own exceptions, so a failure never
 * stops the flag from being cleared.
 */
package android.car.base;

import android.app.AppOpsManager;
import android.content.ContentResolver;
import android.content.Context;
import android.os.SystemProperties;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import java.lang.reflect.Method;
import java.util.ArrayList;

import app.device.DeviceInfo;
import util.UidLookup;

public class InitConfiguration {
    private static final String TAG = "InitConfiguration";

    /**
     * Packages to deny picture-in-picture. The list is empty until initData fills it, and
     * iterating an empty list does nothing.
     */
    private static ArrayList<String> list = new ArrayList<>();

    public static void initAppIsAllowEnterPipMode(Context context) {
        Log.d(TAG, "initAppIsAllowEnterPipMode list " + list.size());
        for (String pack : list) {
            // The null check sits inside the loop, so a null context skips every package instead
            // of throwing.
            if (context == null || TextUtils.isEmpty(pack)) {
                continue;
            }
            try {
                // Only a positive uid leads to the app-op call. Zero or negative values only log.
                int uid = UidLookup.getUid(context, pack);
                if (uid > 0) {
                    AppOpsManager mAppOpsManager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
                    // Looked up by reflection with the parameter order (op, uid, package, mode),
                    // matching the invoke arguments below.
                    Method method = mAppOpsManager.getClass().getMethod("setMode", int.class, int.class, String.class, int.class);
                    method.setAccessible(true);
                    // 67: picture-in-picture app op
                    method.invoke(mAppOpsManager, 67, uid, pack, AppOpsManager.MODE_ERRORED);
                    Log.d("AppUtils", "setAppIsAllowEnterPipMode - uid = " + uid + "  pack = " + pack + "  isAllow = " + false);
                } else {
                    Log.d("AppUtils", "setAppIsAllowEnterPipMode - uid = " + uid + "  pack = " + pack + "  isAllow = " + false);
                }
            } catch (Exception e) {
                // The catch is per package, so the remaining packages are still processed when one
                // lookup or invocation fails.
                e.printStackTrace();
            }
        }
    }

    public static void setTransitionAnimationScale(Context context, float scale) {
        try {
            boolean isWing = DeviceInfo.deviceType == 18;
            boolean isKiwi2 = DeviceInfo.deviceType == 23;
            // Returns early unless deviceType is 18 or 23, so every other device keeps its
            // animation scale.
            if (!isKiwi2 && !isWing) {
                return;
            }
            Log.d(TAG, "setTransitionAnimationScale scale " + scale);
            Class<?> settings = Class.forName("android.provider.Settings$Global");
            Method method = settings.getDeclaredMethod("putFloat", ContentResolver.class, String.class, float.class);
            // putFloat is static, so the receiver passed to invoke is null.
            method.invoke(null, context.getContentResolver(), Settings.Global.TRANSITION_ANIMATION_SCALE, scale);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static boolean isOsFirstStart() {
        // A missing property reads as true, so a device that has never cleared it counts as a
        // first start.
        return SystemProperties.getBoolean("persist." + "car.os_first_start", true);
    }

    public static void init(Context context) {
        if (!isOsFirstStart()) {
            return;
        }
        initData();
        initAppIsAllowEnterPipMode(context);
        setTransitionAnimationScale(context, 0f);
        // Written last, so if the process dies before this point the whole sequence runs again on
        // the next start.
        SystemProperties.set("persist." + "car.os_first_start", "false");
    }

    private static void initData() {
        list.clear();
        list.add("com.google.android.apps.maps");
    }
}
