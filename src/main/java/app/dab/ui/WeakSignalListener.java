package app.dab.ui;

import android.view.View;
import android.widget.ImageButton;

import app.dab.viewmodel.RadioViewModel;

/**
 * Sends the inverted LOC (weak signal) button state to the model.
 */
public final class WeakSignalListener implements View.OnClickListener {
    public final RadioSettingsDialog dialog;

    /**
     * Sends the inverse of the current LOC state without touching the button. It changes only when
     * LocObserver or show() sets it.
     */
    @Override
    public final void onClick(View view) {
        // Update the 'weak_signal' setting based on the current LOC button state
        RadioViewModel model = dialog.model;
        ImageButton imageBtnLoc = dialog.getBinding().imageBtnLoc;
        boolean newState = !imageBtnLoc.isSelected();
        model.updateSetting("weak_signal", newState);
    }

    public WeakSignalListener(RadioSettingsDialog dialog) {
        this.dialog = dialog;
    }
}
