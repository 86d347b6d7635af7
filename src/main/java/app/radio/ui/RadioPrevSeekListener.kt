package app.radio.ui

import android.view.View
import app.dab.viewmodel.RadioViewModel.SeekType
import com.example.dabclient.fragment.RadioFragment

class RadioPrevSeekListener(val fragment: RadioFragment) : View.OnLongClickListener{

    override fun onLongClick(v: View?): Boolean {
        with(fragment.viewModel) {
            // The default scan toward the previous frequency (argument 2) starts only when
            // checkIsPresetScan(false) returns false.
            if (!checkIsPresetScan(false)) { //检查预设扫描状态
                radioScan(data.isFmScanning, 2) //启动默认扫描（上一个频率方向）
            }
            stopProcessing()
            val type = if (data.isFmScanning) SeekType.SEEK_ALL_FREQ_FM_PREV else SeekType.SEEK_ALL_FREQ_AM_PREV
            val inputText = fragment.bd.radioMainFreq.text as String
            startPresetScan(type)
        }
        // Returning true consumes the long click, so no ordinary click follows it.
        return true
    }
}
