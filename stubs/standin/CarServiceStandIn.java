package standin;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.ipc.ICarCallback;
import app.ipc.ICarService;

/**
 * Stand-in for the car's data service (binder "car", android.car.server.ICarService), for runs
 * without a car. It keeps the car's key/value store, answers the get/set requests of the data
 * manager, tells registered clients about changed keys on the main thread, and records the apps
 * the radio asks to enter. The host registers it before the app starts, e.g. with Robolectric's
 * ShadowServiceManager.addBinderService("car", ICarService.class, new CarServiceStandIn()).
 */
public final class CarServiceStandIn extends ICarService.Stub {
    /** Set-value flag that asks for no change notice. */
    private static final int FLAG_NO_NOTIFY = 4;

    private final Map<String, Object> values = new HashMap<>();
    private final List<Registration> registrations = new ArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    /** The app ids of request.app.enter_app, in order. */
    public final List<Integer> enteredApps = new ArrayList<>();

    private static final class Registration {
        final String[] keyFilter;
        final ICarCallback callback;

        Registration(String[] keyFilter, ICarCallback callback) {
            this.keyFilter = keyFilter;
            this.callback = callback;
        }

        boolean wants(String key) {
            if (keyFilter == null) {
                return true;
            }
            for (String filter : keyFilter) {
                if (key.equals(filter)) {
                    return true;
                }
            }
            return false;
        }
    }

    /** The value stored for key, or null. */
    public synchronized Object getValue(String key) {
        return values.get(key);
    }

    /** Stores a value as the car itself would, and tells the clients that follow the key. */
    public void setValue(String key, Object value) {
        synchronized (this) {
            values.put(key, value);
        }
        notifyChanged(key, value);
    }

    @Override
    public int syncRequest(String what, int arg1, int arg2, String key, Bundle b, int flag) {
        if (what == null) {
            return 0;
        }
        switch (what) {
            case "request.main.get_version":
                return 1;
            case "request.dm.get_value": {
                Object value = getValue(b.getString("key"));
                if (value == null) {
                    return 0;
                }
                putValue(b, value);
                return 1;
            }
            case "request.dm.set_value": {
                String name = b.getString("key");
                Object value = b.get("value");
                if (name == null) {
                    return 0;
                }
                synchronized (this) {
                    values.put(name, value);
                }
                if ((b.getInt("arg_flag") & FLAG_NO_NOTIFY) == 0) {
                    notifyChanged(name, value);
                }
                return 1;
            }
            case "request.dm.remove_value": {
                synchronized (this) {
                    return values.remove(b.getString("key")) != null ? 1 : 0;
                }
            }
            case "request.app.enter_app":
                synchronized (this) {
                    enteredApps.add(b.getInt("app_id"));
                }
                return 1;
            default:
                return 0;
        }
    }

    @Override
    public void onewayRequest(String what, int arg1, int arg2, String key, Bundle b, int flag) {
        syncRequest(what, arg1, arg2, key, b, flag);
    }

    @Override
    public int request(int what, int arg1, Bundle b) {
        return 0;
    }

    @Override
    public synchronized boolean registerCallback(Bundle b, ICarCallback callback) {
        registrations.add(new Registration(b != null ? b.getStringArray("key_filter") : null, callback));
        return true;
    }

    @Override
    public synchronized boolean unregisterCallback(ICarCallback callback) {
        return registrations.removeIf(r -> r.callback.asBinder() == callback.asBinder());
    }

    /**
     * Sends a callback such as a key press (callback.main.on_car_key with arg_int) as the car
     * does, to the clients whose filter holds its name.
     */
    public void callback(String what, Bundle b) {
        send(what, what, b);
    }

    private void notifyChanged(String key, Object value) {
        Bundle change = new Bundle();
        change.putString("key", key);
        putValue(change, value);
        send("callback.dm.data_changed", key, change);
    }

    private void send(String what, String key, Bundle b) {
        List<Registration> targets = new ArrayList<>();
        synchronized (this) {
            for (Registration registration : registrations) {
                if (registration.wants(key)) {
                    targets.add(registration);
                }
            }
        }
        for (Registration registration : targets) {
            main.post(() -> {
                try {
                    registration.callback.onCarCallbackOneway(what, 0, 0, key, b, 0);
                } catch (RemoteException e) {
                    throw new IllegalStateException(e);
                }
            });
        }
    }

    private static void putValue(Bundle b, Object value) {
        if (value instanceof Integer) {
            b.putInt("value", (Integer) value);
        } else if (value instanceof Boolean) {
            b.putInt("value", (Boolean) value ? 1 : 0);
        } else if (value instanceof Long) {
            b.putLong("value", (Long) value);
        } else if (value instanceof Float) {
            b.putFloat("value", (Float) value);
        } else if (value instanceof Double) {
            b.putDouble("value", (Double) value);
        } else if (value instanceof String) {
            b.putString("value", (String) value);
        } else if (value instanceof Bundle) {
            b.putBundle("value", (Bundle) value);
        } else if (value instanceof int[]) {
            b.putIntArray("value", (int[]) value);
        } else if (value instanceof String[]) {
            b.putStringArray("value", (String[]) value);
        } else if (value instanceof byte[]) {
            b.putByteArray("value", (byte[]) value);
        }
    }
}
