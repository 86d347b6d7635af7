/*
 * Flips the weak_signal setting on each click: reads the current Boolean from AppStateFlows' muted
 * flow and passes its negation to the fragment view model's updateSetting.
 */
package app.radio.ui;

import android.view.View;

import app.dab.viewmodel.RadioViewModel;
import app.storage.AppStateFlows;
import kotlin.jvm.internal.Intrinsics;
import com.example.dabclient.fragment.RadioFragment;

public final class WeakSignalClickListener implements View.OnClickListener {
    public final RadioFragment fragment;

    public WeakSignalClickListener(RadioFragment radioFragment) {
        this.fragment = radioFragment;
    }

    @Override
    public final void onClick(View view) {
        RadioViewModel viewModel = this.fragment.getViewModel();
        AppStateFlows appStateFlows = AppStateFlows.INSTANCE;
        Object weakSignal = AppStateFlows.getMutedFlow().getValue();
        // A null value fails here with an exception, so the flow must hold a Boolean before the
        // first click.
        Intrinsics.checkNotNull(weakSignal);
        viewModel.updateSetting("weak_signal", !((Boolean) weakSignal).booleanValue());
    }
}
