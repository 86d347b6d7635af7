package app.dab.ui;

import android.view.View;

/**
 * AF button of the radio settings: asks the tuner to switch alternative frequencies to the
 * opposite of what the button shows; the button follows through AfObserver.
 */
public final class AfToggleListener implements View.OnClickListener {
    public final RadioSettingsDialog panel;

    public AfToggleListener(RadioSettingsDialog panel) {
        this.panel = panel;
    }

    @Override
    public final void onClick(View view) {
        panel.model.openAf(!panel.getBinding().imageBtnAf.isSelected());
    }
}
