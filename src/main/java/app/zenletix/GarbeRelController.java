/*
 * Drives a DAB/FM/AM player service through a GarbeRelClient and reads the current programme and
 * the scan and announcement flags from a RadioStore. The next and previous methods find the
 * current item in a GridItem list with indexOfProgram, pick its neighbour and hand that item's
 * core data to playProgram. playProgram first secures audio focus through the shared
 * AudioFocusManager. stopPlay pauses the service and clears the scanning, recording and DAB
 * play-state flags. The caller must set both client and playerState, because several paths
 * dereference playerState unchecked and throw when it is null.
 */
package app.zenletix;

import android.os.Build;
import android.os.RemoteException;
import android.util.Log;

import com.ex.dabclient.pad.GarbeRelClient;
import com.ex.dabclient.pad.FMAmProgram;
import com.ex.dabclient.pad.SimpleAudioProgramInfo;
import com.example.dabclient.common.bean.GridItem;

import java.util.List;

import com.google.gson.Gson;
import app.radio.RadioStore;
import app.storage.AppStateFlows;
import app.storage.Logger;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class GarbeRelController {
    public GarbeRelClient client;
    public RadioStore playerState;

    /**
     * Returns the service's current mode, or -1 when there is no client, the remote call fails or
     * any other exception occurs.
     */
    public final int getWorkMode() {
        try {
            GarbeRelClient carPlayerClient = this.client;
            int mode;
            if (carPlayerClient != null) {
                Log.i("garbeRelClient", "client getCurrentMode");
                try {
                    mode = carPlayerClient.service.getCurrentMode();
                } catch (RemoteException e10) {
                    e10.printStackTrace();
                    mode = -1;
                }
            } else {
                mode = -1;
            }
            Logger.logDebug(this, "currentWorkMode " + mode);
            return mode;
        } catch (Exception e10) {
            Logger.logDebug(
                    this, "currentWorkState " + e10.getMessage());
            return -1;
        }
    }

    /**
     * Returns the client's current state, or 0 when there is no client or an exception occurs, so
     * 0 also stands for failure.
     */
    public final int getPlayState() {
        try {
            GarbeRelClient carPlayerClient = this.client;
            int state = carPlayerClient != null ? carPlayerClient.getCurrentState() : 0;
            Logger.logDebug(this, "currentWorkState " + state);
            return state;
        } catch (Exception e10) {
            Logger.logDebug(
                    this, "currentWorkState " + e10.getMessage());
            return 0;
        }
    }

    /**
     * Returns the position of the first item whose core data is the same programme as
     * playerState.currentGridItem. For items A, B, C with B current, the result is 1. It returns
     * -1 when nothing matches or any exception occurs, including a null core data, playerState or
     * current item.
     */
    public final int indexOfProgram(List<GridItem> programs) {
        int i10 = -1;
        try {
            int i11 = 0;
            for (GridItem channel : programs) {
                int i12 = i11 + 1;
                // Guards the running index against overflowing past Integer.MAX_VALUE.
                if (i11 < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                SimpleAudioProgramInfo simpleAudioProgramInfo = channel.getCoreData();
                Intrinsics.checkNotNull(simpleAudioProgramInfo);
                RadioStore radioStore = this.playerState;
                Intrinsics.checkNotNull(radioStore);
                GridItem gridItem = radioStore.currentGridItem;
                Intrinsics.checkNotNull(gridItem);
                if (simpleAudioProgramInfo.isSameProgramme(gridItem.getCoreData())) {
                    return i11;
                }
                i11 = i12;
            }
            return -1;
        } catch (Exception e10) {
            e10.printStackTrace();
        }
        return i10;
    }

    public final void playProgram(SimpleAudioProgramInfo simpleAudioProgramInfo) {
        // Focus is requested before any check, so it is taken even when the argument is null or a
        // scan later blocks playback.
        ensureAudioFocus();
        if (simpleAudioProgramInfo != null) {
            RadioStore radioStore = this.playerState;
            Intrinsics.checkNotNull(radioStore);
            // Stops an active announcement before switching programmes.
            if (radioStore.isAnnouncement) {
                GarbeRelClient carPlayerClient = this.client;
                if (carPlayerClient != null) {
                    carPlayerClient.stopAnnouncement();
                }
            }
            RadioStore radioStore2 = this.playerState;
            boolean z10 = radioStore2 != null ? radioStore2.isDabScanning : false;
            // Nothing is sent to the service while a DAB scan is running.
            if (z10) {
                return;
            }
            Logger.logInfo(this, "play=" + simpleAudioProgramInfo);
            GarbeRelClient carPlayerClient2 = this.client;
            if (carPlayerClient2 != null) {
                // The service receives the whole programme as its Gson JSON form.
                String subChannelInfoString = new Gson().toJson(simpleAudioProgramInfo);
                Log.i("garbeRelClient", "client play program:" + simpleAudioProgramInfo.mFreq + ", subch:" + simpleAudioProgramInfo.mSubChannelId + ", sid:" + simpleAudioProgramInfo.mSID + ", bitrate:" + simpleAudioProgramInfo.mBitrate + ", " + simpleAudioProgramInfo.mLabel + ", eid:" + simpleAudioProgramInfo.mEID + ",ecc:" + simpleAudioProgramInfo.mEcc + ",isDabPlus:" + simpleAudioProgramInfo.isDabPlus);
                try {
                    carPlayerClient2.service.playProgram(subChannelInfoString);
                } catch (RemoteException e10) {
                    e10.printStackTrace();
                }
            }
        }
    }

    public final void playNext(List<GridItem> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        RadioStore radioStore = this.playerState;
        Intrinsics.checkNotNull(radioStore);
        if (radioStore.currentGridItem == null) {
            return;
        }
        // Wraps around to the start: with 3 items and the current one at index 2, (2+1)%3 gives 0.
        // A current item not found in the list gives -1+1 = 0, so the first item plays.
        int indexOfProgram = (indexOfProgram(list) + 1) % list.size();
        Logger.logInfo(this, "playNext index : " + indexOfProgram + "  " + list.get(indexOfProgram).getCoreData());
        playProgram(list.get(indexOfProgram).getCoreData());
    }

    public final void playPrevious(List<GridItem> list) {
        int indexOfProgram;
        int size;
        if (list == null || list.isEmpty()) {
            return;
        }
        RadioStore radioStore = this.playerState;
        Intrinsics.checkNotNull(radioStore);
        if (radioStore.currentGridItem == null) {
            return;
        }
        indexOfProgram = indexOfProgram(list);
        // A current item not found in the list plays the first item. Index 0 wraps to the last
        // item, so size 3 gives 2. Any other index steps back one, so 2 gives 1.
        if (indexOfProgram == -1) {
            size = 0;
        } else if (indexOfProgram == 0) {
            size = list.size() - 1;
        } else {
            size = (indexOfProgram - 1) % list.size();
        }
        if (size == -1) {
            return;
        }
        playProgram(list.get(size).getCoreData());
    }

    public final void stopPlay() {
        GarbeRelClient carPlayerClient = this.client;
        if (carPlayerClient != null) {
            Log.i("garbeRelClient", "client pauseProgram");
            try {
                // The service is paused rather than released, and the flags below are cleared even
                // when there is no client.
                carPlayerClient.service.pauseProgram();
            } catch (RemoteException e10) {
                e10.printStackTrace();
            }
        }
        Logger.logInfo(this, "stopPlay " + this.client);
        RadioStore radioStore = this.playerState;
        if (radioStore != null) {
            // Clears the FM scan flag, then sets the recording flow to false, then writes a false
            // DAB play state to car data.
            radioStore.isFmScanning = false;
        }
        AppStateFlows.getRecordingFlow().setValue(Boolean.FALSE);
        CarDabStateController.getInstance().setDabPlayState(false);
    }

    public final void ensureAudioFocus() {
        AudioFocusManager audioFocusManager = AudioFocusManager.getInstance();
        // AudioFocusRequest exists only from API 26, and a focus already held is not requested
        // again.
        if (!audioFocusManager.hasFocus && Build.VERSION.SDK_INT >= 26) {
            audioFocusManager.requestAudioFocus2();
        }
    }

    public final void setProgram(FMAmProgram fmAmProgramInfo, boolean isMute) {
        GarbeRelClient carPlayerClient = this.client;
        if (carPlayerClient != null) {
            // The client receives the negation of isMute, so passing true for isMute sends false.
            carPlayerClient.playFmAmProgram(fmAmProgramInfo, !isMute);
        }
    }
}
