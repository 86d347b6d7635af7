/*
 * Flips the FM TA setting by sending the opposite of the TA button's current selected state to the
 * model: a selected button sends false.
 */
package app.dab.ui;

import android.view.View;

public final class ToggleSelectListener implements View.OnClickListener {
    public final RadioSettingsDialog binding;

    public ToggleSelectListener(RadioSettingsDialog binding) {
        this.binding = binding;
    }

    @Override
    public final void onClick(View v) {
        RadioSettingsDialog b = this.binding;
        b.model.setFmTaEnabled(!b.getBinding().imageBtnTa.isSelected());
    }
}
