/*
 * Observes scan progress percentages and drives the host's progress dialog. The dialog is
 * dismissed when the scan has ended or progress reaches 100; otherwise it is shown if needed and
 * its message is updated with the percentage.
 */
package app.host;

import androidx.lifecycle.Observer;
import app.storage.Logger;
import com.example.dabclient.activity.HostActivity;

public final class ScanProgressObserver<T> implements Observer {
    public final HostActivity activity;

    public ScanProgressObserver(HostActivity hostActivity) {
        this.activity = hostActivity;
    }

    @Override
    public void onChanged(Object o) {
        Integer scanProgress = (Integer) o;
        // Live data still says scanning while the cache says it has stopped; this mismatch is
        // treated as the scan having ended, so the dialog closes and the state is logged.
        if (this.activity.getRadioViewModel().getData().getScanState().isScanning && !this.activity.getRadioViewModel().getCache().getScanState().isScanning) {
            this.activity.getProgressDialog().dismiss();
            Logger.logDebug(this.activity, "scanProgress " + scanProgress + ", mFmAmDataState=" + this.activity.getRadioViewModel().getData().getScanState().isScanning);
            return;
        }
        if (scanProgress.intValue() >= 100) {
            this.activity.getProgressDialog().dismiss();
            return;
        }
        // Shows the dialog only if it is not showing yet, the activity is alive and no grid items
        // are cached; at 40 the message reads scanning...40%.
        if (!this.activity.getProgressDialog().showing && ((!this.activity.isFinishing() && !this.activity.isDestroyed()) && this.activity.getRadioViewModel().getCache().getGridItems().isEmpty())) {
            this.activity.getProgressDialog().show();
        }
        this.activity.getProgressDialog().setMessage("scanning..." + scanProgress + '%');
    }
}
