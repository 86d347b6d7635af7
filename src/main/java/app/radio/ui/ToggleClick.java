/*
 * Click handler that stops processing and then switches the fragment's band, passing the negation
 * of isFmScanning, so each click flips between the two bands.
 */
package app.radio.ui;

import android.view.View;

import com.example.dabclient.fragment.RadioFragment;

public final class ToggleClick implements View.OnClickListener {
    public final RadioFragment fragment;

    public ToggleClick(RadioFragment radioFragment) {
        this.fragment = radioFragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.getDabViewModel().stopProcessing();
        RadioFragment radioFragment = this.fragment;
        RadioFragment.switchBand(radioFragment, !radioFragment.getDabViewModel().getData().isFmScanning);
    }
}
