/*
 * Receives a Boolean and shows or cancels the fragment's settings dialog, but only while the view
 * model's data reports isFmScanning.
 */
package app.radio.ui;

import app.dab.ui.FloatPanelDialog;
import app.dab.viewmodel.RadioViewModel;
import com.example.dabclient.fragment.RadioFragment;

public final class DialogVisibilityObserver<T> implements v1.p_2 {
    public final RadioFragment fragment;

    public DialogVisibilityObserver(RadioFragment radioFragment) {
        this.fragment = radioFragment;
    }

    @Override
    public void a(Object o) {
        Boolean bool = (Boolean) o;
        RadioViewModel dabViewModel = this.fragment.getDabViewModel();
        if (dabViewModel.getData().isFmScanning) {
            // When the value matches TRUE by this check, the dialog is shown unless it is already
            // showing, so repeated values do not show it twice. Any other value cancels it.
            if (u0.d_2.c(bool, Boolean.TRUE)) {
                FloatPanelDialog floatPanelDialog = (FloatPanelDialog) this.fragment.settingDialog.getValue();
                u0.d_2.h(floatPanelDialog, "$this$showIfNotShowing");
                if (!floatPanelDialog.isShowing()) {
                    floatPanelDialog.show();
                }
            } else {
                ((FloatPanelDialog) this.fragment.settingDialog.getValue()).cancel();
            }
        }
    }
}
