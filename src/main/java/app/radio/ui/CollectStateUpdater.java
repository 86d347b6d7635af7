/*
 * Mirrors each Boolean emitted to this observer onto the selected state of the ivCollect image in
 * LeftModuleFragment's binding.
 */
package app.radio.ui;

import android.widget.ImageView;

import androidx.lifecycle.Observer;
import app.radio.databinding.LeftModuleBinding;
import kotlin.jvm.internal.Intrinsics;
import com.example.dabclient.fragment.LeftModuleFragment;

public final class CollectStateUpdater<T> implements Observer {
    public final LeftModuleFragment fragment;

    public CollectStateUpdater(LeftModuleFragment leftModuleFragment) {
        this.fragment = leftModuleFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        Boolean bool = (Boolean) obj;
        ImageView imageView = ((LeftModuleBinding) this.fragment.getBinding()).ivCollect;
        Intrinsics.checkNotNullExpressionValue(imageView, "bd.ivCollect");
        // A null emission fails here with an exception instead of clearing the selection, so the
        // source must always post true or false.
        Intrinsics.checkNotNullExpressionValue(bool, "it");
        imageView.setSelected(bool.booleanValue());
    }
}
