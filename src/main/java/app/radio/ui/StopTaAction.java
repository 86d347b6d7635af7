/*
 * Zero-argument Kotlin lambda that, when a USB state is known, closes the current TA on the DAB
 * client's service. It then asks the view model to run processFmTaSingle using the current
 * connection state.
 */
package app.radio.ui;

import android.os.RemoteException;
import android.util.Log;

import app.dab.viewmodel.RadioViewModel;
import app.zenletix.GarbeRelController;
import app.storage.AppStateFlows;
import app.storage.Logger;
import com.ex.dabclient.pad.GarbeRelClient;
import com.example.dabclient.common.manager.DataProcessing;
import com.example.dabclient.fragment.RadioFragment;

public final class StopTaAction extends kotlin.jvm.internal.Lambda implements m8.a_2 {
    public final RadioFragment fragment;

    public StopTaAction(RadioFragment radioFragment) {
        super(0);
        this.fragment = radioFragment;
    }

    @Override
    public Object h() {
        DataProcessing processing = this.fragment.getDabViewModel().getProcessing();
        Boolean usbNormal = processing.getUsbNormal();
        // Only a non-null USB flag enables the close step; whether the flag is true or false does
        // not change the branch.
        if (usbNormal != null) {
            usbNormal.booleanValue();
            GarbeRelController dabClient = processing.getDabClient();
            if (dabClient != null) {
                GarbeRelClient garbeRelClient = dabClient.client;
                if (garbeRelClient != null) {
                    Log.i("garbeRelClient", "client close current ta");
                    try {
                        garbeRelClient.service.closeTA();
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                }
            }
            Logger.logInfo(processing, "stopRadioTa()");
        }
        RadioViewModel dabViewModel = this.fragment.getDabViewModel();
        AppStateFlows inst = AppStateFlows.INSTANCE;
        // The first argument comes from comparing the connected flow's current value with TRUE,
        // and the second is always true.
        dabViewModel.processFmTaSingle(u0.d_2.c((Boolean) AppStateFlows.getConnectedFlow().getValue(), Boolean.TRUE), true);
        return kotlin.Unit.INSTANCE;
    }
}
