/*
 * On click, stops the current announcement through the radio player's client. It does this only
 * when the view model's cache marks an announcement as active; otherwise the click does nothing.
 */
package app.host;

import android.view.View;

import com.example.dabclient.activity.HostActivity;
import com.ex.dabclient.pad.GarbeRelClient;

import app.dab.viewmodel.RadioViewModel;

public final class PadActionClickListener implements View.OnClickListener {
    public final HostDialogObserver owner;

    public PadActionClickListener(HostDialogObserver hostDialogObserver) {
        this.owner = hostDialogObserver;
    }

    @Override
    public final void onClick(View view) {
        HostActivity hostActivity = this.owner.activity;
        RadioViewModel radioViewModel = hostActivity.getRadioViewModel();
        if (radioViewModel.getCache().isAnnouncement) {
            GarbeRelClient garbeRelClient = radioViewModel.getPlayer().client;
            // The player may have no client, and then the click is silently dropped.
            if (garbeRelClient != null) {
                garbeRelClient.stopAnnouncement();
            }
        }
    }
}
