/*
 * Client-side manager that connects to the car service binder and turns app calls into named
 * requests carrying a Bundle of arguments. Synchronous requests go through requestSync and
 * fire-and-forget ones through requestOneway; neither sends anything when the service is absent.
 * It owns a CarDataManager whose requests come back through requestSync, reads state flags through
 * it, and registers CarBaseCallback objects by their binder wrappers. When the service dies, the
 * whole process is killed.
 */
package android.car.base;

import android.content.Context;
import android.os.Bundle;
import android.os.Process;
import android.os.RemoteException;
import android.util.Log;

import app.ipc.ICarCallback;
import app.ipc.ICarService;

public class CarBaseManager2 extends CarServiceConnection {
    private static final String TAG = "CarBaseManager";
    /**
     * Starts at 1 but is overwritten in the constructor. With no service connected, the version
     * request returns 0, so getVersion then reports 0.
     */
    private int mCarServiceVersion = 1;
    private final CarDataManager mDataManager;
    private final ICarManagerInterface mInterfaceImpl;

    public CarBaseManager2(Context context) {
        super(context);
        // Forwards the data manager's synchronous requests to requestSync on this instance, so
        // they share the same service reference and failure handling.
        this.mInterfaceImpl = new ICarManagerInterface() {
            @Override // android.car.base.ICarManagerInterface
            public int requestSync(String request, Bundle b) {
                return CarBaseManager2.this.requestSync(request, b);
            }
        };
        this.mContext = context;
        this.mDataManager = new CarDataManager(this.mInterfaceImpl);
        // Must run before the version request, because requestSync returns 0 while mCarService is
        // null. It may block while it retries the lookup.
        connectToCarService();
        getCarServiceVersion();
    }

    @Deprecated
    private int clientRequest(String key, int value, Bundle b, int repeat) {
        Bundle arg = new Bundle();
        arg.putString("key", key);
        arg.putInt("arg_int", value);
        arg.putInt("arg_flag", repeat);
        arg.putBundle("bundle", b);
        return requestSync("request.main.client_request", arg);
    }

    private void getCarServiceVersion() {
        // A null param is sent as is, and the service's reply becomes the stored version.
        this.mCarServiceVersion = requestSync("request.main.get_version", null);
        Log.i(TAG, "getCarServiceVersion=" + this.mCarServiceVersion);
    }

