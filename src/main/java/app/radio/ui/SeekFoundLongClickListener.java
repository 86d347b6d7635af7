/*
 * On a long press, stops any running processing on the RadioFragment's view model and starts a
 * preset scan of type SEEK_FOUNDED.
 */
package app.radio.ui;

import android.view.View;

import app.dab.viewmodel.RadioViewModel;
import com.example.dabclient.fragment.RadioFragment;

public final class SeekFoundLongClickListener implements View.OnLongClickListener {
    public final RadioFragment fragment;

    public SeekFoundLongClickListener(RadioFragment fragment) {
        super();
        this.fragment = fragment;
    }
    @Override
    public final boolean onLongClick(View it) {
        RadioViewModel viewModel = fragment.getViewModel();
        viewModel.stopProcessing();
        viewModel.startPresetScan(RadioViewModel.SeekType.SEEK_FOUNDED);
        // Returning true marks the long press as handled, so no click follows.
        return true;
    }
}
