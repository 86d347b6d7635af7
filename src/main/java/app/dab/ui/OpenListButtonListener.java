/*
 * On click asks the owner to hide its password panel, without checking whether the password was
 * verified.
 */
package app.dab.ui;

import android.view.View;

public final class OpenListButtonListener implements View.OnClickListener {
    public final AfParamDialog owner;
    public OpenListButtonListener(AfParamDialog owner) { this.owner = owner; }

    @Override
    public final void onClick(View v) {
        this.owner.hidePasswordPanel();
    }
}
