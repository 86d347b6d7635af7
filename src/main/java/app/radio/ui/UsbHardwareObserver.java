/*
 * While the USB hardware flag is true, brings the RadioFragment's view model into the work mode
 * that matches the selected band. It then merges the radio's current service data into the view
 * model's program list. A false value does nothing.
 */
package app.radio.ui;

import app.dab.viewmodel.RadioViewModel;
import androidx.lifecycle.Observer;
import app.storage.AppStateFlows;
import app.storage.Logger;
import com.example.dabclient.common.manager.RadioManager;
import com.example.dabclient.fragment.RadioFragment;

public final class UsbHardwareObserver<T> implements Observer {
    public final RadioFragment with;

    public UsbHardwareObserver(RadioFragment fragment) {
        this.with = fragment;
    }
    @Override
    public void onChanged(Object value) {
        Boolean isUsb = (Boolean)value;

        u0.d_2.g(isUsb, "it");
        if (isUsb){
            Logger.logDebug(this.with, "usbHardware " + AppStateFlows.getPositionFlow() + "  " + (Integer) AppStateFlows.getPositionFlow().getValue());

            RadioViewModel presenter = this.with.getViewModel();
            int currentMode = presenter.getPlayMode();
            // Mode 2 goes with FM being selected, and mode 1 with anything else.
            int newMode = presenter.getData().isFmScanning ? 2 : 1;

            if (newMode != currentMode) {
                // 只有在模式真的需要改变时才改变
                presenter.changeWorkMode(newMode);
            }

            RadioManager manager = with.radioManager;
            // A null radioManager ends the call with an exception, so the merge below never runs
            // without a manager.
            if (manager == null) {
                u0.d_2.m("manager");
                throw null;
            }
            // 更新电台服务数据
            presenter.mergeProgramList(manager.getRadioV2Helper().getRadioState().serviceData, true);
        }
    }
}
