package app.dab.listener;

import android.graphics.Bitmap;

import com.ex.dabclient.pad.FMAmProgram;
import com.ex.dabclient.pad.SimpleAudioProgramInfo;

import java.util.List;

/**
 * These callbacks have no default bodies, so every implementer must define all of them, even as
 * empty methods. Adding a method or changing a parameter list here breaks every implementing class
 * at compile time, so all implementers must change together.
 */
public interface ProgramListener {
    void onScanState(boolean state, int channel);
    void onFmAmProgramList(List<FMAmProgram> list);
    void onStationName(String name);
    void onRadioText(String text);
    void onScanFinished();
    void onSlideImage(Bitmap image);
    void onMuteChanged(boolean mute);
    void onSignalQuality(int level, int quality);
    void onServiceReset();
    void onPlaybackChanged(boolean playing);
    void onServiceInfo(SimpleAudioProgramInfo info);
    void onServiceLists(List<Integer> list, List<Integer> list2);
    void onTrafficFlag(boolean sta);
    void onAnnouncementFlag(boolean sta);
    void onDlsProgress(int progress_size, int total, int width);
    void onEnsembleName(String name);
    void onAudioServices(List<SimpleAudioProgramInfo> list);
    void onListCleared();
    void onStereoChanged(boolean stereo);
    void onForceMono(boolean mono);
    void onVolumeLevel(int left);
    void onProgramPage(List<SimpleAudioProgramInfo> list, int page);
    void onFavouriteServices(List<SimpleAudioProgramInfo> favourite_list);
    void onPresetState(boolean present);
    void onTunerState(boolean status, int frequency);
    void onErrorReport(int code, String error);
    void onPtyChanged(String pty, int displayable, int code);
    void onListRefresh();
    void onProgramSelected(FMAmProgram program, boolean play, boolean isDab);
    void onFmAmPrograms(List<FMAmProgram> list);
    void onDabEnabled(boolean enabled);
    void onFrequencyChanged(int freq);
    void onBandChanged(int type);
    void onLinkingState(boolean enabled, String type);
    void onSearchProgress(int state);
    void onRecordingState(boolean state);
    void onLockState(boolean locked);
}
