/*
 * Reacts only when the USB hardware flag is true. If the host reports that a scan is needed, it
 * clears that need and seeks only while audio focus is held. Otherwise it switches the view model
 * to work mode 3 and reloads the announcement setting from shared preferences. It then either
 * seeks, when accHappen is set and grid items are cached, or starts a full scan.
 */
package app.host;

import app.dab.viewmodel.RadioViewModel;
import app.zenletix.AudioFocusManager;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Observer;
import app.storage.Logger;
import app.storage.SharedPrefsStore;
import com.example.dabclient.activity.HostActivity;
import app.gradienttext.StringBuilderFactory;
public final class UsbHardwareObserver<T> implements Observer {
    public final HostActivity activity;

    public UsbHardwareObserver(HostActivity hostActivity) {
        this.activity = hostActivity;
    }

    @Override
    public void onChanged(Object o) {
        Boolean it = (Boolean) o;
        Intrinsics.checkNotNullExpressionValue(it, "it");
        if (it.booleanValue()) {
            HostActivity hostActivity = this.activity;
            StringBuilder builder = StringBuilderFactory.create("usbHardware,checkNeedScan()=");
            builder.append(this.activity.checkNeedScan());
            builder.append(' ');
            Logger.logInfo(hostActivity, builder.toString());
            if (this.activity.checkNeedScan()) {
                // needScan is cleared even when focus is missing and no seek starts.
                this.activity.needScan = false;
                if (AudioFocusManager.getInstance().hasFocus) {
                    this.activity.getRadioViewModel().startSeekAsync(false, false, false);
                    return;
                }
                return;
            }
            RadioViewModel radioViewModel = this.activity.getRadioViewModel();
            // Work mode is changed only when it differs: play mode 1 becomes 3, while 3 is left
            // alone.
            if (3 != radioViewModel.getPlayMode()) {
                radioViewModel.changeWorkMode(3);
            }
            Logger.logInfo(this.activity, "usbHardware " + it + " ,mAccHappen: " + radioViewModel.getProcessing().accHappen);
            SharedPrefsStore sharedPrefsStore = SharedPrefsStore.instance;
            Intrinsics.checkNotNull(sharedPrefsStore);
            // A missing preference falls back to 0.
            radioViewModel.setAnnouncement(((Number) sharedPrefsStore.get("pty_announcement_flag", 0)).intValue());
            if (radioViewModel.getProcessing().accHappen && !radioViewModel.getCache().getGridItems().isEmpty()) {
                // accHappen is consumed here, so a later true value without a new accHappen falls
                // through to a full scan.
                radioViewModel.getProcessing().accHappen = false;
                radioViewModel.startSeekAsync(false, false, false);
                Logger.logInfo(this.activity, StringBuilderFactory.create("usbHardware AccHappen: ").append(radioViewModel.getProcessing().accHappen).append(" ,not to scan").toString());
                return;
            }
            radioViewModel.startScan();
        }
    }
}
