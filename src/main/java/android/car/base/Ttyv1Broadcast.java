/*
 * Holds broadcast keys under the "ttyv1." prefix, plus two int codes for the back-car state: 0 for
 * enter and 1 for exit. The private constructor leaves INSTANCE as the only object.
 */
package android.car.base;

public final class Ttyv1Broadcast {
    public static final Ttyv1Broadcast INSTANCE = new Ttyv1Broadcast();

    public static final String PREFIX = "ttyv1.";

    public static final int TYPE_ANWUYOU_BACK_CAR_STATE_ENTER = 0;

    public static final int TYPE_ANWUYOU_BACK_CAR_STATE_EXIT = 1;

    public static final String ANWUYOU_TOUCH_EVENT = PREFIX + "anwuyou_touch_event";

    public static final String ANWUYOU_BACK_CAR_STATE = PREFIX + "anwuyou_back_car_state";

    public static final String ANWUYOU_STEERING_WHEEL_ANGLE = PREFIX + "anwuyou_steering_wheel_angle";

    private Ttyv1Broadcast() {}
}
