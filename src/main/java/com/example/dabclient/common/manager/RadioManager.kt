/*
 * Turns car data changes, named callbacks, key presses, system-state and source notifications into
 * RadioEvent posts through one CarBaseCallback, which is subscribed to a fixed list of keys. Most
 * data keys first store a decoded value in the shared radioState of RadioV2Helper and then ask the
 * helper to notify, so listeners read the new value from that state. Some keys post straight to
 * RadioEventDispatcher.INSTANCE instead. In portrait orientation three extra keys are subscribed
 * and sent to FloatingHelper listeners. A HalfViewListener is registered there, so half-view
 * changes come back to the dispatcher as RadioEvents.
 */
package com.example.dabclient.common.manager

import android.annotation.SuppressLint
import android.app.Application
import android.car.base.CarBaseCallback
import android.car.base.CarBaseManager2
import android.car.base.DataFilter
import android.os.Bundle
import android.os.SystemProperties
import android.text.TextUtils
import android.util.Log
import app.zenletix.RadioEventDispatcher
import app.zenletix.RadioV2Helper
import app.storage.Logger
import events.EventBus
import floating.FloatingHelper
import floating.HalfPlaceMode
import floating.HalfViewMode
import listener.FloatListenerRegistry
import source.SourceNames

/**
 * All subscription work happens in the init block during construction; this class shows no
 * separate start call.
 */
class RadioManager(application: Application) : CarBaseManager2(application) {

    private var mIsInMode = false
    /**
     * Lazy, so the helper is created on first use; in portrait orientation that first use is the
     * listener registration in init.
     */
    private val mFloatingHelper: FloatingHelper by lazy { FloatingHelper(this) }
    /**
     * Lazy, but the bare read in init forces its creation during construction.
     */
    private val mRadioV2Helper: RadioV2Helper by lazy {  RadioV2Helper(this)  }
    /**
     * One listener instance per manager; the identity check in init compares against this same
     * reference.
     */
    private val mFloatListener: FloatingHelper.FloatListener = HalfViewListener()

