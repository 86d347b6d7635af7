/*
 * Closes the float panel dialog, then runs the callback held in its bindingFactory field, so the
 * callback runs after the dismiss call.
 */
package app.dab.ui;

import android.view.View;

/** Dismisses the dialog, then runs its callback */
public final class DismissAndNotifyListener implements View.OnClickListener {

    public final FloatPanelDialog dialog;

    public DismissAndNotifyListener(FloatPanelDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        this.dialog.dismiss();
        this.dialog.bindingFactory.h();
    }
}
