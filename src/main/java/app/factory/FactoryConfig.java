/*
 * Declares a long, fixed list of factory settings, each built once as a typed data object (int,
 * boolean, string, long, float, int array, string array, byte array) from a string key and a
 * default value. All of them are built inside one static initializer that runs when the class is
 * first initialized. Most defaults are literals; a few depend on DeviceInfo checks, two are passed
 * as Function0 objects, and the DPI override default is read from a file. Only the last object
 * built is kept, in backExitSrc; every other object is created and not stored by this class.
 */
package app.factory;

import android.car.base.BooleanData;
import android.car.base.ByteArrayData;
import android.car.base.FloatData;
import android.car.base.IntArrayData;
import android.car.base.IntData;
import android.car.base.LongData;
import android.car.base.StringArrayData;
import android.car.base.StringData;
import android.text.TextUtils;

import java.io.File;

import app.config.ConfigDirs;
import app.device.DeviceInfo;
import app.device.TimeConstants;
import app.util.FileUtils;

/**
 * Has no instance members and is final; its whole effect comes from the static block, which the
 * JVM runs once, on first use of the class, such as a read of backExitSrc.
 */
public final class FactoryConfig {
    /**
     * The only setting this class keeps a reference to. Because it is static final, it must be
     * assigned exactly once, and that happens as the very last step of the static block.
     */
    public static final BooleanData backExitSrc;