    /**
     * Single callback object that receives every subscribed notification, and each handler
     * converts its input into a RadioEvent for the dispatcher or RadioV2Helper.
     */
    private val mCallback: CarBaseCallback = object : CarBaseCallback() {

        // Works in two passes: radio keys go through the when blocks inside the isEmpty check,
        // then the portrait half-display keys go to the floating listeners. An empty key skips the
        // radio pass and ends at the else branch of the second pass.
        override fun onDataChange(key: String, o: Any?) {
            if (!TextUtils.isEmpty(key)) {
                when (key) {
                    "state.main.mute" -> {
                        // Expects an Int or null, and null counts as muted, so only an explicit 0
                        // unmutes: 0 posts arg 0, while 1, 5 or null post arg 1.
                        val muteValue = o as Int?
                        mMuteState = muteValue == null || muteValue != 0
                        RadioEventDispatcher.INSTANCE.post(EventBus.Event(RadioEvent.EVENT_MUTE_CHANGED, if (mMuteState) 1 else 0, 0))
                    }
                }
                // Local aliases for the helper and for the two events that more than one key
                // shares.
                val helper = mRadioV2Helper
                val psInfoEvent = RadioEvent.EVENT_V2_PS_INFO
                val ptyIndexEvent = RadioEvent.EVENT_V2_PTY_INDEX
                // Decoded once for every branch below: o = 3 gives intValue 3 and enabled true,
                // while a non-Int payload such as a String gives intValue 0 and enabled false.
                val isInt = o is Int
                val intValue = if (isInt) (o as Number).toInt() else 0
                val enabled = intValue != 0
                Log.d("RadioV2Helper", "onDataChange : $key      intValue$intValue")
                // At most one branch matches, and unlisted keys (including state.main.mute) do
                // nothing here. Most branches store into helper.radioState before notifyEvent, so
                // handlers find the new value already in shared state.
                when (key) {
                    "data.radio.loc_on" -> {
                        helper.radioState.locOn = enabled
                        helper.notifyEvent(RadioEvent.EVENT_V2_LOC_ON)
                    }
                    "state.dab.channel_select" -> helper.notifyEvent(RadioEvent.EVENT_DAB_STATE_CHANNEL_SELECT, o as Int)
                    "data.radio.pty_on" -> {
                        helper.radioState.ptyOn = enabled
                        helper.notifyEvent(RadioEvent.EVENT_V2_PTY_ON)
                    }
                    "data.factory.ui_show_radio_ico_button" -> helper.notifyEvent(RadioEvent.EVNT_SHOW_RADIO_ICO_BUTTON, 0)
                    "state.radio.rds_text" -> {
                        // Requires a String payload, which is stored before the event fires.
                        helper.radioState.rdsText = o as String
                        helper.notifyEvent(RadioEvent.EVENT_V2_PS_TEXT)
                    }
                    "data.factory.radio_area" -> {
                        helper.radioState.area = intValue
                        helper.notifyEvent(RadioEvent.EVENT_V2_AREA_STATE)
                    }
                    "data.factory.radio_ui_prev_next_func" -> if (isInt) (o as Number).toInt()
                    "state.radio.seek_state" -> {
                        helper.radioState.seekState = intValue
                        helper.notifyEvent(RadioEvent.EVENT_V2_SEEK_STATE)
                    }
                    "state.dab.play_stop" -> helper.notifyEvent(RadioEvent.EVENT_DAB_DAB_STATE_PLAY_STOP, o as Int)
                    "data.radio.list_0_0" -> helper.onListChanged(0, 0, o as Bundle?)
                    "data.radio.list_0_1" -> helper.onListChanged(0, 1, o as Bundle?)
                    "data.radio.list_1_0" -> helper.onListChanged(1, 0, o as Bundle?)
                    "data.radio.list_1_1" -> helper.onListChanged(1, 1, o as Bundle?)
                    "data.radio.list_2_0" -> helper.onListChanged(2, 0, o as Bundle?)
                    "data.radio.list_2_1" -> helper.onListChanged(2, 1, o as Bundle?)
                    "state.radio.channel_select" -> helper.notifyEvent(RadioEvent.EVENT_STATE_CHANNEL_SELECT, intValue)
                    "data.radio.af_on" -> {
                        helper.radioState.afOn = enabled
                        helper.notifyEvent(RadioEvent.EVENT_V2_AF_ON)
                    }
                    "data.radio.st_on" -> {
                        helper.radioState.stOn = enabled
                        helper.notifyEvent(RadioEvent.EVENT_V2_ST_ON)
                    }
                    "data.radio.ta_on" -> {
                        helper.radioState.taOn = enabled
                        helper.notifyEvent(RadioEvent.EVENT_V2_TA_ON)
                    }
                    "data.radio.pty_sel_index" -> {
                        // Shares ptyIndexEvent with state.radio.pty_recv_index, so a listener must
                        // read both index fields in radioState to see which one changed.
                        helper.radioState.ptySelIndex = intValue
                        helper.notifyEvent(ptyIndexEvent)
                    }
                    "data.radio.range_info_0" -> helper.onRangeInfoChanged(0, o as Bundle)
                    "data.radio.range_info_1" -> helper.onRangeInfoChanged(1, o as Bundle)
                    "data.radio.range_info_2" -> helper.onRangeInfoChanged(2, o as Bundle)
                    "data.radio.curr_band" -> {
                        // The rds_ps_text branch later reads currBand to pick the band whose main
                        // frequency it reports.
                        helper.radioState.currBand = intValue
                        helper.notifyEvent(RadioEvent.EVENT_V2_CURR_BAND)
                    }
                    "data.set.window_app_switch_day_and_night" -> try {
                        helper.notifyEvent(RadioEvent.EVNT_SWITCH_DAY_AND_NIGHT, o as Int)
                    } finally {
                        Log.d("RadioV2Helper", "onConfigurationChanged: 通过dataManager改变黑夜白天数据发生了改变  $o   ")
                    }
                    "data.radio.list_select_0_0" -> helper.onListSelectChanged(0, 0, intValue)
                    "data.radio.list_select_0_1" -> helper.onListSelectChanged(0, 1, intValue)
                    "data.radio.list_select_1_0" -> helper.onListSelectChanged(1, 0, intValue)
                    "data.radio.list_select_1_1" -> helper.onListSelectChanged(1, 1, intValue)
                    "data.radio.list_select_2_0" -> helper.onListSelectChanged(2, 0, intValue)
                    "data.radio.list_select_2_1" -> helper.onListSelectChanged(2, 1, intValue)
                    "data.radio.main_freq_0" -> helper.onMainFreqChanged(0, intValue)
                    "data.radio.main_freq_1" -> helper.onMainFreqChanged(1, intValue)
                    "data.radio.main_freq_2" -> helper.onMainFreqChanged(2, intValue)
                    "data.factory.app.radio_ps_name_replace_freq" -> helper.radioState
                    "state.radio.rds_ps_info" -> {
                        val psInfo = o as Bundle
                        psInfo.getString("arg_string")
                        // Requires a non-null Bundle; Bundle.getInt returns 0 when freq is absent,
                        // and this frequency becomes the event argument.
                        val freq = psInfo.getInt("freq")
                        helper.radioState
                        helper.notifyEvent(psInfoEvent, freq)
                    }
                    "data.radio.rds_ps_text" -> {
                        helper.radioState
                        o as String
                        val state = helper.radioState
                        // Shares psInfoEvent with state.radio.rds_ps_info but reports the current
                        // band's main frequency from radioState, e.g. currBand 1 sends
                        // getBand(1).mainFreq.
                        helper.notifyEvent(psInfoEvent, state.getBand(state.currBand).mainFreq)
                    }
                    "data.factory.ui_transparent_status_bar" -> {
                        Log.d("RadioV2Helper", "onDataChange: 当前进行状态栏的数据跟新  $o")
                        helper.notifyEvent(RadioEvent.EVNT_SWITCH_START_BAR_COLOR, o as Int)
                    }
                    "data.factory.radio_ui_rew_ff_func" -> if (isInt) (o as Number).toInt()
                    "state.radio.ta_signal" -> {
                        helper.radioState.taSignal = enabled
                        helper.notifyEvent(RadioEvent.EVENT_V2_TA_SIGNAL)
                    }
                    "data.radio.curr_list_type" -> {
                        helper.radioState.currListType = intValue
                        helper.notifyEvent(RadioEvent.EVENT_V2_CURR_LIST_TYPE)
                    }
                    "data.radio.RADIO_DATA_UI_BAND_INFO" -> RadioEventDispatcher.INSTANCE.post(
                        EventBus.Event(RadioEvent.EVENT_RADIO_DATA_UI_BAND_INFO, 0, 0, enabled)
                    )
                    "state.radio.af_signal" -> {
                        helper.radioState.afSignal = enabled
                        helper.notifyEvent(RadioEvent.EVENT_V2_AF_SIGNAL)
                    }
                    "state.radio.pty_recv_index" -> {
                        helper.radioState.ptyRecvIndex = intValue
                        helper.notifyEvent(ptyIndexEvent)
                    }
                    "state.radio.pty_signal" -> {
                        helper.radioState.ptySignal = enabled
                        helper.notifyEvent(RadioEvent.EVENT_V2_PTY_SIGNAL)
                    }
                    "state.radio.tp_signal" -> {
                        helper.radioState.tpSignal = enabled
                        helper.notifyEvent(RadioEvent.EVENT_V2_TP_SIGNAL)
                    }
                    "state.radio.st_signal" -> {
                        helper.radioState.stSignal = enabled
                        helper.notifyEvent(RadioEvent.EVENT_V2_ST_SIGNAL)
                    }
                    "data.factory.rds_enable" -> {
                        // Only the exact value 1 enables RDS, whereas the other flags use enabled
                        // (nonzero): a payload of 2 gives false here but true elsewhere. The event
                        // bypasses the helper and carries the same boolean as its fourth argument.
                        helper.radioState.rdsEnable = intValue == 1
                        RadioEventDispatcher.INSTANCE.post(
                            EventBus.Event(RadioEvent.EVENT_V2_RDS_ENABLE, 0, 0, intValue == 1)
                        )
                    }
                }
            }
            // Portrait half-display state is forwarded to the floating listeners
            val notifier: FloatListenerRegistry.Notifier = when (key) {
                "state.portrait.app_is_half_display" -> {
                    // A non-Int payload returns without notifying; the place key does the same and
                    // the else branch ends the method for any other key, so notifyListeners runs
                    // only for these three keys, which are subscribed only in portrait
                    // orientation.
                    if (o !is Int) return
                    o.toInt()
                    HalfViewMode.halfDisplayChanged
                }
                "state.portrait.app_half_display_place" -> {
                    if (o !is Int) return
                    o.toInt()
                    HalfPlaceMode.placeChanged
                }
                "state.app.resumed_activity_package_name" -> {
                    // The package-name key needs a String payload rather than an Int.
                    if (o !is String) return
                    HalfViewMode.resumedPackageChanged
                }
                else -> return
            }
            // Reached only with one of the three notifiers; if init did not create the lazy
            // helper, it is created here.
            mFloatingHelper.notifyListeners(notifier)
        }

        // Maps four callback names to band events; every path returns 0, and the bundle is only
        // logged, never passed on.
        override fun onCallback(what: String, bundle: Bundle?): Int {
            if (TextUtils.isEmpty(what)) return 0
            val helper = mRadioV2Helper
            Log.d("RadioV2Helper", "onCallback2: what= $what  ,data=$bundle")
            val event = when (what) {
                "callback.radio.on_band_key" -> RadioEvent.EVENT_V2_CAR_BAND_CHANGE
                "callback.radio.band_change" -> {
                    // band_change is dropped unless the car.switch_band_by_ui system property is
                    // true; the property defaults to false when unset.
                    if (!SystemProperties.getBoolean("car.switch_band_by_ui", false)) return 0
                    RadioEvent.EVENT_V2_BAND_CHANGE
                }
                "callback.radio.on_am_key" -> RadioEvent.EVENT_V2_KEY_AM_BAND_CHANGE
                "callback.radio.on_fm_key" -> RadioEvent.EVENT_V2_KEY_FM_BAND_CHANGE
                else -> return 0
            }
            // Every event carries argument 0, so receivers tell these callbacks apart only by
            // event type.
            helper.notifyEvent(event, 0)
            return 0
        }

        // Runs the base implementation first, then forwards state and subState unchanged as the
        // two event arguments.
        override fun onSystemStateChange(state: Int, subState: Int) {
            super.onSystemStateChange(state, subState)
            Logger.logInfo(this@RadioManager, "onSystemStateChange() $state")
            RadioEventDispatcher.INSTANCE.post(
                EventBus.Event(
                    RadioEvent.EVENT_SYSTEM_STATE_CHANGE,
                    state,
                    subState
                )
            )

        }

        override fun onCarKey(carKey: Int, extra: Int) {

            Log.d("RadioManager", "onCarKey: carKey=$carKey")

            // carKey and extra are forwarded unchanged as the two event arguments.
            RadioEventDispatcher.INSTANCE.post(EventBus.Event(RadioEvent.EVENT_CAR_KEY, carKey, extra))

        }

        // Posts source and subSource; the extra string is neither logged nor forwarded.
        override fun onSourceChange(source: Int, subSource: Int, extra: String?) {
            Log.d(
                "RadioManager",
                "onSourceChange sourceTo=" + SourceNames.names.get(source, "")
            )
            Logger.logInfo(this@RadioManager, "onSourceChange() $source")
            RadioEventDispatcher.INSTANCE.post(EventBus.Event(RadioEvent.EVENT_SOURCE_CHANGED, source, subSource))

        }

    }

