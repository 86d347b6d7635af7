/*
 * Dismisses the collection list dialog it was built with when its view is clicked;
 * CollectionInfoDialog attaches it to its close icon.
 */
package app.dab.ui;

import android.view.View;

/**
 * Click listener for dialog close action
 */
public final class CloseClickListener implements View.OnClickListener {
    public final CollectionInfoDialog dialog;

    public CloseClickListener(CollectionInfoDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        this.dialog.dismiss();
    }
}
