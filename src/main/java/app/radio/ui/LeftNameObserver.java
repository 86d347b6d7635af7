/*
 * Receives a String and shows it in the left module's tvNameDls text view. Null values are
 * ignored, so the last non-null text stays on screen.
 */
package app.radio.ui;

import android.widget.TextView;

import app.radio.databinding.LeftModuleBinding;
import com.example.dabclient.fragment.LeftModuleFragment;

public final class LeftNameObserver<T> implements v1.p_2 {
    public final LeftModuleFragment fragment;

    public LeftNameObserver(LeftModuleFragment leftModuleFragment) {
        this.fragment = leftModuleFragment;
    }

    @Override
    public void a(Object o) {
        String str = (String) o;
        if (str != null) {
            TextView textView = ((LeftModuleBinding) this.fragment.getBinding()).tvNameDls;
            u0.d_2.g(textView, "bd.tvNameDls");
            textView.setText(str);
        }
    }
}
