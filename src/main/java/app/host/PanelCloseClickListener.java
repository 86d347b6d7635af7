/*
 * Click handler that closes the host activity's panel through its static setPanelOpen helper.
 * Unlike the open handler, it does not also touch panel visibility.
 */
package app.host;

import android.view.View;

import com.example.dabclient.activity.HostActivity;

public final class PanelCloseClickListener implements View.OnClickListener {
    public final HostActivity activity;

    public PanelCloseClickListener(HostActivity hostActivity) {
        this.activity = hostActivity;
    }

    @Override
    public final void onClick(View it) {
        HostActivity hostActivity = this.activity;
        HostActivity.setPanelOpen(hostActivity, false);
    }
}
