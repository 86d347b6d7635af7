/*
 * Receives a String and writes it to tvRtName, but only while the view model's data reports
 * isFmScanning. Otherwise the value is dropped and the text keeps its old content.
 */
package app.radio.ui;

import android.widget.TextView;

import app.radio.databinding.RadioBinding;
import com.example.dabclient.fragment.RadioFragment;

public final class RtNameObserver<T> implements v1.p_2 {
    public final RadioFragment fragment;

    public RtNameObserver(RadioFragment radioFragment) {
        this.fragment = radioFragment;
    }

    @Override
    public void a(Object o) {
        String str = (String) o;
        if (this.fragment.getDabViewModel().getData().isFmScanning) {
            TextView textView = ((RadioBinding) this.fragment.getBinding()).tvRtName;
            u0.d_2.g(textView, "bd.tvRtName");
            textView.setText(str);
        }
    }
}
