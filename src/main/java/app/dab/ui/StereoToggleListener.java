/*
 * Turns a click on the stereo button into a "stereo_signal" setting written to the dialog's view
 * model, as the inverse of the button's selection.
 */
package app.dab.ui;

import android.view.View;
import android.widget.ImageButton;

import app.dab.viewmodel.RadioViewModel;

public final class StereoToggleListener implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        RadioSettingsDialog panel = this.panel;
        RadioViewModel model = panel.model;
        ImageButton imageBtnSt = panel.getBinding().imageBtnSt;
        // Toggle: store the opposite of the button's current selection
        model.updateSetting("stereo_signal", !imageBtnSt.isSelected());
    }

    /**
     * Supplies both the model and the binding, so it must be non-null before the first click.
     */
    public final RadioSettingsDialog panel;
    public StereoToggleListener(RadioSettingsDialog panel) {
        this.panel = panel;
    }
}
