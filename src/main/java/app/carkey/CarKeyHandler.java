/*
 * Maps car control key codes to radio view model actions, and closes one stored activity on a
 * specific source change. checkSourceCode logs the key and the current state, may request audio
 * focus for two source values, and then acts only while focus is held. The play mode decides how
 * each code is handled. onSourceChanged runs the parent handling first.
 */
package app.carkey;

import android.app.Activity;
import android.os.Build;

import activity.ActivityCallbacks;
import app.dab.DabStateListener;
import app.dab.viewmodel.RadioViewModel;
import app.zenletix.AudioFocusManager;
import app.storage.Logger;

import kotlin.Unit;
import kotlin.Lazy;
import com.example.dabclient.common.bean.FmAmItem;
import com.example.dabclient.common.manager.RadioManager;

public final class CarKeyHandler extends DabStateListener {
    public CarKeyHandler(RadioViewModel controller) {
        super(controller);
    }

    @Override
    public void checkSourceCode(int code) {
        super.checkSourceCode(code);
        RadioViewModel vm = controller;
        //此处为车控下发按钮，针对收音机
        Logger.logInfo(vm, ("EVENT_CAR_KEY key=" + code + " mode[NO_MODE(0),MEDIA_MODE_AM(1),MEDIA_MODE_FM(2),MEDIA_MODE_DAB(3)]=" + (vm.getPlayMode()) + " ,")
                + ("currentSource:" + (RadioManager.Companion.getInstance().getCurrentSource()) + " ,AudioFocus:") + (AudioFocusManager.getInstance().hasFocus));
        // Only sources 65739 and 65740 request focus, and only on API level 26 or higher.
        switch (DabStateListener.currentSource) {
            case 65739:
            case 65740:
                if (!AudioFocusManager.getInstance().hasFocus && Build.VERSION.SDK_INT >= 26) {
                    AudioFocusManager.getInstance().requestAudioFocus2();
                }
                break;
        }

        // Focus is read again after any request, so a key that arrives without focus is dropped
        // once it has been logged.
        if (!AudioFocusManager.getInstance().hasFocus) {
            return;
        }
        try {
            int mode = vm.getPlayMode();
            // The log label names modes 1 and 2 as AM and FM and mode 3 as DAB; any other mode
            // ignores the key.
            switch (mode) {
                case 1:
                case 2:
                    FmAmItem model = vm.getData().currentFmAmItem;
                    if (model == null) {
                        return;
                    }
                    String freq;
                    // While isFmScanning is set, the frequency is divided by 100, so 10110 becomes
                    // "101.1".
                    if (vm.getData().isFmScanning) {
                        freq = String.valueOf(model.getCoreData().getFreq() / 100f);
                    } else {
                        freq = String.valueOf(model.getCoreData().getFreq());
                    }
                    switch (code) {
                        case 14:
                        case 62:
                        case 76: {
                            vm.radioPrev();
                            return;
                        }
                        case 15:
                        case 63:
                        case 77: {
                            vm.playPrevRadio();
                            return;
                        }
                        case 96: {
                            vm.seekPrevious(freq);
                            return;
                        }
                        case 97: {
                            vm.seekNext(freq);
                            return;
                        }
                        case 27: {
                            // Each registered listener is told to switch to the band opposite the
                            // current isFmScanning value.
                            notifyAllListeners(toggle -> {
                                toggle.onSwitchBand(!vm.getData().isFmScanning);
                                return Unit.INSTANCE;
                            });
                            return;
                        }
                    }
                    break;
                case 3:
                    // In this mode only the two key groups act, calling playNext and playPrevious;
                    // seek and band codes do nothing.
                    switch (code) {
                        case 14:
                        case 62:
                        case 76: {
                            vm.playNext();
                            return;
                        }
                        case 15:
                        case 63:
                        case 77: {
                            vm.playPrevious();
                            return;
                        }
                    }
            }
        } catch (Exception ex) {
            // Exceptions are logged by message and not rethrown, so the key is lost.
            Logger.logInfo(vm, "Exception=" + ex.getMessage());
        }
    }

    @Override
    public void onSourceChanged(Integer from, Integer to) {
        super.onSourceChanged(from, to);
        // Both values are checked for null before they are unboxed.
        if (from != null && from == 65539 && to != null && to == 65739) {
            Logger.logInfo(this, "需要关闭dab 页面");
            ActivityCallbacks instance = ActivityCallbacks.instance;
            // If the lazily created callbacks hold no activity under "dab_flag", nothing is
            // finished.
            Activity activity = ((ActivityCallbacks) ((Lazy) ActivityCallbacks.lazyCallbacks).getValue()).activities.get("dab_flag");
            if (activity != null) {
                activity.finish();
            }
        }
    }
}
