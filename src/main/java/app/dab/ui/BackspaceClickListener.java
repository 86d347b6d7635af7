/*
 * Removes the last character of the owning dialog's password buffer on each click, then asks the
 * owner to refresh its password slots.
 */
package app.dab.ui;

import android.view.View;

/** Backspace click listener for deleting the last digit */
public final class BackspaceClickListener implements View.OnClickListener {

    public final AfParamDialog owner;

    public BackspaceClickListener(AfParamDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        // With an empty buffer nothing is deleted and no refresh runs, since deleteCharAt(-1)
        // would throw.
        boolean hasInput = this.owner.passwordInput.length() > 0;
        if (hasInput) {
            StringBuilder input = this.owner.passwordInput;
            input.deleteCharAt(input.length() - 1);
            this.owner.refreshPasswordSlots();
        }
    }
}
