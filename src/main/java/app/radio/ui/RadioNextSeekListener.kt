/*
 * Handles a long press by stopping current processing and starting a preset scan toward the next
 * frequency in the current band.
 */
package app.radio.ui

import android.view.View
import app.dab.viewmodel.RadioViewModel.SeekType
import com.example.dabclient.fragment.RadioFragment

class RadioNextSeekListener(val fragment: RadioFragment) : View.OnLongClickListener{

    override fun onLongClick(v: View?): Boolean {
        fragment.viewModel.apply {
            if (!checkIsPresetScan(false)) {
                // The default scan toward the next frequency (argument 3) starts only when
                // checkIsPresetScan(false) returns false.
                radioScan(data.isFmScanning, 3)
            }
            stopProcessing()
            val type = if (data.isFmScanning) SeekType.SEEK_ALL_FREQ_FM_NEXT else SeekType.SEEK_ALL_FREQ_AM_NEXT
            val inputText = fragment.bd.radioMainFreq.text as String
            startPresetScan(type)
        }
        // Returning true consumes the long press, so no click is dispatched for the same touch.
        return true
    }
}
