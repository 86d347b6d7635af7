/*
 * Looks up the car service binder by name, retrying with 200 ms pauses, and stores its interface
 * in mCarService for subclasses to call. A death recipient linked to the binder calls
 * onCarServiceDied and then clears the reference. Subclasses call connectToCarService themselves
 * after construction and supply the death handling.
 */
package android.car.base;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.IBinder;
import android.os.IInterface;
import android.os.ServiceManager;
import android.util.Log;

import app.ipc.ICarService;

import java.lang.ref.WeakReference;

public abstract class CarServiceConnection {
    private static final String CAR_SERVICE_NAME = "car";
    private static final String TAG = CarServiceConnection.class.getSimpleName();
    public ICarService mCarService;
    public Context mContext;

    public static class MyDeathRecipient implements IBinder.DeathRecipient {
        /**
         * Weak, so the binder's death registration does not keep the connection alive. If the
         * connection has been collected, the death notice is ignored.
         */
        private WeakReference<CarServiceConnection> mConnection;

        public MyDeathRecipient(CarServiceConnection connection) {
            this.mConnection = new WeakReference<>(connection);
        }

        @Override // android.os.IBinder.DeathRecipient
        public void binderDied() {
            CarServiceConnection connection = (CarServiceConnection) this.mConnection.get();
            if (connection != null) {
                // The hook runs before the reference is cleared, so it still sees the old service.
                connection.onCarServiceDied();
                connection.mCarService = null;
            }
        }
    }

    public CarServiceConnection(Context context) {
        this.mContext = context;
    }

    /**
     * Blocks the calling thread until it connects or runs out of tries. With the default limit of
     * 5, a missing service is looked up 6 times with 5 pauses, about one second, before giving up
     * with mCarService null. If the server package is installed, the loop never stops on its own.
     * An interrupt ends it early and restores the interrupt flag.
     */
    public void connectToCarService() {
        // a negative limit retries until the service is available
        int maxTryTime = 5;
        if (this.mContext != null) {
            try {
                PackageManager pkgm = this.mContext.getPackageManager();
                ApplicationInfo info = pkgm.getApplicationInfo("android.car.server", 128);
                Log.i(TAG, "getApplicationInfo info=" + info);
                if (info != null) {
                    maxTryTime = -1;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        int tryTime = 0;
        while (true) {
            tryTime++;
            IBinder service = ServiceManager.getService("car");
            ICarService carService = null;
            if (service != null) {
                // A service in this process yields its own ICarService; otherwise calls go through
                // a binder proxy.
                IInterface iin = service.queryLocalInterface("android.car.server.ICarService");
                if (iin instanceof ICarService) {
                    carService = (ICarService) iin;
                } else {
                    carService = new ICarService.Stub.Proxy(service);
                }
            }
            this.mCarService = carService;
            Log.i(TAG, "init CarService=" + this.mCarService + ", maxTryTime=" + maxTryTime);
            if (this.mCarService != null) {
                try {
                    // If linking fails, the service is treated as dead: the hook runs and the
                    // reference is cleared. The method still returns without retrying.
                    this.mCarService.asBinder().linkToDeath(new MyDeathRecipient(this), 0);
                } catch (Exception e) {
                    e.printStackTrace();
                    onCarServiceDied();
                    this.mCarService = null;
                }
                return;
            }
            if (maxTryTime >= 0 && tryTime > maxTryTime) {
                return;
            }
            try {
                Thread.sleep(200L);
            } catch (InterruptedException e) {
                e.printStackTrace();
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    public final boolean isConnectCarService() {
        return this.mCarService != null;
    }

    public abstract void onCarServiceDied();
}
