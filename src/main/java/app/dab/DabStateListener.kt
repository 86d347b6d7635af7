/*
 * Turns radio events from the event bus into actions on the RadioViewModel. Source changes decide
 * whether playback pauses and the focus flag is cleared. Key and channel events step through
 * stations or presets, or start and pause DAB playback. Band changes go to the registered
 * SwitchBandListener objects. The shared companion field currentSource drives checkPlaybackPolicy,
 * which several branches call before checking audio focus; if focus is still not held afterwards,
 * they return without acting. Before any play, skip or pause command, switchToDab cancels a
 * running scan and updates the source state.
 */
package app.dab

import android.os.Build
import android.util.Log
import com.example.dabclient.fragment.SwitchBandListener
import app.dab.viewmodel.RadioViewModel
import app.zenletix.AudioFocusManager
import events.EventBus
import app.statusbar.StatusBarColor
import app.statusbar.StatusBarStore
import app.storage.AppStateFlows
import app.storage.Carrier
import app.storage.Logger
import com.example.dabclient.common.manager.RadioEvent
import com.example.dabclient.common.manager.RadioManager
import config.StageTable
import java.util.concurrent.atomic.AtomicLong

/**
 * Holds the view model it drives; subclasses may override onSourceChanged and checkSourceCode.
 */
open class DabStateListener(@JvmField protected val controller: RadioViewModel) : EventBus.Listener<RadioEvent> {
    private val tag = this@DabStateListener.javaClass.simpleName

    companion object {
        @JvmField
        var currentSource: Int = RadioManager.getInstance().currentSource

        private val playbackUsesLocalFocus: Boolean
            get() = currentSource == 65739 || currentSource == 65740

        /**
         * For sources 65739 and 65740, requests audio focus if it is not held yet.
         */
        @JvmStatic
        fun checkPlaybackPolicy() {
            if (playbackUsesLocalFocus) {
                // Focus is requested only when it is not already held and the device runs API 26
                // or later.
                if (!AudioFocusManager.getInstance().hasFocus && Build.VERSION.SDK_INT >= 26) {
                    AudioFocusManager.getInstance().requestAudioFocus2()
                }
            }
        }
    }

    private val requestId = AtomicLong(0)
    /**
     * Created on first access; getListeners returns this same mutable list rather than a copy, so
     * registration happens through it.
     */
    private val listeners = lazy { mutableListOf<SwitchBandListener>() }

    override fun onChanged(event: EventBus.Event<RadioEvent>) {
        Log.d(tag, "listen: 当前dataManager的数据发生了改变需要进行跟新数据   ${event.type} $event")
        val controller = this.controller
        // Events without a type are ignored.
        val eventType = event.type ?: return
        when (eventType) {
            RadioEvent.EVENT_SOURCE_CHANGED -> {
                this.onSourceChanged(event.arg1, event.arg2)
            }
            RadioEvent.EVENT_CAR_KEY -> {
                this.checkSourceCode(event.arg1)
            }
            RadioEvent.EVENT_V2_CAR_BAND_CHANGE, RadioEvent.EVENT_V2_BAND_CHANGE,
            RadioEvent.EVENT_V2_KEY_AM_BAND_CHANGE, RadioEvent.EVENT_V2_KEY_FM_BAND_CHANGE -> {
                try {
                    checkPlaybackPolicy()
                    // checkPlaybackPolicy may have just requested focus; if it is still not held,
                    // the band change is dropped.
                    if (!AudioFocusManager.getInstance().hasFocus) {
                        return
                    }
                    this.notifyAllListeners {
                        // Listeners receive the inverse of isFmScanning, e.g. false while an FM
                        // scan runs.
                        it.onSwitchBand(!controller.data.isFmScanning)
                    }
                } catch (exception: Exception) {
                    exception.printStackTrace()
                }
            }
            RadioEvent.EVENT_V2_RDS_ENABLE -> {
                // extra must be a Boolean here, otherwise the cast throws out of onChanged, since
                // this branch has no catch.
                this.controller.data.isInitialized = event.extra as Boolean
                AppStateFlows.getSleepFlow().setValue(this.controller.data.isInitialized)
            }
            RadioEvent.EVENT_V2_AREA_STATE -> {
                // The car's area picks the band plan; FmAmAreaObserver re-applies it, rescanning on a change.
                val area = RadioManager.getInstance().radioV2Helper.radioState.area
                // An area outside the stage table's indices ends the branch before any state
                // changes.
                val stage = StageTable.getStages().getOrNull(area) ?: return
                // Computed before sourceType is overwritten, so it compares against the previous
                // area; e.g. a previous value of 0 and a new area of 1 give true.
                val changed = area != controller.data.sourceType
                controller.data.sourceType = area
                controller.data.currentStage = stage
                AppStateFlows.getPausedFlow().setValue(Carrier(0, null, stage, changed))
            }
            RadioEvent.EVNT_SWITCH_START_BAR_COLOR -> {
                StatusBarStore.getInstance().getColorState().setValue(StatusBarColor(event.arg1))
            }
            RadioEvent.EVENT_SYSTEM_STATE_CHANGE -> {
                Logger.logInfo(this, "EVENT_SYSTEM_STATE_CHANGE ${event.arg2}")
                // Only arg2 == 1 sets both scanning flags; any other value is only logged.
                if (event.arg2 == 1) {
                    this.controller.processing.fmAmScanning = true
                    this.controller.data.isFmAmScanning = true
                }
            }
            RadioEvent.EVENT_STATE_CHANNEL_SELECT -> {
                try {
                    checkPlaybackPolicy()
                    if (!AudioFocusManager.getInstance().hasFocus) {
                        return
                    }
                    this.switchToDab()
                    val arg1 = event.arg1
                    // arg1 0 plays the previous radio entry and 1 calls radioPrev; any other value
                    // only switches to DAB.
                    if (arg1 == 0) {
                        controller.playPrevRadio()
                    } else if (arg1 == 1) {
                        controller.radioPrev()
                    }
                } catch (exception2: Exception) {
                    exception2.printStackTrace()
                }
            }
            RadioEvent.EVENT_RADIO_DATA_UI_BAND_INFO -> {
                try {
                    // Unlike the neighbouring branches, this one notifies listeners without
                    // checking focus.
                    checkPlaybackPolicy()
                    this.notifyAllListeners {
                        it.onSwitchBand(event.extra as Boolean)
                    }
                } catch (exception3: Exception) {
                    exception3.printStackTrace()
                }
            }
            RadioEvent.EVENT_DAB_STATE_CHANNEL_SELECT -> {
                val arg1 = event.arg1
                try {
                    checkPlaybackPolicy()
                    if (!AudioFocusManager.getInstance().hasFocus) {
                        return
                    }
                    this.switchToDab()
                    if (arg1 == 0) {
                        controller.playPrevious()
                    } else if (arg1 == 1) {
                        controller.playNext()
                    }
                } catch (exception4: Exception) {
                    exception4.printStackTrace()
                }
            }
            RadioEvent.EVENT_DAB_DAB_STATE_PLAY_STOP -> {
                val arg1 = event.arg1
                try {
                    checkPlaybackPolicy()
                    if (!AudioFocusManager.getInstance().hasFocus) {
                        return
                    }
                    this.switchToDab()
                    // arg1 0 starts DAB playback unless the cache already reports playing; 1
                    // pauses.
                    if (arg1 == 0) {
                        if (controller.cache.isPlaying) {
                            return
                        }
                        controller.playDab()
                    } else if (arg1 == 1) {
                        controller.pausePlayback()
                    }
                } catch (exception5: Exception) {
                    exception5.printStackTrace()
                }
            }
            else -> {}
        }
    }

