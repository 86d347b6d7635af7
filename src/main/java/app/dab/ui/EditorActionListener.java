/*
 * Commits a parameter slot's typed text when editing ends: on Done or Enter it applies the slot
 * text through AfParamDialog.applySlotText and hides the keyboard.
 */
package app.dab.ui;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

public final class EditorActionListener implements TextView.OnEditorActionListener {
    public final AfParamDialog.ParamSlot item;
    public final AfParamDialog owner;

    public EditorActionListener(AfParamDialog.ParamSlot item, AfParamDialog owner) {
        this.item = item;
        this.owner = owner;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Returning true only for those keys marks the action consumed; any other action returns
        // false so the TextView keeps its default handling.
        boolean handled = false;

        // Accept actionId == EditorInfo.IME_ACTION_DONE (6) or hardware return key down
        if (actionId == EditorInfo.IME_ACTION_DONE ||
                (event != null && event.getKeyCode() == 66 && event.getAction() == KeyEvent.ACTION_DOWN)) {
            AfParamDialog.applySlotText(owner, item);
            this.owner.hideKeyboard();
            handled = true;
        }
        return handled;
    }
}
