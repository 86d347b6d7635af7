/*
 * Receives a Boolean and sets the left module's play icon selected to match, so the icon's
 * selected look follows the reported state both ways.
 */
package app.radio.ui;

import android.widget.ImageView;

import app.radio.databinding.LeftModuleBinding;
import com.example.dabclient.fragment.LeftModuleFragment;

public final class PlayIconObserver<T> implements v1.p_2 {
    public final LeftModuleFragment fragment;

    public PlayIconObserver(LeftModuleFragment leftModuleFragment) {
        this.fragment = leftModuleFragment;
    }

    @Override
    public void a(Object o) {
        Boolean bool = (Boolean) o;
        ImageView imageView = ((LeftModuleBinding) this.fragment.getBinding()).ivPlay;
        u0.d_2.g(imageView, "bd.ivPlay");
        u0.d_2.g(bool, "it");
        imageView.setSelected(bool.booleanValue());
    }
}