    /**
     * Declared before the init block, so this false initializer runs first and the value that init
     * reads from the data manager is the one that remains.
     */
    private var mMuteState = false

    companion object {
        @SuppressLint("StaticFieldLeak")
        @JvmField
        var INSTANCE: RadioManager? = null

        /**
         * Throws NullPointerException unless INSTANCE has already been assigned, so callers must
         * not reach it before that assignment.
         */
        fun getInstance(): RadioManager {
            return INSTANCE!!
        }

        /**
         * Keys subscribed in every orientation, covering data keys for onDataChange and callback
         * names for onCallback; init adds the portrait-only keys separately.
         */
        private val mDataFilter = arrayOf(
            "callback.main.on_car_key",
            "callback.main.on_mcu_key",
            "callback.main.on_system_state_changed",
            "callback.main.on_source_changed",
            "data.factory.rds_enable",
            "data.factory.radio_area",
            "data.set.window_app_switch_day_and_night",
            "data.factory.ui_transparent_status_bar",

            "state.radio.channel_select",
            "data.radio.RADIO_DATA_UI_BAND_INFO",
            "state.dab.channel_select",
            "state.dab.play_stop",
            "callback.radio.on_band_key",
            "callback.radio.band_change",
            "callback.radio.on_am_key",
            "callback.radio.on_fm_key",
            "state.main.mute",
            "data.factory.ui_show_radio_ico_button",
            "data.factory.radio_ui_prev_next_func",
            "data.factory.radio_ui_rew_ff_func",
            "data.factory.app.radio_ps_name_replace_freq",
            "data.radio.loc_on",
            "data.radio.pty_on",
            "data.radio.af_on",
            "data.radio.st_on",
            "data.radio.ta_on",
            "data.radio.pty_sel_index",
            "data.radio.curr_band",
            "data.radio.curr_list_type",
            "data.radio.rds_ps_text",
            "data.radio.list_0_0", "data.radio.list_0_1", "data.radio.list_1_0",
            "data.radio.list_1_1", "data.radio.list_2_0", "data.radio.list_2_1",
            "data.radio.list_select_0_0", "data.radio.list_select_0_1", "data.radio.list_select_1_0",
            "data.radio.list_select_1_1", "data.radio.list_select_2_0", "data.radio.list_select_2_1",
            "data.radio.main_freq_0", "data.radio.main_freq_1", "data.radio.main_freq_2",
            "data.radio.range_info_0", "data.radio.range_info_1", "data.radio.range_info_2",
            "state.radio.rds_text",
            "state.radio.rds_ps_info",
            "state.radio.seek_state",
            "state.radio.ta_signal",
            "state.radio.af_signal",
            "state.radio.pty_signal",
            "state.radio.tp_signal",
            "state.radio.st_signal",
            "state.radio.pty_recv_index",
        )
    }

