/*
 * Declares the callbacks through which the radio client reports its state to a listener. The
 * callbacks cover DAB scanning, program lists and program data, FM/AM lists and text, switch and
 * running states, firmware version and update state, and the lifecycle of the connection to the
 * service. Every method returns void, so an implementer only receives values and passes nothing
 * back through these calls.
 */
package app.dab.listener;

import android.graphics.Bitmap;

import com.ex.dabclient.pad.FMAmProgram;
import com.ex.dabclient.pad.SimpleAudioProgramInfo;

import java.util.List;

public interface ProgramListener {
    void updateScanProgress(int progress, int freq);
    void updateProgramList(List<SimpleAudioProgramInfo> list);
    void updateProgramOtherList(List<SimpleAudioProgramInfo> list);
    /**
     * Takes a separate size value next to the list, so an implementer should not assume the two
     * always agree.
     */
    void updateProgramListWithLogo(List<SimpleAudioProgramInfo> list, int size);
    void updatePlayState(int state);
    void updateCurrentProgram(SimpleAudioProgramInfo info);
    void updateSignal(int signal);
    void updateDls(String dls);
    void usbConnected();
    void usbDisconnected();
    void updateSlideShow(Bitmap bitmap);
    void updateServiceLink(boolean linked);
    void updateServiceFollowing(boolean following, String info);
    void updateAnnouncementFlag(int flag);
    void updateAnnouncement(boolean active, int type);
    void processFmProgramList(List<FMAmProgram> list);
    void processAmProgramList(List<FMAmProgram> list);
    void processFmProgramRt(String rt);
    /**
     * Two flags come with the program, so one callback serves both the FM and the AM cases.
     */
    void updateCurrentFmAmData(FMAmProgram program, boolean isAf, boolean isAm);
    void updateFmTaSwitchState(boolean on);
    void updateFmAfSwitchState(boolean on);
    void updateRunningState(boolean state);
    void updatePsName(int freq, String psName);
    void updateFmTaState(boolean isStart);
    void updateLinkingState(boolean state);
    /**
     * Delivers two integer lists together in one call.
     */
    void updateAfLists(List<Integer> afList, List<Integer> piList);
    void updateMuteState(boolean muted);
    void processFmPiPty(int pi, int pty, int freq);
    void updateCurrentFmStationStereo(boolean stereo);
    void updateSearchState(boolean searching);
    void updateVersion(String version, int major, int minor);
    void updateOtaState(int state);
    void updateFmTaRunningState(boolean start, int freq);
    void updateFmParam(String param);
    /**
     * Service start, connect and disconnect each have their own callback, separate from the USB
     * callbacks above.
     */
    void onServiceStarted(boolean started);
    void onServiceConnect();
    void onServiceDisconnect();
}
