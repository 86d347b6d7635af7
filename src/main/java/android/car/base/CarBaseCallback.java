/*
 * Base class for receivers of car service callbacks. The service calls the binder wrapper, which
 * forwards each named event to dispatchCallback. That method unpacks fixed bundle keys into the
 * matching overridable hook. Every hook does nothing by default, and names that match no case fall
 * through to onCallback.
 */
package android.car.base;

import android.os.Bundle;

import java.lang.ref.WeakReference;

public abstract class CarBaseCallback {
    /**
     * Created once per callback and passed to both register and unregister, so both calls hand the
     * service the same binder object.
     */
    public final WeakCarCallbackWrapper mWrapper;

    public static class WeakCarCallbackWrapper extends CarCallbackWrapper {
        /**
         * Held weakly, so the service's reference to the wrapper does not keep the callback alive.
         * Once the callback is collected, oneway calls are dropped and sync calls return 0.
         */
        private final WeakReference<CarBaseCallback> mTarget;
        public WeakCarCallbackWrapper(CarBaseCallback target) {
            mTarget = new WeakReference<>(target);
        }

        @Override
        public void onCarCallbackOneway(String what, int arg1, int arg2, String key, Bundle b, int requestFlag) {
            CarBaseCallback target = mTarget.get();
            if (target != null) {
                target.dispatchCallback(what, b);
            }
        }

        @Override
        public int onCarCallbackSync(String what, int arg1, int arg2, String key, Bundle b, int requestFlag) {
            CarBaseCallback target = mTarget.get();
            if (target != null) {
                return target.dispatchCallback(what, b);
            }
            return 0;
        }
    }

    public void onCarKey(int keyCode, int scanCode) {
    }

    @Deprecated
    public void onClientRequest(String key, int intValue, Bundle b) {

    }

    public void onDataChange(String key, Object value) {

    }

    @Deprecated
    public void onEnterApp(int appId) {

    }

    @Deprecated
    public void onExitApp(int appId) {

    }
    @Deprecated
    public void onMcuKey(int value) {
    }

    public void onMcuRequest(String key, int intValue, Bundle b) {
    }

    public void onSourceChange(int from, int to, String reason) {
    }

    public void onSystemStateChange(int state, int subState) {
    }
    public CarBaseCallback() {
        mWrapper = new WeakCarCallbackWrapper(this);
    }

    public int onCallback(String what, Bundle b) {
        return 0;
    }

    /**
     * Returns 0 for a null name and for every handled event; only unmatched names return a value,
     * chosen by onCallback. Each handled case reads its arguments from b, so a handled event
     * expects a non-null bundle.
     */
    public int dispatchCallback(String what, Bundle b) {
        if (what == null) {
            return 0;
        }
        switch (what) {
            case "callback.main.on_system_state_changed":
                onSystemStateChange(b.getInt("arg_int"), b.getInt("arg_int1"));
                return 0;
            case "callback.main.on_car_key":
                onCarKey(b.getInt("arg_int"), b.getInt("arg_int1"));
                return 0;
            case "callback.main.on_mcu_key":
                onMcuKey(b.getInt("arg_int"));
                return 0;
            case "callback.main.on_client_request":
                onClientRequest(b.getString("key"), b.getInt("arg_int"), b.getBundle("bundle"));
                return 0;
            case "callback.main.on_mcu_request":
                onMcuRequest(b.getString("key"), b.getInt("arg_int"), b.getBundle("bundle"));
                return 0;
            case "callback.main.on_enter_app":
                onEnterApp(b.getInt("arg_int"));
                return 0;
            case "callback.main.on_exit_app":
                onExitApp(b.getInt("arg_int"));
                return 0;
            case "callback.main.on_source_changed":
                onSourceChange(b.getInt("app_to"), b.getInt("app_from"), b.getString("reason"));
                return 0;
            case DmCallback.DATA_CHANGED:
                // The value is read untyped with Bundle.get, so onDataChange receives whatever
                // type the sender stored.
                onDataChange(b.getString("key"), b.get("value"));
                return 0;
            default:
                return onCallback(what, b);
        }
    }
}
