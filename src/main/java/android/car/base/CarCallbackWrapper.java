/*
 * Base binder stub for car callbacks. The two deprecated int-based entry points do nothing or
 * return 0, and subclasses must implement the string-based oneway and sync callbacks.
 */
package android.car.base;

import android.os.Bundle;

import app.ipc.ICarCallback;

public abstract class CarCallbackWrapper extends ICarCallback.Stub {
    @Override // app.ipc.ICarCallback
    @Deprecated
    public void onCarCallback(int what, int arg1, Bundle param) {
    }

    @Override // app.ipc.ICarCallback
    public abstract void onCarCallbackOneway(String what, int arg1, int arg2, String key, Bundle b, int requestFlag);

    @Override // app.ipc.ICarCallback
    @Deprecated
    public int onCarGetClientData(int what, int repeatCount, Bundle key) {
        return 0;
    }

    @Override // app.ipc.ICarCallback
    public abstract int onCarCallbackSync(String what, int arg1, int arg2, String key, Bundle b, int requestFlag);
}
