/*
 * Holds request names under the "request.main." prefix as string constants on a singleton. They
 * cover general requests, MCU protocol requests, and screen, mute, voice, key and beep controls.
 * Each value is PREFIX plus a suffix, such as "request.main.get_version", and a handler must
 * compare against that full string.
 */
package android.car.base;

public final class MainRequest{
    public static final MainRequest INSTANCE = new MainRequest();

    public static final String PREFIX = "request.main.";

    //通用协议
    public static final String CLIENT_REQUEST = PREFIX + "client_request";

    //公共方法请求
    public static final String GET_VERSION = PREFIX + "get_version";

    /**
     * The padding spaces in this group lie outside the string literals, so they do not change any
     * value.
     */
    public static final String SET_IN_UPDATING    = PREFIX + "set_in_updating";

    public static final String FORCE_STOP_PACKAGE = PREFIX + "force_stop_package";

    public static final String TURN_ON_SCREEN     = PREFIX + "turn_on_screen";
    public static final String TURN_OFF_SCREEN    = PREFIX + "turn_off_screen";

    public static final String SET_MUTE           = PREFIX + "set_mute";

    //协议
    public static final String SEND_MCU_KEY = PREFIX + "send_mcu_key";

    public static final String SEND_CAR_KEY = PREFIX + "send_car_key";

    public static final String NOTIFY_MCU_ARM_STATE = PREFIX + "notify_mcu_arm_state";
    public static final String VOICE_NOTICE_MCU_SHOW= PREFIX + "voice_notice_mcu_show";

    /**
     * The value leaves the mcu part out of the field name, so the key is "request.main.temp_mute".
     */
    public static final String MCU_TEMP_MUTE = PREFIX + "temp_mute";
    public static final String VOICE_ACTION = PREFIX + "voice_action";
    public static final String VOICE_INPUT_CONTROL = PREFIX + "voice_input_control";

    public static final String SET_MCU_WORK_MODE = PREFIX + "set_mcu_work_mode";


    /**
     * Distinct from MainState.HEADLIGHT_STATE, whose key is "state.main.headlight_state". The two
     * keys differ in prefix and in the set_ part.
     */
    public static final String SET_HEADLIGHT_STATE = PREFIX + "set_headlight_state";

    public static final String SET_DISABLE_KEY = PREFIX + "set_disable_key";

    public static final String SHOW_VOLUME_ADJUST = PREFIX + "show_volume_adjust";

    public static final String SET_BEEP = PREFIX + "set_beep";
    public static final String SWITCH_SCREEN_BACKLIGHT = PREFIX + "switch_screen_backlight";

    public static final String EXIT_SCREEN_SAVER = PREFIX + "exit_screen_saver";

    private MainRequest() {}
}
