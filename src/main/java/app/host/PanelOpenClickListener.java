/*
 * Click handler that first makes the host activity's panel visible and then marks it open, both
 * through static helpers on the activity.
 */
package app.host;

import android.view.View;

import com.example.dabclient.activity.HostActivity;

public final class PanelOpenClickListener implements View.OnClickListener {
    public final HostActivity activity;

    public PanelOpenClickListener(HostActivity hostActivity) {
        this.activity = hostActivity;
    }

    @Override
    public final void onClick(View it) {
        HostActivity.setPanelVisible(this.activity, true);
        HostActivity.setPanelOpen(this.activity, true);
    }
}
