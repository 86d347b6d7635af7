/*
 * Observer of signal strength values whose only action is to log a warning when strength is below
 * 1 while the host activity is in the foreground.
 */
package app.host;

import androidx.lifecycle.Observer;
import app.storage.Logger;
import com.example.dabclient.activity.HostActivity;

public final class SignalStrengthObserver<T> implements Observer {
    public final HostActivity activity;

    public SignalStrengthObserver(HostActivity hostActivity) {
        this.activity = hostActivity;
    }

    @Override
    public void onChanged(Object o) {
        HostActivity hostActivity;
        Integer strength = (Integer) o;
        if (strength.intValue() < 1 && (hostActivity = this.activity).foreground) {
            Logger.logWarning(hostActivity, "signalStrengthEvent 信号强度差，打开收音机.");
        }
    }
}
