/*
 * Click handler that restarts a scan from scratch: it clears the scanning flag in the view model's
 * data, empties the cached grid items, and only then asks the view model to start scanning.
 */
package app.radio.ui;

import android.view.View;

import app.dab.viewmodel.RadioViewModel;
import com.example.dabclient.fragment.LeftModuleFragment;

public final class ClearListClick implements View.OnClickListener {
    public final LeftModuleFragment fragment;

    public ClearListClick(LeftModuleFragment leftModuleFragment) {
        this.fragment = leftModuleFragment;
    }

    @Override
    public final void onClick(View view) {
        RadioViewModel dabViewModel = this.fragment.getDabViewModel();
        dabViewModel.getData().getScanState().isScanning = false;
        dabViewModel.getCache().getGridItems().clear();
        dabViewModel.startScan();
    }
}
