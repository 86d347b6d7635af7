package app.radio.ui

import app.radio.FreqSource
import com.example.dabclient.fragment.RadioFragment

class RadioFreqSource(val fragment: RadioFragment) : FreqSource{

    override fun getPresetName(key: Int): String? {
        return fragment.viewModel.data.presetNames.value[key]
    }

    override fun getCurrentFreq(): Int {
        val inputText = fragment.bd.radioMainFreq.text as String // 获取当前显示的频率
        if (inputText.isEmpty()) return -1
        // FM text is scaled by 100 and AM text is truncated, so "98.5" gives 9850 and "1000" gives
        // 1000. Text that is not a number throws NumberFormatException.
        val freqA = if (fragment.viewModel.data.isFm) (inputText.toFloat()*100).toInt()else inputText.toFloat().toInt()
        return freqA
    }
}
