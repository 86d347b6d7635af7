/*
 * Click listener that MessageDialog sets on its root content; onClick only reads that root view.
 */
package app.dialog;

import android.view.View;

public final class DialogRootClickListener implements View.OnClickListener {
    public final MessageDialog dialog;

    @Override
    public void onClick(View view) {
        View view2 = this.dialog.mRootContent;
    }

    public DialogRootClickListener(MessageDialog dialog) {
        this.dialog = dialog;
    }
}
