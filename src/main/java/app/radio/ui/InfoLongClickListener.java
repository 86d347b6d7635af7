/*
 * Opens the fragment's CollectionInfoDialog, taken from its bandDialog holder, when the control is
 * long-pressed.
 */
package app.radio.ui;

import android.view.View;

import app.dab.ui.CollectionInfoDialog;
import com.example.dabclient.fragment.RadioFragment;

public final class InfoLongClickListener implements View.OnLongClickListener {
    public InfoLongClickListener(RadioFragment fragment) {
        super();
        this.fragment = fragment;
    }
    public final RadioFragment fragment;
    @Override
    public final boolean onLongClick(View it) {
        CollectionInfoDialog dialog = (CollectionInfoDialog) this.fragment.bandDialog.getValue();
        dialog.show();
        // Returning true marks the long press as handled, so no ordinary click follows it.
        return true;
    }
}
