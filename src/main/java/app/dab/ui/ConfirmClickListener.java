/*
 * Hides the owner's keyboard on click and leaves the password buffer untouched.
 */
package app.dab.ui;

import android.view.View;

public final class ConfirmClickListener implements View.OnClickListener {
    public final AfParamDialog owner;

    public ConfirmClickListener(AfParamDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        this.owner.hideKeyboard();
    }
}
