package app.dab.ui;

import android.app.Dialog;
import android.view.View;

/**
 * Closes the settings dialog and opens the first dialog (e.g., PTY control dialog).
 */
public final class FirstDialogOpenListener implements View.OnClickListener {
    public final RadioSettingsDialog dialog;

    /**
     * Dismisses this dialog first so only the PTY dialog stays on screen. Reopening the settings
     * re-syncs them through show().
     */
    @Override
    public final void onClick(View view) {
        // Dismiss the current dialog
        dialog.dismiss();

        // Retrieve and show the first dialog from its lazy holder
        Dialog firstDialog = (Dialog) dialog.firstDialog.getValue();
        firstDialog.show();
    }

    public FirstDialogOpenListener(RadioSettingsDialog dialog) {
        this.dialog = dialog;
    }
}
