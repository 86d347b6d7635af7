/*
 * Defines state keys under "state.main.", and each key has exactly one typed Data holder built on
 * the same key with a default value. The holders are static finals created when MainState is
 * initialised, so their defaults are fixed at that point. For example, Acc is an IntData on
 * "state.main.acc" that defaults to 1.
 */
package android.car.base;

public final class MainState{
    public static final MainState INSTANCE = new MainState();

    public static final String PREFIX = "state.main.";

    public static final String ACC = PREFIX + "acc";

    public static final String POWER = PREFIX + "power";

    public static final String FIRST_POWER = PREFIX + "first_power";

    public static final String ACC_AND_POWER = PREFIX + "acc_and_power";

    public static final String SLEEP = PREFIX + "sleep";

    public static final String MUTE = PREFIX + "mute";

    public static final String BRAKE = PREFIX + "brake";

    /**
     * The key is "state.main.vol", which is shorter than the field name.
     */
    public static final String MAIN_VOL = PREFIX + "vol";

    public static final String GPS_SOUND = PREFIX + "gps_sound";

    public static final String UPDATE    = PREFIX + "update";

    public static final String HEADLIGHT_STATE    = PREFIX + "headlight_state";

    public static final String SMALL_FAN = PREFIX + "small_fan";

    public static final String CPU_TEMPERATURE = PREFIX + "cpu_temperature";

    /**
     * The key drops the B, so it is "state.main.voltage_arg".
     */
    public static final String B_VOLTAGE_ARG = PREFIX + "voltage_arg";

    public static final String COLLISION = PREFIX + "collision";

    public static final IntData Acc = new IntData(ACC, 1);

    public static final IntData Power = new IntData(POWER, 1);

    public static final IntData FirstPower = new IntData(FIRST_POWER, 1);

    /**
     * Acc, Power and FirstPower default to 1, but this holder defaults to 3. Its default is set on
     * its own here, not computed from the others.
     */
    public static final IntData AccAndPower = new IntData(ACC_AND_POWER, 3);

    /**
     * Every BooleanData holder in this class defaults to false.
     */
    public static final BooleanData Sleep = new BooleanData(SLEEP, false);

    public static final BooleanData Mute = new BooleanData(MUTE, false);

    public static final BooleanData Brake = new BooleanData(BRAKE, false);

    /**
     * This holder, CpuTemperature and BVoltageArg, the IntData holders declared from here on, all
     * default to 0.
     */
    public static final IntData MainVol = new IntData(MAIN_VOL, 0);

    public static final BooleanData GpsSound = new BooleanData(GPS_SOUND, false);

    public static final BooleanData Update = new BooleanData(UPDATE, false);

    public static final BooleanData HeadlightState = new BooleanData(HEADLIGHT_STATE, false);

    public static final BooleanData SmallFan = new BooleanData(SMALL_FAN, false);

    public static final IntData CpuTemperature = new IntData(CPU_TEMPERATURE, 0);

    public static final IntData BVoltageArg = new IntData(B_VOLTAGE_ARG, 0);

    public static final BooleanData Collision = new BooleanData(COLLISION, false);

    private MainState() {}
}
