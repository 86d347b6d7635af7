/*
 * Each click hands this listener's parameter slot to AfParamDialog.adjustParam with a fixed delta
 * of +10; one instance is bound to one slot.
 */
package app.dab.ui;

import android.view.View;

/**
 * Click listener for step-up (+step) buttons
 */
public final class StepUpListener implements View.OnClickListener {
    public final AfParamDialog.ParamSlot item;
    public final AfParamDialog owner;

    public StepUpListener(AfParamDialog.ParamSlot item, AfParamDialog owner) {
        this.item = item;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        AfParamDialog.adjustParam(owner, item, +10);
    }
}