    /**
     * Builds the subscription filter, registers mCallback, forces the radio helper, loads the
     * initial mute state and, in portrait orientation, registers the half-view listener.
     */
    init {

        val carBaseDataFilterBuilder = DataFilter.Builder()

        carBaseDataFilterBuilder.add(mDataFilter)

        // Read once and used for both portrait checks, so the extra subscribed keys and the
        // listener registration always go together.
        val orientation = FloatingHelper.screenOrientation

        // 横竖屏
        if (orientation == "port") {
            // Portrait keys are packed into a nested filter and merged into the main builder; they
            // feed the second when in onDataChange.
            carBaseDataFilterBuilder.add(
                DataFilter.Builder().apply {
                    add("state.portrait.app_is_half_display")
                    add("state.portrait.app_half_display_place")
                    add("state.app.resumed_activity_package_name")
                }.create()
            )
        }

        // The filter is created here from everything added above, so any key added after this call
        // would not be part of the registration.
        registerCallback("yhx_dab",carBaseDataFilterBuilder.create(), mCallback)

        // A bare read of the lazy property forces RadioV2Helper to be built during init rather
        // than on its first use in a callback.
        mRadioV2Helper

        // Initial mute value is read synchronously here; later changes arrive through
        // state.main.mute in onDataChange.
        mMuteState = getDataManager().getBoolean("state.main.mute", false)

        if (orientation == "port") {
            val registry = mFloatingHelper.listenerRegistry
            // Register the half-view listener only once
            synchronized(registry.listeners) {
                val holder = registry.listeners.firstOrNull { it.listener === mFloatListener }
                if (holder == null) {
                    registry.listeners.add(registry.ListenerHolder(mFloatListener, null))
                }
            }
        }
    }

    val floatHelper: FloatingHelper
        get() = mFloatingHelper

    /**
     * Holds the value read in init until the first state.main.mute notification replaces it.
     */
    val muteState: Boolean
        get() = mMuteState

    fun isInMode(): Boolean = mIsInMode

    val radioV2Helper: RadioV2Helper
        get() = mRadioV2Helper

}
