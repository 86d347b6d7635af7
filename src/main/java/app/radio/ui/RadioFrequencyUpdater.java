/*
 * Moves RadioFragment's seek bar and main frequency text to each frequency emitted. The view model
 * converts the frequency into seek-bar progress, and FrequencyFormatter renders it as FM or AM
 * text depending on whether the view model's data is in FM scanning mode.
 */
package app.radio.ui;

import android.widget.SeekBar;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import app.radio.databinding.RadioBinding;
import app.storage.FrequencyFormatter;
import kotlin.jvm.internal.Intrinsics;
import com.example.dabclient.fragment.RadioFragment;

public final class RadioFrequencyUpdater<T> implements Observer {
    public final RadioFragment fragment;

    public RadioFrequencyUpdater(RadioFragment radioFragment) {
        this.fragment = radioFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        Integer num = (Integer) obj;
        // -1 means no frequency
        Integer num2 = (num != null && num.intValue() == -1) ? null : num;
        // Null and -1 both leave the seek bar and text unchanged.
        if (num2 != null) {
            int freq = num2.intValue();
            SeekBar seekBar = ((RadioBinding) this.fragment.getBinding()).customSeekBar;
            Intrinsics.checkNotNullExpressionValue(seekBar, "bd.customSeekBar");
            seekBar.setProgress(this.fragment.getViewModel().getFreqProgress(freq));
            TextView textView = ((RadioBinding) this.fragment.getBinding()).radioMainFreq;
            Intrinsics.checkNotNullExpressionValue(textView, "bd.radioMainFreq");
            boolean isFm = this.fragment.getViewModel().getData().isFmScanning;
            Intrinsics.checkNotNullExpressionValue(num, "it");
            // num is the same non-null value as freq here, since num2 is non-null only when num
            // is.
            textView.setText(FrequencyFormatter.format(isFm, num.intValue()));
        }
    }
}
