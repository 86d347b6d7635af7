/*
 * Drives RadioFragment's loading dialog from scan progress percentages. Below 100 it shows the
 * dialog with the percentage; at 100 or more it clears the view model's seek state and dismisses
 * the dialog.
 */
package app.radio.ui;

import app.dab.viewmodel.RadioViewModel;
import androidx.lifecycle.Observer;
import app.storage.Logger;

import com.example.dabclient.fragment.RadioFragment;

public final class ScanProgressUpdater<T> implements Observer {
    public final RadioFragment fragment;

    public ScanProgressUpdater(RadioFragment radioFragment) {
        this.fragment = radioFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        Integer num = (Integer) obj;
        // Progress is ignored, and the dialog dismissed, only when the cached scan state is
        // scanning while the live data's is not.
        if (!this.fragment.getViewModel().getCache().getScanState().isScanning || this.fragment.getViewModel().getData().getScanState().isScanning) {
            if (num.intValue() >= 100) {
                Logger.logDebug(this.fragment, "scanProgress " + num);
                this.fragment.getViewModel().clearSeekState(true, false);
                this.fragment.getLoadingDialog().dismiss();
                return;
            }
            // clearSeekState(false, true) runs only while the dialog is hidden, and a true result
            // keeps the dialog from opening; the message is updated either way.
            if (!this.fragment.getLoadingDialog().showing && !this.fragment.getViewModel().clearSeekState(false, true)) {
                this.fragment.getLoadingDialog().show();
            }
            this.fragment.getLoadingDialog().setMessage("scanning..." + num + "%");
            return;
        }
        this.fragment.getLoadingDialog().dismiss();
        Logger.logDebug(this.fragment, "scanProgress " + num + ", mDabDataState=" + this.fragment.getViewModel().getCache().getScanState().isScanning);
    }
}
