/*
 * Opens the owner's password panel on click only while the owner is not yet unlocked; after a
 * successful verify, clicks do nothing.
 */
package app.dab.ui;

import android.view.View;

public final class UnlockClickListener implements View.OnClickListener {
    public final AfParamDialog owner;
    public UnlockClickListener(AfParamDialog owner) { this.owner = owner; }

    @Override
    public final void onClick(View v) {
        if (!this.owner.unlocked) {
            this.owner.showPasswordPanel();
        }
    }
}
