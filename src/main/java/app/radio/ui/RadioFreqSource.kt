/*
 * Gives a RadioFragment's frequency names from the psNames map and reads its current frequency
 * from the main display text.
 */
package app.radio.ui

import app.freq.FreqSource
import com.example.dabclient.fragment.RadioFragment

class RadioFreqSource(val fragment: RadioFragment) : FreqSource{

    override fun getFreqName(key: Int): String? {
        return fragment.viewModel.data.psNames[key]
    }

    override fun getSavedFreq(): Int {
        val inputText = fragment.bd.radioMainFreq.text as String // 获取当前显示的频率
        if (inputText.isEmpty()) return -1
        // FM text is scaled by 100, so 98.5 gives 9850, while AM 999 stays 999.
        val freqA = if (fragment.viewModel.data.isFmScanning) (inputText.toFloat()*100).toInt()else inputText.toFloat().toInt()
        return freqA
    }
}