    /**
     * Returns false when not connected or when the call throws. A false reply from the service is
     * also logged.
     */
    private boolean registerICarCallback(Bundle b, ICarCallback callback) {
        ICarService iCarService = this.mCarService;
        boolean bRet = false;
        if (iCarService != null) {
            try {
                bRet = iCarService.registerCallback(b, callback);
                if (!bRet) {
                    Log.w(TAG, "registerCallback fail!!");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return bRet;
    }

    /**
     * Builds the registration bundle from this app's package name, the caller's id, the key filter
     * and a fixed version of 2.
     */
    private boolean registerICarCallback(String uniqueId, String[] keyFilter, ICarCallback callback) {
        Bundle b = new Bundle();
        b.putString("package_name", this.mContext.getPackageName());
        b.putString("name", uniqueId);
        b.putStringArray("key_filter", keyFilter);
        b.putInt("version", 2);
        return registerICarCallback(b, callback);
    }

    /**
     * Returns 0 when not connected or on any exception, the same value as a real 0 reply.
     */
    private int request(int what, int arg1, Bundle param) {
        ICarService iCarService = this.mCarService;
        if (iCarService == null) {
            return 0;
        }
        try {
            return iCarService.request(what, arg1, param);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Only RemoteException is caught here, while registration catches every Exception.
     */
    private boolean unregisterICarCallback(ICarCallback callback) {
        ICarService iCarService = this.mCarService;
        boolean bRet = false;
        if (iCarService != null) {
            try {
                bRet = iCarService.unregisterCallback(callback);
                if (!bRet) {
                    Log.w(TAG, "unregisterCallback fail!!");
                }
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return bRet;
    }

    public final void beep() {
        requestMcuKey(50);
    }

    @Deprecated
    public final int clientRequest(String key, int value, Bundle b) {
        return clientRequest(key, value, b, 0);
    }

    /**
     * Passes 0 as the default when the data manager has no value.
     */
    public final int getCurrentSource() {
        return this.mDataManager.getInt("state.app.cur_source", 0);
    }

    public final CarDataManager getDataManager() {
        return this.mDataManager;
    }

    public int getVersion() {
        return this.mCarServiceVersion;
    }

    public boolean isIn360LeftRightView() {
        return this.mDataManager.getBoolean("state.app.in_360leftrightview", false);
    }

    public boolean isInBackCar() {
        return this.mDataManager.getBoolean("state.app.in_backcar", false);
    }

    public boolean isInBackView() {
        return this.mDataManager.getBoolean("state.app.in_back_view", false);
    }

    public boolean isInFrontView() {
        return this.mDataManager.getBoolean("state.app.in_front_view", false);
    }

    /**
     * Kills this process rather than reconnecting. Errors from the kill are only printed.
     */
    @Override // android.car.base.CarServiceConnection
    public void onCarServiceDied() {
        Log.e(TAG, "onCarServiceDied... exit process!");
        try {
            int pid = Process.myPid();
            if (pid != 0) {
                Process.killProcess(pid);
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * Registers the callback's own wrapper, so unregisterCallback with the same callback object
     * finds the same binder. A null callback throws rather than returning false.
     */
    public final boolean registerCallback(String uniqueId, String[] keyFilter, CarBaseCallback callback) {
        if (callback != null) {
            return registerICarCallback(uniqueId, keyFilter, callback.mWrapper);
        }
        throw new IllegalArgumentException("callback must be not null!");
    }

    public final int requestCarKey(int keyCode, int scanCode) {
        return requestCarKey(keyCode, scanCode, 0, 0);
    }

    /**
     * The two-argument form sends a repeat count of 0 and flags of 0.
     */
    public final int requestCarKey(int keyCode, int scanCode, int repeatCount, int flag) {
        Bundle arg = new Bundle();
        arg.putInt("arg_int", keyCode);
        arg.putInt("arg_int1", scanCode);
        arg.putInt("repeat_count", repeatCount);
        arg.putInt("flags", flag);
        return requestSync("request.main.send_car_key", arg);
    }

    public final int requestEnterApp(int appId, String reason) {
        Bundle arg = new Bundle();
        arg.putInt("app_id", appId);
        arg.putString("reason", reason);
        return requestSync("request.app.enter_app", arg);
    }

    /**
     * Uses the same request name as requestEnterApp and adds only a display_id entry.
     */
    public final int requestEnterAppInDisplay(int appId, int displayId, String reason) {
        Bundle arg = new Bundle();
        arg.putInt("app_id", appId);
        arg.putInt("display_id", displayId);
        arg.putString("reason", reason);
        return requestSync("request.app.enter_app", arg);
    }

    public final int requestExitApp(int appId, String reason) {
        Bundle arg = new Bundle();
        arg.putInt("app_id", appId);
        arg.putString("reason", reason);
        return requestSync("request.app.exit_app", arg);
    }

    @Deprecated
    public final void requestMcuKey(int value) {
        Bundle arg = new Bundle();
        arg.putInt("arg_int", value);
        requestOneway("request.main.send_mcu_key", arg);
    }

    /**
     * Does nothing when not connected or when what is null. Exceptions are printed and swallowed,
     * so callers get no failure signal.
     */
    public void requestOneway(String what, Bundle param) {
        ICarService iCarService = this.mCarService;
        if (iCarService != null && what != null) {
            try {
                iCarService.onewayRequest(what, 0, 0, null, param, 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns 0 when not connected, for a null name or when the call throws, so a 0 result cannot
     * be told apart from a real 0 reply.
     */
    public int requestSync(String what, Bundle param) {
        ICarService iCarService = this.mCarService;
        if (iCarService == null || what == null) {
            return 0;
        }
        try {
            return iCarService.syncRequest(what, 0, 0, null, param, 0);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public final boolean unregisterCallback(CarBaseCallback callback) {
        if (callback != null) {
            return unregisterICarCallback(callback.mWrapper);
        }
        throw new IllegalArgumentException("callback must be not null!");
    }
}