    open fun onSourceChanged(sourceCode: Int?, arg2: Int?) {
        var newSource = sourceCode
        // A null code is stored as 65539 but returns before any pause, whereas an actual 65539
        // would pause.
        currentSource = newSource ?: 65539
        if (newSource == null) {
            return
        }
        // The non-pausing branches set newSource to null, so the check after the when pauses only
        // for the first listed group of codes.
        when (newSource.toInt()) {
            65539, 65555, 65557, 65546, 65551, 65549, 65537, 65536 -> {
                // these sources pause playback below
            }
            65739, 65740 -> {
                newSource = null
                if (!AudioFocusManager.getInstance().hasFocus && Build.VERSION.SDK_INT >= 26) {
                    AudioFocusManager.getInstance().requestAudioFocus2()
                }
                // A seek with notification starts only for 65740, and only when getUsbNormal
                // returns a value; 65739 only takes focus.
                val currentProgram = this.controller.processing.getUsbNormal()
                if (currentProgram != null) {
                    if (sourceCode == 65740) {
                        this.controller.updateSourceState(true)
                        this.controller.startSeekAsync(true, notify = true)
                    }
                }
            }
            else -> {
                newSource = null
            }
        }
        if (newSource != null) {
            Logger.logInfo(this, "EVENT_SOURCE_CHANGED $newSource")
            this.controller.pausePlayback()
            // After this, later channel and band events return early unless checkPlaybackPolicy
            // gets focus back.
            AudioFocusManager.getInstance().hasFocus = false
        }
    }

    fun switchToDab(force: Boolean = false) {
        val controller = controller
        val dabState = controller.cache.getScanState()
        // Both halves require scanning, so the whole condition reduces to cancelling whenever the
        // cache reports a scan, whatever force is.
        if (dabState.isScanning && !force || controller.cache.getScanState().isScanning && force) {
            controller.cancelScanAsync()
            Logger.logDebug(controller, "changeToDab " + controller.cache.getScanState())
        }
        // The preset scan check runs only without force; updateSourceState then receives the force
        // flag.
        if (!force) {
            controller.checkIsPresetScanAsync()
        }
        controller.updateSourceState(force)
    }

    /**
     * Calls l for each listener in list order and logs each one after its call; an exception from
     * l stops the loop and propagates to the caller.
     */
    fun notifyAllListeners(l: (SwitchBandListener) -> Unit) {
        val listeners = this.getListeners()
        for (item in listeners) {
            l(item)
            Logger.logInfo(this.tag, "notifyAllListen item=$item")
        }
    }

    fun getListeners(): MutableList<SwitchBandListener> = listeners.value

    open fun checkSourceCode(code: Int) {
        // the result is not used
        listOf(97, 96, 14, 15, 62, 63, 27, 77, 76).contains(code)
    }
}
