/*
 * Hides the owner's password panel on click, with no check of the unlocked state.
 */
package app.dab.ui;

import android.view.View;

public final class OpenListClickListener implements View.OnClickListener {
    public final AfParamDialog owner;
    public OpenListClickListener(AfParamDialog owner) { this.owner = owner; }

    @Override
    public final void onClick(View v) {
        this.owner.hidePasswordPanel();
    }
}
