/*
 * Receives a Carrier and shows its message in tvPsName only when the carrier's code equals the
 * frequency in the current FmAmItem's core data.
 */
package app.radio.ui;

import android.widget.TextView;

import app.radio.databinding.RadioBinding;
import app.storage.Carrier;
import com.ex.dabclient.pad.FMAmProgram;
import com.example.dabclient.common.bean.FmAmItem;
import com.example.dabclient.fragment.RadioFragment;

public final class PsNameObserver<T> implements v1.p_2 {
    public final RadioFragment fragment;

    public PsNameObserver(RadioFragment radioFragment) {
        this.fragment = radioFragment;
    }

    @Override
    public void a(Object o) {
        Carrier carrier = (Carrier) o;
        int freq;
        FmAmItem companion = this.fragment.getDabViewModel().getData().currentFmAmItem;
        // Example: with a current item at frequency 9810, a carrier with code 9810 updates the
        // text, while one with code 8750 is dropped.
        if (companion != null) {
            FMAmProgram coreData = companion.getCoreData();
            if (coreData != null) {
                freq = coreData.getFreq();
                if (carrier.code == freq) {
                    TextView textView = ((RadioBinding) this.fragment.getBinding()).tvPsName;
                    u0.d_2.g(textView, "bd.tvPsName");
                    textView.setText((CharSequence) carrier.msg);
                    return;
                }
                return;
            }
        }
        // With no current item, or no core data, the frequency is taken as 0, so only a carrier
        // with code 0 updates the text.
        freq = 0;
        if (carrier.code == freq) {
            TextView textView2 = ((RadioBinding) this.fragment.getBinding()).tvPsName;
            u0.d_2.g(textView2, "bd.tvPsName");
            textView2.setText((CharSequence) carrier.msg);
        }
    }
}
