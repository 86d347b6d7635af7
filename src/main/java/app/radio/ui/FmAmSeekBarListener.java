/*
 * Tunes the FM/AM radio when the user releases the band seek bar. The progress is mapped to a
 * frequency within the current stage's range, snapped down to a whole tuning step, and sent to the
 * view model as an FMAmProgram. Dragging is only logged, and a release is ignored while
 * checkIsPresetScan(true) reports true.
 */
package app.radio.ui;

import android.util.Log;
import android.widget.SeekBar;

import app.dab.viewmodel.RadioViewModel;
import app.storage.Logger;
import app.radio.FmAmStore;
import com.ex.dabclient.pad.FMAmProgram;
import com.example.dabclient.fragment.RadioFragment;

/**
 * FM/AM调频进度条监听器
 * 处理FM/AM波段进度条的拖动和交互
 * - 在释放时按进度计算频率并应用
 */
public final class FmAmSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final RadioFragment owner;

    public FmAmSeekBarListener(RadioFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        Log.d(owner.tag, "onProgressChanged: 当前进行滑动的进度为   " + progress + "   " + fromUser);
    }



    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

        if (seekBar != null) {
            int progress = Integer.valueOf(seekBar.getProgress());
            if (!owner.getViewModel().checkIsPresetScan(true)) {
                // 停止滚动
                owner.getViewModel().stopProcessing();
                RadioViewModel viewModel = owner.getViewModel();

                // 1. 获取当前FM/AM状态
                FmAmStore entity = viewModel.getData();

                // 2. 根据进度计算频率值
                float freqPg;      // 进度对应的步数

                float step;     // 实际频率
                if (entity.isFmScanning) {
                    // FM模式
                    // 计算总频率范围：(End-Start)*100
                    float freqRange = (entity.currentStage.getFmE() - entity.currentStage.getFmS()) * 100.0f;

                    // 计算 progress 对应的步数
                    float progressRatio = progress / 100.0f;  // 归一化进度（0-1）
                    // FM works on the range times 100, with a step size of FStep/10 and progress
                    // read as a percentage. For example, FmS 88, FmE 108, FStep 10 and progress 50
                    // give a range of 2000, a step size of 1 and 0.5*2000/1 = 1000 steps.
                    freqPg = progressRatio * freqRange / (entity.currentStage.getFStep() / 10.0f);
                    // 计算实际频率：起始频率（*100）+ 步数*步长
                    float startFreq = entity.currentStage.getFmS() * 100.0f;
                    // The (int) cast drops any partial step, so a release between two steps lands
                    // on the lower one. In the example the frequency is 8800 + 1000*1 = 9800.
                    step = startFreq + (int)freqPg * (entity.currentStage.getFStep() / 10.0f);
                } else {
                    // AM模式：步数 = 进度比例 * 频率范围 / 步长
                    float progressRatio = progress / 100.0f;
                    // AM uses AmS, AmE and AStep unscaled. For example, AmS 522, AmE 1620, AStep 9
                    // and progress 25 give 0.25*1098/9 = 30.5 steps, truncated to 30, for a
                    // frequency of 522 + 30*9 = 792.
                    freqPg = progressRatio * (entity.currentStage.getAmE() - entity.currentStage.getAmS())
                            / entity.currentStage.getAStep();
                    // 计算实际频率：起始频率 + 步数*步长
                    step = entity.currentStage.getAmS() + (int)freqPg * entity.currentStage.getAStep();
                }

                // 输出调试信息
                Logger.logDebug(viewModel, "processFmAmProgress() pg: " + freqPg + " , cul: " + step);


                // 3. 将频率发送给底层
                FMAmProgram fmAmProgram = new FMAmProgram();
                // The float result is truncated to an int frequency before it is sent.
                fmAmProgram.setFreq((int) step);

                viewModel.tuneFmAm(fmAmProgram, entity.isFmScanning);

            }
        }
        // 当停止滑动进度条时调到相应的频率

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }
}