    static {
        // Objects are built strictly in the order written. Each call passes a key and a default,
        // and the returned object is dropped. Nothing here can be read back through this class, so
        // the only effect of each of these lines is whatever its constructor does.
        new IntData("data.factory.radio_area", 1);
        new BooleanData("data.factory.auto_identify_radio_type", false);
        new IntData("data.factory.radio_entrance", 0);
        new IntData("data.factory.rds_enable", 0);
        new IntData("data.factory.radio_in_out_type", 0);
        new IntData("data.factory.tv_type", 0);
        new IntData("data.factory.coder_type", 0);
        new IntData("data.factory.power_amplifier", 0);
        new IntData("data.factory.radio_auto_antenna", 0);
        // Unlike its neighbours, this default is a Function0 object rather than an int.
        // TftVconMaxValue.invoke returns 80 when DeviceInfo.isWideCamera() is true and 160
        // otherwise, so the value follows that device check at whatever moment invoke is called.
        new IntData("data.factory.tft_vcon_max_value", TftVconMaxValue.INSTANCE);
        // Same pattern as the max value above, through TftVconValue: 24 on a wide-camera device,
        // 100 otherwise. Both entries use the same check, so their values switch together.
        new IntData("data.factory.tft_vcon", TftVconValue.INSTANCE);
        new IntData("data.factory.tft_contrast", 0);
        new IntData("data.factory.tft_saturation", 0);
        new IntData("data.factory.tft_brightness", 0);
        new IntData("data.factory.tft_sharpness", 0);
        new IntData("data.factory.tft_gamma", 0);
        // The model string is compared against two exact values. TextUtils.equals tolerates null,
        // so a null model simply fails both checks. A match with either string yields 176; any
        // other model, including one that differs only in letter case, yields 0.
        new IntData("data.factory.tft_avdd", (TextUtils.equals(DeviceInfo.getModel(), "ZQ_MTK_9109S-WIFI") || TextUtils.equals(DeviceInfo.getModel(), "ZQ_MTK_9109S-4G")) ? 176 : 0);
        // Starts as a zero-length array rather than null, so the default has a defined length of
        // 0.
        new IntArrayData("data.factory.panel_study", new int[0]);
        new StringData("data.factory.touch_key_cfg", "");
        new IntData("data.factory.bt_type", 4);
        // This key uses a different prefix from the data.factory. entries around it; keep the
        // exact string when editing.
        new StringData("data.bt.local_name", "");
        new IntData("data.factory.bt_baudrate", 115200);
        new IntData("data.factory.bt_talking_mic_gain", 40);
        new IntData("data.factory.bt_talking_mic_volume", 10);
        new IntData("data.factory.wq_bt_talking_mic_gain", 3);
        new IntData("data.factory.carplay_i2c_port", 0);
        new IntData("data.factory.dsp_i2c_port", 0);
        new IntData("data.factory.power_off_delay", 10);
        new IntData("data.factory.hotspot_ap_channel", 153);
        new IntData("data.factory.panel_color_type", 0);
        new StringData("data.factory.panel_color_cfg", "");
        new IntData("data.factory.panel_color_power_mode", 0);
        new BooleanData("data.factory.panel_show_light_settings", true);
        new StringData("data.factory.panel_color_list", "");
        new IntData("data.factory.panel_color_selected_index", -1);
        new IntData("data.factory.ext_mic_io_cfg", 0);
        new IntData("data.factory.video_channel_mode", 1);
        new IntData("data.factory.360_type", 0);
        new IntData("data.factory.avm_camera_type", 0);
        // isCompactPanel() picks between two preset triples across this line and the contrast and
        // color lines below. Compact panels get 127/105/118 for brightness/contrast/color, and
        // other panels get 25/70/80. The matching 360 entries use fixed values (8, 17, 8) with no
        // device check.
        new IntData("data.factory.avm_camera_brightness", DeviceInfo.isCompactPanel() ? 127 : 25);
        new IntData("data.factory.avm_360_brightness", 8);
        new IntData("data.factory.avm_camera_contrast", DeviceInfo.isCompactPanel() ? 105 : 70);
        new IntData("data.factory.avm_360_contrast", 17);
        new IntData("data.factory.avm_camera_color", DeviceInfo.isCompactPanel() ? 118 : 80);
        new IntData("data.factory.avm_360_color", 8);
        new IntData("data.factory.avm_camera_sharpness", 0);
        new IntData("data.factory.avm_camera_hue", 0);
        new BooleanData("data.factory.avm_double_flash_start", true);
        // Several entries default to -1 rather than 0: this one, the speed limit and view
        // switching mode entries, the selected color index, and the seven tp9950 channels. Code
        // reading these defaults cannot assume they are non-negative.
        new IntData("data.factory.avm_radar_start_distance_view", -1);
        new IntData("data.factory.avm_turn_start_avm_speed_limit", -1);
        new BooleanData("data.factory.avm_door_start", true);
        new BooleanData("data.factory.avm_left_right_start", true);
        new IntData("data.factory.avm_reverse_output_delay_time", 0);
        new IntData("data.factory.avm_turn_output_delay_time", 0);
        new BooleanData("data.factory.avm_change_car_color_when_circle", true);
        new BooleanData("data.factory.avm_change_car_white_balance", true);
        new IntData("data.factory.avm_view_output_delay_time", 15);
        new IntData("data.factory.avm_camera_structure_mode", 3);
        new BooleanData("data.factory.avm_bootlord_3d_circle", true);
        new IntData("data.factory.avm_car_bottom_type", 0);
        new IntData("data.factory.avm_car_render_mode", 0);
        new BooleanData("data.factory.avm_ruler_line", true);
        new BooleanData("data.factory.avm_track_reversal", false);
        new IntData("data.factory.avm_view_switching_mode", -1);
        new BooleanData("data.factory.avm_trajectory_is_show", true);
        new BooleanData("data.factory.avm_general_settings_right_rudder", false);
        new BooleanData("data.factory.avm_general_settings_nav_long_show", false);
        new BooleanData("data.factory.avm_general_settings_show_logo", true);
        new BooleanData("data.factory.avm_3d_nav", false);
        new IntData("data.factory.avm_record_time", 5);
        new BooleanData("data.factory.avm_auto_record", false);
        new BooleanData("data.factory.avm_show_rotated_origin_left_right", false);
        new BooleanData("data.factory.avm_reversing_turning_use_2d", false);
        new IntData("data.factory.navigation_bar_type", 0);
        new IntData("data.factory.backcar_input_type", 0);
        new BooleanData("data.factory.hide_settings_backcar_input_type", false);
        new IntData("data.factory.frontview_select", 0);
        new IntData("data.factory.360_frame_rate_optimize_configuration", 0);
        new BooleanData("data.factory.backcar.sleep_wake_whether_enter_360_app", true);
        new IntData("data.factory.360_front_view_mirror", 0);
        new IntData("data.factory.360_rear_view_mirror", 0);
        new IntData("data.factory.360_left_view_mirror", 0);
        new IntData("data.factory.360_right_view_mirror", 0);
        new IntData("data.factory.signal_type_360", 11);
        new BooleanData("data.factory.arm_back_car_powered_long", false);
        new BooleanData("data.factory.camera_app_start_is_order", false);
        new IntData("data.factory.dtv_type", 0);
        new StringData("data.factory.boot_anim", "");
        new BooleanData("data.factory.bt_three_way_calling", false);
        new BooleanData("data.factory.bt_simple_pairing", false);
        new BooleanData("data.factory.bt_enable_denoising", false);
        new BooleanData("data.factory.bt_auto_play_music", false);
        new StringData("data.factory.bt_def_name", "");
        new StringData("data.factory.bt_def_pin", "");
        new StringData("data.factory.storage_remap", "");
        new BooleanData("data.factory.mtk_switch_2g", false);
        new BooleanData("data.factory.bplus_off_memory", false);
        new IntData("data.factory.dab_uart_audio_channel", 0);
        new BooleanData("data.factory.exit_sleep_show_boot_logo", false);
        new IntData("data.factory.exit_sleep_show_boot_logo_time", 3500);
        new IntData("data.factory.radio_prev_next_func", 0);
        new IntData("data.factory.radio_rew_ff_func", 0);
        new IntData("data.factory.radio_ui_prev_next_func", 0);
        new IntData("data.factory.radio_ui_rew_ff_func", 0);
        new BooleanData("data.factory.ui_show_radio_dual_type", false);
        new BooleanData("data.factory.ui_show_radio_collect", false);
        new BooleanData("data.factory.ui_show_radio_ico_button", false);
        new BooleanData("data.factory.ui_show_backcar_delay_exit_setting", false);
        new BooleanData("data.factory.ui_show_canbus_connect_status_setting", false);
        new BooleanData("data.factory.panel_color_calling_setup_white", false);
        new BooleanData("data.factory.eq_key_enter_ui", true);
        new StringData("data.factory.default_timezone", "");
        new StringData("data.factory.default_locale", "");
        new BooleanData("data.factory.ui_show_backcar_switch", false);
        new BooleanData("data.factory.ui_show_voice_app_selector", false);
        new BooleanData("data.factory.ui_show_home_window_selector", false);
        new BooleanData("data.factory.ui_screen_saver_display_switch", false);
        new BooleanData("data.factory.ui_hide_front_and_rear_dual_recording_option_switch", false);
        new BooleanData("data.factory.ui_show_rds_switch", true);
        new BooleanData("data.factory.ui_show_bplus_off_memory_switch", true);
        new BooleanData("data.factory.ui_show_exit_sleep_show_boot_logo_switch", true);
        new BooleanData("data.factory.ui_show_enable_ec_switch", true);
        new BooleanData("data.factory.ui_show_panel_color_power_mode_switch", true);
        new BooleanData("data.factory.ui_show_panel_light_mode_switch", true);
        new BooleanData("data.factory.ui_show_frontview_select_switch", false);
        new BooleanData("data.factory.ui_show_enable_zlink_switch", true);
        new BooleanData("data.factory.ui_show_canbus_type_sort_switch", true);
        new BooleanData("data.factory.ui_show_radio_auto_antenna_switch", false);
        new BooleanData("data.factory.ui_show_parking_monitoring_switch", false);
        new BooleanData("data.factory.ui_show_collision_wake_switch", false);
        new BooleanData("data.factory.ui_show_live_wallpaper_switch", true);
        new BooleanData("data.factory.ui_show_usb_tvout_extend", false);
        new BooleanData("data.factory.car.forbit_install_all_third_app", false);
        new BooleanData("data.factory.show_status_bar_voltage_setting", false);
        new BooleanData("data.factory.ui_show_camera_pll_adjust", false);
        new BooleanData("data.factory.ui_show_camera_switch_front_back", false);
        new BooleanData("data.factory.make_app_resizable", false);
        new BooleanData("data.factory.show_factory_setting_switch", false);
        new BooleanData("data.factory.auto_config_dpi", false);
        new BooleanData("data.factory.ui_camera_no_stretching_in_widescreen", false);
        new BooleanData("data.factory.fan_control_switch", false);
        new BooleanData("data.factory.ui_show_customize_exs_button_selector", false);
        // The DPI default comes from the first readable override file in the config directories, else "240".
        String dpiOverrideDefault;
        // The labeled block lets the loop jump past the fallback with break lookup. Java accepts
        // dpiOverrideDefault at its use below only because every path out of this block assigns
        // it, either from a file read or from the fallback.
        lookup:
        {
            if (!TextUtils.isEmpty("data.factory.dpi_override")) {
                // Directories are tried in the order ConfigDirs.PATHS gives them, and the first
                // successful read wins. Example with two entries: if the first has the file but
                // reading it throws, the exception is dropped and the second is checked. If the
                // second reads fine, its text becomes the default. If neither has a readable file,
                // the default is "240".
                for (String dir : ConfigDirs.PATHS) {
                    // The key string itself is used as the file name inside each directory.
                    File file = new File(dir, "data.factory.dpi_override");
                    // A missing file is skipped without any read attempt; a file that exists but
                    // fails to read is handled by the catch below.
                    if (file.exists()) {
                        try {
                            // Whatever text readString returns is used as-is. Nothing here trims
                            // or checks it, so a file holding non-numeric text still becomes the
                            // default string.
                            dpiOverrideDefault = FileUtils.readString(file, 0, null);
                            // Leaves the whole labeled block at once, which ends the loop and
                            // skips the "240" assignment.
                            break lookup;
                        } catch (Exception ignored) {
                        }
                    }
                }
            }
            // Reached only when no directory produced a successful read, including when
            // ConfigDirs.PATHS is empty.
            dpiOverrideDefault = "240";
        }
        // Built only after the search finishes, so the default is either file text or "240". It is
        // a StringData, not an IntData, even though the fallback is numeric.
        new StringData("data.factory.dpi_override", dpiOverrideDefault);
        // Unlike most string entries here, which start empty, this one and the car UI type below
        // have non-empty defaults.
        new StringData("data.factory.bba_ui_select", "BMW");
        new IntData("data.factory.fan_number_select", 1);
        new IntData("data.factory.dvd_area_code", 0);
        new BooleanData("data.factory.ui_show_bt_pair_pwd_tip", false);
        new IntData("data.factory.bt_mode", 0);
        new BooleanData("data.factory.switch_bluetooth_mode", false);
        new IntData("data.factory.coder0_func", 0);
        new IntData("data.factory.coder1_func", 0);
        new BooleanData("data.factory.send_id3_to_mcu", false);
        new StringData("data.factory.logo_path", "");
        new BooleanData("data.factory.backcar_long_click_hide_ui", false);
        new BooleanData("data.factory.brake_skip_third_video", true);
        new IntData("data.factory.dvd_mode_arrow_keys_func", 0);
        new IntData("data.factory.use_default_change_network_time", 0);
        new IntData("data.factory.apk_install_policy", 0);
        new IntData("data.factory.apk_uninstall_policy", 0);
        new StringData("data.factory.user_ui_list", "");
        new StringData("data.factory.original_car_ui_type", "BMW_EVO_ID7_U01");
        new BooleanData("data.factory.hide_sys_setting_apps_notifs", false);
        new BooleanData("data.factory.hide_sys_setting_location", false);
        new BooleanData("data.factory.hide_sys_setting_security", false);
        new BooleanData("data.factory.hide_sys_setting_accounts", false);
        new BooleanData("data.factory.hide_sys_setting_accessibility", false);
        new BooleanData("data.factory.hide_sys_setting_storage", false);
        new BooleanData("data.factory.hide_sys_setting_gms", false);
        new IntData("data.factory.acc_on_force_enter_source", 0);
        new IntData("data.factory.tv_video_channel", 0);
        new IntData("data.factory.serial_function", 0);
        // A zero-length byte array as default, the same empty-but-not-null pattern used for the
        // panel study int array.
        new ByteArrayData("data.factory.panel_key_factory_table", new byte[0]);
        new IntData("data.factory.hw_screen_rotation", 0);
        new BooleanData("data.factory.hw_screen_flip", false);
        new StringData("data.factory.device_name_override", "");
        new StringData("data.factory.device_name", "");
        new StringData("data.factory.device_model", "");
        new StringData("data.factory.app_version_name", "");
        new IntData("data.factory.tp9950_channel_backcar", -1);
        new IntData("data.factory.tp9950_channel_aux", -1);
        new IntData("data.factory.tp9950_channel_tv", -1);
        new IntData("data.factory.tp9950_channel_dvd", -1);
        new IntData("data.factory.tp9950_channel_frontview", -1);
        new IntData("data.factory.tp9950_channel_leftview", -1);
        new IntData("data.factory.tp9950_channel_rightview", -1);
        new IntData("data.factory.a007_tp9950_channel_mode", 0);
        new StringData("data.factory.hide_car_logo_list", "");
        new StringData("data.factory.thermal_volume_policy", "");
        new BooleanData("data.factory.internal_logo_hide", true);
        new BooleanData("data.factory.arm_drive_radio_and_audio", false);
        new BooleanData("data.factory.touch_screen_power_on_switch", true);
        new IntData("data.factory.radio_fm_100k_on", 0);
        new IntData("data.factory.radio_stop_sensitivity_fm", 6);
        new IntData("data.factory.radio_stop_sensitivity_am", 6);
        new IntData("data.factory.radio_af_auto_power_on", 0);
        new IntData("data.factory.radio_af_search_all_on", 0);
        new IntData("data.factory.radio_nxp6686_crystal_type", 0);
        new IntData("data.factory.radio_77077_fore_background_on", 0);
        new IntData("data.factory.radio_nxp8035_crystal_type_freq", 0);
        new IntData("data.factory.power_on_volume", 10);
        new IntData("data.factory.power_on_bt_volume", 10);
        new IntData("data.factory.encoder_type", 0);
        // The only LongData whose default is not a literal. It comes from
        // TimeConstants.ENCODER_TYPE_NEW, so editing that shared constant changes this default as
        // well. The older encoder_type entry above it is an IntData defaulting to 0.
        new LongData("data.factory.encoder_type_new", TimeConstants.ENCODER_TYPE_NEW);
        new IntData("data.factory.encoder_speed", 1);
        new IntData("data.factory.encoder_speed_new", 1);
        new IntData("data.factory.encoder_a_minus", 0);
        new IntData("data.factory.encoder_a_minus_new", 0);
        new IntData("data.factory.encoder_a_plus", 0);
        new IntData("data.factory.encoder_a_plus_new", 0);
        new IntData("data.factory.encoder_b_minus", 0);
        new IntData("data.factory.encoder_b_minus_new", 0);
        new IntData("data.factory.encoder_b_plus", 0);
        new IntData("data.factory.encoder_b_plus_new", 0);
        // Another key with a prefix other than data.factory., mixed into the factory list; its
        // default is true.
        new BooleanData("data.set.bugly_is_save_file", true);
        new IntData("data.factory.fake_mem_1", 0);
        new IntData("data.factory.fake_mem_2", 0);
        new IntData("data.factory.fake_mem_3", 0);
        new IntData("data.factory.fake_mem_4", 0);
        new IntData("data.factory.fake_mem_6", 0);
        new IntData("data.factory.fake_mem_8", 0);
        new IntData("data.factory.fake_flash_16", 0);
        new IntData("data.factory.fake_flash_32", 0);
        new IntData("data.factory.fake_flash_64", 0);
        new IntData("data.factory.fake_flash_128", 0);
        new BooleanData("data.factory.special_touch_calibration", false);
        new BooleanData("data.factory.use_custom_status_bar", false);
        new BooleanData("data.factory.screen_rotation_0_touch_calibration", false);
        // The default is one string holding JSON text with the keys iconType, statusBarItemSort,
        // statusBarLogoIsShow, statusBarMainIsLeft, logoPath and logoWidth. statusBarItemSort is
        // itself a single comma-separated list inside the JSON. Edits must keep the
        // backslash-escaped quotes intact so the Java literal still compiles and the JSON stays
        // well-formed.
        new StringData("data.factory.status_bar_custom_sort", "{\"iconType\":1,\"statusBarItemSort\":\"car_key_home,status_bar_main,car_voltage,car_volume,car_gps_volume_icon,car_key_screenshot,car_key_eject,car_key_screen_light,car_key_split_screen,car_key_recent_apps,car_key_back\",\"statusBarLogoIsShow\":false,\"statusBarMainIsLeft\":false,\"logoPath\":\"/data/zq_factory/status_bar_logo/zq_status_bar_def_logo_bg.png\",\"logoWidth\":200}");
        new IntData("data.factory.open_split_screen_menu", 0);
        new BooleanData("data.factory.ui_show_usb_video_out", true);
        new StringData("data.factory.factory_setting_password", "0000");
        new BooleanData("data.factory.ui_show_acc_delay_shutdown_time", false);
        new BooleanData("data.factory.ui_allow_all_app_enter_pip", true);
        new BooleanData("data.factory.ui_float_ball_auto_start", false);
        // The backcar and rear view entries both default to channel 1. Channels 1 to 6 are spread
        // over the seven views, while channel_number below defaults to 4.
        new IntData("data.factory.video_manager_backcar_channel", 1);
        new IntData("data.factory.video_manager_front_view_channel", 2);
        new IntData("data.factory.video_manager_rear_view_channel", 1);
        new IntData("data.factory.video_manager_left_view_channel", 3);
        new IntData("data.factory.video_manager_right_view_channel", 4);
        new IntData("data.factory.video_manager_rear_left_view_channel", 5);
        new IntData("data.factory.video_manager_rear_right_view_channel", 6);
        new IntData("data.factory.video_manager_channel_number", 4);
        new BooleanData("data.factory.video_manager_channel_number_hide", false);
        // Eight channel name entries and, further down, eight mirror index entries are declared,
        // although channel_number defaults to 4. All names start empty and all mirror indices
        // start at 0.
        new StringData("data.factory.video_manager_channel1_name", "");
        new StringData("data.factory.video_manager_channel2_name", "");
        new StringData("data.factory.video_manager_channel3_name", "");
        new StringData("data.factory.video_manager_channel4_name", "");
        new StringData("data.factory.video_manager_channel5_name", "");
        new StringData("data.factory.video_manager_channel6_name", "");
        new StringData("data.factory.video_manager_channel7_name", "");
        new StringData("data.factory.video_manager_channel8_name", "");
        new BooleanData("data.factory.video_manager_time_watermark", true);
        new BooleanData("data.factory.video_manager_boot_completed_start", false);
        new BooleanData("data.factory.video_manager_turn_start_view", true);
        new LongData("data.factory.video_manager_recording_time", 60000L);
        new BooleanData("data.factory.video_manager_record_video_sound", true);
        new IntData("data.factory.video_manager_view_exit_delay_time", 15);
        new IntData("data.factory.video_manager_channel1_mirror_index", 0);
        new IntData("data.factory.video_manager_channel2_mirror_index", 0);
        new IntData("data.factory.video_manager_channel3_mirror_index", 0);
        new IntData("data.factory.video_manager_channel4_mirror_index", 0);
        new IntData("data.factory.video_manager_channel5_mirror_index", 0);
        new IntData("data.factory.video_manager_channel6_mirror_index", 0);
        new IntData("data.factory.video_manager_channel7_mirror_index", 0);
        new IntData("data.factory.video_manager_channel8_mirror_index", 0);
        new StringData("data.factory.video_manager_storage_name", "");
        new StringData("data.factory.video_manager_360_camera_format", "AUTO");
        new StringData("data.factory.video_manager_common_camera_format", "AUTO");
        new IntData("data.factory.video_manager_recording_quality", 0);
        new IntData("data.factory.video_manager_image_clarity", 0);
        // These camera defaults, 25/70/80, equal the non-compact AVM camera defaults chosen above,
        // but they are fixed literals with no panel check.
        new IntData("data.factory.video_manager_camera_brightness", 25);
        new IntData("data.factory.video_manager_camera_contrast", 70);
        new IntData("data.factory.video_manager_camera_color", 80);
        new IntData("data.factory.video_manager_camera_hue", 0);
        new IntData("data.factory.video_manager_camera_sharpness", 0);
        new BooleanData("data.factory.adc_360_shared", false);
        new BooleanData("data.factory.adc_common_shared", false);
        // Both defaults use the flattened "package/activity" component form, and the home window
        // and GPS entries start out pointing at the same activity.
        new StringData("data.factory.home_window_app", "com.google.android.apps.maps/com.google.android.maps.MapsActivity");
        new StringData("data.factory.gps_app", "com.google.android.apps.maps/com.google.android.maps.MapsActivity");
        new BooleanData("data.factory.ui_transparent_status_bar", false);
        new BooleanData("data.factory.volume_sync_navi_and_music", true);
        new BooleanData("data.factory.show_homewindow_floating_menu", true);
        new BooleanData("data.factory.ui_show_track_line", true);
        new BooleanData("data.factory.ui_show_park_line", false);
        new IntData("data.factory.show_wifi_entry", 1);
        new IntData("data.factory.show_mobile_entry", 1);
        new BooleanData("data.factory.show_warn_service_enable", false);
        new BooleanData("data.factory.show_launcher_warn_display", false);
        new BooleanData("data.factory.show_android_version", true);
        new BooleanData("data.factory.show_screen_resolution", true);
        new StringData("data.factory.fake_display_size", "");
        new IntData("data.factory.b_voltage_detection", 50);
        new IntData("data.factory.power_amplifier_control_port", 0);
        new BooleanData("data.factory.constrain_floating_ball_to_screen", false);
        // The default is a 12-element array of component names in "package/class" form. A class
        // part starting with "." is relative to the package, and "$" marks a nested class, as in
        // Android's flattened ComponentName strings.
        new StringArrayData("data.factory.one_screen_three_display_app", new String[]{"com.google.android.apps.maps/com.google.android.maps.MapsActivity", "android.car.app.media/.MediaMain", "android.car.app.mp4/.Mp4Main", "android.car.app.radio/.RadioMain", "android.car.app.bt/.BtMain", "android.car.app.bt/.BtMusic", "com.chartcross.gpstest/.MainActivity", "com.google.android.youtube/.app.honeycomb.Shell$HomeActivity", "com.autonavi.amapauto/com.autonavi.auto.remote.fill.UsbFillActivity", "com.android.calendar/.AllInOneActivity", "com.android.deskclock/.DeskClock", "com.android.gallery3d/.app.GalleryActivity"});
        new BooleanData("data.factory.merge_device_qr_code", false);
        new BooleanData("data.factory.power_off_on_ui_view_holder", false);
        new IntData("data.factory.original_car_can_baud_rate", 0);
        new IntData("data.factory.b_voltage_display_param", 0);
        new IntData("data.factory.device_core_display_info_style", 0);
        new StringData("data.factory.supplier_code", "");
        new StringData("data.factory.auto_test_state", "Untested");
        new IntData("data.factory.ui_font_scale", 0);
        // The only FloatData entry; its default is 0.0f.
        new FloatData("data.factory.system_font_size", 0.0f);
        new IntData("data.factory.delay_enter_acc_off_time", 0);
        new BooleanData("data.factory.setting_show_general", true);
        new BooleanData("data.factory.setting_show_display", true);
        new BooleanData("data.factory.setting_show_navigation", true);
        new BooleanData("data.factory.setting_show_back_car", true);
        new BooleanData("data.factory.setting_show_sound", true);
        new BooleanData("data.factory.setting_show_radio", true);
        new BooleanData("data.factory.setting_show_steering_wheel", true);
        new BooleanData("data.factory.setting_show_about", true);
        new BooleanData("data.factory.setting_show_more", true);
        new BooleanData("data.factory.mp4_pip_enable", true);
        new BooleanData("data.factory.mp4_scale_enable", true);
        new StringData("data.factory.android_version", "");
        new StringData("data.factory.android_version_text", "");
        // Because this is the last statement, every other entry has already been built by the time
        // the field becomes non-null.
        backExitSrc = new BooleanData("data.factory.back_exit_src", false);
    }
}
