/*
 * Applies a scanned FM or AM station list to a RadioFragment. It closes the loading dialog, brings
 * the band mode in line with the list and updates the range and FM-only views. It then fills the
 * adapter and, when the Carrier asks for autoplay, tunes a station.
 */
package app.radio.ui

import androidx.lifecycle.Observer
import app.storage.Carrier
import app.storage.Logger
import app.storage.SharedPrefsStore
import com.ex.dabclient.pad.FMAmProgram
import com.example.dabclient.common.bean.FmAmItem
import com.example.dabclient.fragment.RadioFragment

class RadioListObserver<T> (val fragment: RadioFragment) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        val carrier = value as Carrier
        if (fragment.loadingDialog.isShowing) { fragment.loadingDialog.cancel() }
        val isFm = fragment.viewModel.data.isFmScanning
        // Code 2 carries an FM list and code 1 an AM list. When the current mode disagrees, the
        // mode is switched to match the list and the flag indicators are redrawn.
        if ((isFm && carrier.code != 2) || (!isFm && carrier.code != 1)) {
            Logger.logError(fragment, "radioListEvent  uerMode: ${fragment.viewModel.data.isFmScanning} ,get: ${carrier.code}")
            fragment.viewModel.data.isFmScanning = carrier.code == 2
            fragment.updateFlagIndicators(fragment.viewModel.data.isFmScanning)
        }
        fragment.updateFreqRange(carrier.code)
        // If there is no adapter, the FM-only views are shown.
        val fmOnly = fragment.adapter?.mhzMode ?: true
        fragment.setFmOnlyViewsVisible(fmOnly)
        if (fragment.loadingDialog.isShowing) { fragment.loadingDialog.cancel() }
        Logger.logInfo(fragment, "radioListEvent $carrier")
        fragment.adapter?.let {
            (carrier.arg1 as MutableList<FmAmItem>).let { items ->
                it.setItems(items)
                val needGainFirst = carrier.autoPlay
                if (needGainFirst) {
                    // An empty list gives null here, so nothing is tuned.
                    it.items.ifEmpty { null }?.let { adapterItems ->
                        val item = if (fragment.viewModel.data.isFmScanning) {
                            val freq = SharedPrefsStore.instance?.get("play_fm_freq", -1)
                            val currentRange = fragment.viewModel.data.currentStage
                            // The stage bounds are scaled to the stored units, so 87.5 to 108.0
                            // becomes 8750..10800. A saved 9850 is then tuned, and a value outside
                            // the band is dropped.
                            val intRange = (currentRange.fmS * 100f).toInt() .. (currentRange.fmE * 100f).toInt()
                            val favoriteFreq = if (freq != null) {
                                if (freq in intRange) freq else null
                            } else {
                                null
                            }
                            // The -1 default means no frequency was saved. That case, like an
                            // out-of-range value, falls back to the programme of the first list
                            // item.
                            favoriteFreq?.takeIf { it != -1 }?.let { Logger.logInfo(fragment, "gainLastFreq() $it")
                                FMAmProgram(it)
                            } ?: adapterItems[0].coreData
                        } else {
                            var favoriteFreq: Int? = SharedPrefsStore.instance?.get("play_am_freq", -1) as Int
                            val currentRange = fragment.viewModel.data.currentStage
                            // AM bounds are truncated to whole numbers and not scaled.
                            val intRange = currentRange.amS.toInt() .. currentRange.amE.toInt()
                            favoriteFreq = if (favoriteFreq != null) {
                                if (favoriteFreq in intRange) favoriteFreq else null
                            } else {
                                null
                            }
                            favoriteFreq?.takeIf { it != -1 }?.let { Logger.logInfo(fragment, "gainLastFreq() $it")
                                FMAmProgram(it)
                            } ?: adapterItems[0].coreData
                        }
                        fragment.viewModel.tuneFmAm(item, fragment.viewModel.data.isFmScanning)
                    }
                }
            }
        }
    }
}
