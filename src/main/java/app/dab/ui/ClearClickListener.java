/*
 * Empties the owner's password buffer on click and refreshes the slots, even when the buffer was
 * already empty.
 */
package app.dab.ui;

import android.view.View;

public final class ClearClickListener implements View.OnClickListener {

    public final AfParamDialog owner;

    public ClearClickListener(AfParamDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        kotlin.text.StringsKt.clear(this.owner.passwordInput);
        this.owner.refreshPasswordSlots();
    }
}
