package com.example.dabclient.host;

import android.app.Application;
import android.content.ComponentName;
import android.os.IBinder;

import org.robolectric.Shadows;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.shadows.ShadowServiceManager;

import standin.CarServiceStandIn;
import standin.TunerStandIn;

/**
 * The host's part under Robolectric: the car's "car" binder is answered by a fresh
 * CarServiceStandIn from the first lookup of each run (the app looks it up while it is being
 * created), and plugTuner() hands a TunerStandIn to the app's bindService for the tuner service.
 */
@Implements(className = "android.os.ServiceManager", isInAndroidSdk = false)
public class CarHost extends ShadowServiceManager {
    public static final ComponentName TUNER =
            new ComponentName("com.ex.garberel.pad", "com.ex.garberel.pad.service2.DabSimpleService");
    private static CarServiceStandIn car;

    @Implementation
    protected static IBinder getService(String name) {
        if ("car".equals(name)) {
            return car();
        }
        return ShadowServiceManager.getService(name);
    }

    public static synchronized CarServiceStandIn car() {
        if (car == null) {
            car = new CarServiceStandIn();
        }
        return car;
    }

    public static TunerStandIn plugTuner(Application application) {
        TunerStandIn tuner = new TunerStandIn();
        Shadows.shadowOf(application).setComponentNameAndServiceForBindService(TUNER, tuner);
        return tuner;
    }

    @Resetter
    public static synchronized void resetCar() {
        car = null;
        ShadowServiceManager.reset();
    }
}
