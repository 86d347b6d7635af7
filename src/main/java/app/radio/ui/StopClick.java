/*
 * Click handler that calls stopProcessing and then playNext on the left module's view model, so
 * processing is told to stop before moving to the next item.
 */
package app.radio.ui;

import android.view.View;

import app.dab.viewmodel.RadioViewModel;
import com.example.dabclient.fragment.LeftModuleFragment;

public final class StopClick implements View.OnClickListener {
    public final LeftModuleFragment fragment;

    public StopClick(LeftModuleFragment leftModuleFragment) {
        this.fragment = leftModuleFragment;
    }

    @Override
    public final void onClick(View view) {
        RadioViewModel dabViewModel = this.fragment.getDabViewModel();
        dabViewModel.stopProcessing();
        dabViewModel.playNext();
    }
}
