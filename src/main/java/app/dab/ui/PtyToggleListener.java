package app.dab.ui;

import android.view.View;
import android.widget.ImageButton;

/**
 * Toggles the PTY (Program Type) state, updating its UI and notifying the model.
 */
public final class PtyToggleListener implements View.OnClickListener {
    public final RadioSettingsDialog dialog;

    /**
     * Flips the button immediately, then sends the new value as pty_switch. The UI changes before
     * the model reacts, and no flow observer updates this button.
     */
    @Override
    public final void onClick(View view) {
        // Retrieve the PTY button from the dialog's binding
        ImageButton imageBtnPty = dialog.getBinding().imageBtnPty;

        // Toggle the PTY button's selected state
        boolean isSelected = !imageBtnPty.isSelected();
        ImageButton imageBtnPty2 = dialog.getBinding().imageBtnPty;
        imageBtnPty2.setSelected(isSelected);

        // Notify the model of the new PTY state
        dialog.model.updateSetting("pty_switch", isSelected);
    }

    public PtyToggleListener(RadioSettingsDialog dialog) {
        this.dialog = dialog;
    }
}
