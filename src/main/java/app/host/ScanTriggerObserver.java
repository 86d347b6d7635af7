/*
 * Observer that ignores the emitted value and, on every change, starts an asynchronous seek on the
 * radio view model with all three flags false.
 */
package app.host;

import app.dab.viewmodel.RadioViewModel;
import androidx.lifecycle.Observer;
import com.example.dabclient.activity.HostActivity;

public final class ScanTriggerObserver<T> implements Observer {
    public final HostActivity activity;

    public ScanTriggerObserver(HostActivity hostActivity) {
        this.activity = hostActivity;
    }

    @Override
    public void onChanged(Object o) {
        this.activity.getRadioViewModel().startSeekAsync(false, false, false);
    }
}
