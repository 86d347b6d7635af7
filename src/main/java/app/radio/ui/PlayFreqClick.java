/*
 * Click handler that restarts a band scan. It clears the cached scanning flag and, unless
 * checkPresetScan(true) returns true, stops processing, resets the saved play frequency for the
 * current band to -1, and calls radioScan for that band.
 */
package app.radio.ui;

import android.view.View;

import app.dab.viewmodel.RadioViewModel;
import app.storage.SharedPrefsStore;
import com.example.dabclient.fragment.RadioFragment;

public final class PlayFreqClick implements View.OnClickListener {
    public final RadioFragment fragment;

    public PlayFreqClick(RadioFragment radioFragment) {
        this.fragment = radioFragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.getDabViewModel().getCache().getScanState().isScanning = false;
        if (!this.fragment.getDabViewModel().checkPresetScan(true)) {
            SharedPrefsStore companion;
            RadioViewModel dabViewModel = this.fragment.getDabViewModel();
            dabViewModel.stopProcessing();
            // The band is read from isFmScanning: true writes play_fm_freq and false writes
            // play_am_freq. A missing SharedPrefsStore instance skips the write, but the scan
            // still runs.
            if (this.fragment.getDabViewModel().getData().isFmScanning) {
                companion = SharedPrefsStore.instance;
                if (companion != null) {
                    companion.saveSync("play_fm_freq", Integer.valueOf(-1));
                }
            } else {
                companion = SharedPrefsStore.instance;
                if (companion != null) {
                    companion.saveSync("play_am_freq", Integer.valueOf(-1));
                }
            }
            dabViewModel.radioScan(this.fragment.getDabViewModel().getData().isFmScanning, 1, 0);
        }
    }
}
