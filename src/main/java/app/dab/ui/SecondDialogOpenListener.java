package app.dab.ui;

import android.app.Dialog;
import android.view.View;

/**
 * Closes the settings dialog and opens the second dialog (e.g., AF parameter dialog).
 */
public final class SecondDialogOpenListener implements View.OnClickListener {
    public final RadioSettingsDialog dialog;

    /**
     * Dismisses this dialog first so only the AF parameter dialog stays on screen. Reopening the
     * settings re-syncs them through show().
     */
    @Override
    public final void onClick(View view) {
        // Dismiss the current dialog
        dialog.dismiss();

        // Retrieve and show the second dialog from its lazy holder
        Dialog secondDialog = (Dialog) dialog.secondDialog.getValue();
        secondDialog.show();
    }

    public SecondDialogOpenListener(RadioSettingsDialog dialog) {
        this.dialog = dialog;
    }
}
