/*
 * Receives a Carrier and deselects the left module's play icon when the carrier's code is 0. Any
 * other code leaves the icon as it is.
 */
package app.radio.ui;

import android.widget.ImageView;

import app.radio.databinding.LeftModuleBinding;
import app.storage.Carrier;
import com.example.dabclient.fragment.LeftModuleFragment;

public final class PlayStateObserver<T> implements v1.p_2 {
    public final LeftModuleFragment fragment;

    public PlayStateObserver(LeftModuleFragment leftModuleFragment) {
        this.fragment = leftModuleFragment;
    }

    @Override
    public void a(Object o) {
        if (((Carrier) o).code == 0) {
            ImageView imageView = ((LeftModuleBinding) this.fragment.getBinding()).ivPlay;
            u0.d_2.g(imageView, "bd.ivPlay");
            imageView.setSelected(false);
        }
    }
}
