/*
 * Handles FM/AM area events on a RadioFragment. It decides whether the current band needs a fresh
 * radio scan, a restart of seeking, or only a list refresh. After logging, it applies the scan
 * range and looks at the selected band's stored station list together with the arg2 flag. A
 * non-empty list without the flag reuses what is stored; every other qualifying case starts
 * radioScan.
 */
package app.radio.ui;

import com.example.dabclient.common.bean.Stage;
import com.example.dabclient.fragment.RadioFragment;
import app.base.BaseAdapter;
import app.dab.viewmodel.RadioViewModel;
import androidx.lifecycle.Observer;
import app.storage.AppStateFlows;
import app.storage.Carrier;
import app.storage.Logger;

public final class FmAmAreaObserver<T> implements Observer {
    public final RadioFragment owner;

    public FmAmAreaObserver(RadioFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void onChanged(Object value) {
        Carrier carrier = (Carrier) value;
        RadioFragment fragment = owner;
        StringBuilder sb = new StringBuilder("fmAmAreaEvent... usbHardware:");
        Logger.logDebug(fragment,
                sb.append((Boolean) AppStateFlows.getReadyFlow().getValue()).append(" ,mode: ")
                        .append(owner.getViewModel().getPlayMode())
                        .append(" ,").append(" forceUpdate: ")
                        .append(carrier.forceUpdate).append(", chane:")
                        .append(carrier.arg2).append(' ').append(carrier).toString());
        Boolean ready = (Boolean) AppStateFlows.getReadyFlow().getValue();
        // Nothing below runs unless the ready flow's value passes this check against true, but
        // arg2 is still cleared at the end.
        if (u0.d_2.c(ready, true)) {
            Object arg1 = carrier.arg1;
            // A Stage must be carried, and then the event goes through only if arg2, play mode 3
            // or forceUpdate allows it.
            Stage stage = !(arg1 instanceof Stage) ? null : (Stage) arg1;
            // 仅在 arg2 为 true、模式为 3 或强制更新时处理
            if (stage != null && (u0.d_2.c(carrier.arg2, true)
                    || owner.getViewModel().getPlayMode() == 3 || carrier.forceUpdate)) {

                this.owner.getViewModel().applyScanRange();
                RadioViewModel viewModel = this.owner.getViewModel();
                boolean notEmpty;
                if (viewModel.getData().isFmScanning ? !viewModel.getData().getFmList().isEmpty() : !viewModel.getData().getAmList().isEmpty()) {
                    notEmpty = true;
                } else {
                    notEmpty = false;
                }

                Logger.logDebug(owner, "fmAmAreaEvent notEmpty :" + notEmpty + " , chane:" +
                                carrier.arg2 + " ,isacc :" + viewModel.getData().isFmAmScanning + " ");
                if (notEmpty && !u0.d_2.c(carrier.arg2, true)) {
                    if (viewModel.getData().isFmAmScanning) {
                        viewModel.getData().isFmAmScanning = false;
                        // The isFmAmScanning flag is cleared before the seek starts, so this
                        // branch starts seeking at most once each time the flag is set.
                        viewModel.startSeekAsync(false, false, false);
                    }

                    BaseAdapter listAdapter = this.owner.adapter;

                    int count = listAdapter != null ? listAdapter.getItemCount() : 0;
                    // If the adapter already shows items, the page is left alone. Only an empty
                    // page gets the band's list re-posted on the tertiary carrier flow, with code
                    // 2 for FM and 1 for AM.
                    if (count > 0) {
                        return;
                    }
                    AppStateFlows.getTertiaryCarrierFlow()
                            .setValue(viewModel.getData().isFmScanning
                                    ? new Carrier(2, null, viewModel.getData().getFmList(), null, null, false, false, 122)
                                    : new Carrier(1, null, viewModel.getData().getAmList(), null, null, false, false, 122));
                    Logger.logInfo(owner, "页面空的，准备刷新一下");
                    return;
                }

                // An empty list, or a flagged arg2, leads to a full scan of the band chosen by
                // isFmScanning.
                viewModel.radioScan(this.owner.getViewModel().getData().isFmScanning, 1, 0);
            }
        }

        // This line is not reached after the two early returns, which happen only when arg2 was
        // not flagged. After it runs, a later delivery of this same Carrier sees arg2 as false.
        carrier.arg2 = false;
    }
}
