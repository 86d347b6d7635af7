/*
 * Forwards a click on the close view to MessageDialog.clickListener, read at click time, passing
 * null as the view; if no listener is set, nothing happens.
 */
package app.dialog;

import android.view.View;

public final class DialogButtonListener implements View.OnClickListener {
    public final MessageDialog dialog;

    @Override
    public final void onClick(View view) {
        View.OnClickListener listener = this.dialog.clickListener;
        if (listener != null) {
            u0.d_2.f(listener);
            listener.onClick(null);
        }
    }

    public DialogButtonListener(MessageDialog dialog) {
        this.dialog = dialog;
    }
}
