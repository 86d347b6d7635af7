package standin;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Base64;

import com.ex.dabclient.pad.FMAmProgram;
import com.ex.dabclient.pad.SimpleAudioProgramInfo;
import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import garberel.pad.GarbeRelInterface;
import garberel.pad.ServiceListener;

/**
 * Stand-in for the DAB/FM/AM tuner service (com.ex.garberel.pad, IDABInterface), for runs
 * without the tuner hardware. It holds a small band model, FM and AM stations with their RDS data
 * and one DAB ensemble, and answers every request from it: mode, tune, seek, full-band scan,
 * ranges, RDS switches, DAB scan and play. Its answers reach the app the way the service sends
 * them, as listener transactions, on the main thread. The host hands it to bindService for the
 * component com.ex.garberel.pad/.service2.DabSimpleService before the app starts.
 */
public final class TunerStandIn extends GarbeRelInterface.Stub {
    private static final String LISTENER = "com.ex.garberel.pad.IServiceListener";
    /** Play states of getMode(). */
    public static final int PLAYING = 3, PAUSED = 2, SCANNING = 6;

    /** One receivable station; FM frequencies in 10 kHz, AM in kHz. */
    public static final class Station {
        public final int freq;
        public final String ps;
        public final String rt;
        public final int pi;
        public final int pty;
        public final boolean stereo;
        public final int signal;

        public Station(int freq, String ps, String rt, int pi, int pty, boolean stereo, int signal) {
            this.freq = freq;
            this.ps = ps;
            this.rt = rt;
            this.pi = pi;
            this.pty = pty;
            this.stereo = stereo;
            this.signal = signal;
        }
    }

    public final List<Station> fm = new ArrayList<>();
    public final List<Station> am = new ArrayList<>();
    public final List<SimpleAudioProgramInfo> dab = new ArrayList<>();
    /** Signal of each DAB service, by service id. */
    public final Map<Integer, Integer> dabSignal = new HashMap<>();
    /** Stations below this signal are skipped while the weak-signal filter is on. */
    public static final int WEAK = 20;

    public int mode = 2;
    public int playState = PAUSED;
    public int currentFreq;
    public boolean currentIsAm;
    public SimpleAudioProgramInfo currentService;
    public int fmStart = 8750, fmEnd = 10800, fmStep = 10, amStart = 531, amEnd = 1602, amStep = 9;
    public boolean af, ta, weakFilter;
    public int announcements;
    /** The frequency of the traffic announcement on air, or 0. */
    public int taFreq;
    /** The type of the DAB announcement on air, or 0. */
    public int dabAnnouncement;
    public String afParam = "[0,0,0,0]";
    private IBinder listener;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Gson gson = new Gson();

    public TunerStandIn() {
        fm.add(new Station(8810, "CLASSIC", "Morning concert", 0xC201, 14, true, 60));
        fm.add(new Station(9150, "NEWS 24", "Headlines on the hour", 0xC202, 1, true, 55));
        fm.add(new Station(9470, "LOCAL", "Community notices", 0xC203, 2, false, 12));
        fm.add(new Station(10110, "CITY FM", "Traffic and weather", 0xC204, 10, true, 70));
        fm.add(new Station(10580, "JAZZ", "Late night jazz", 0xC205, 24, true, 40));
        am.add(new Station(531, "", "", 0, 0, false, 45));
        am.add(new Station(999, "", "", 0, 0, false, 50));
        am.add(new Station(1215, "", "", 0, 0, false, 35));
        dab.add(service("Metro News", 0xC221, 1, 225648, "METRO DAB", false));
        dab.add(service("Metro Pop", 0xC222, 10, 225648, "METRO DAB", true));
        dab.add(service("Metro Classic", 0xC223, 14, 225648, "METRO DAB", true));
        dabSignal.put(0xC221, 75);
        dabSignal.put(0xC222, 62);
        dabSignal.put(0xC223, 48);
        currentFreq = fm.get(0).freq;
    }

    private static SimpleAudioProgramInfo service(String label, int sid, int pty, int freq, String ensemble, boolean dabPlus) {
        SimpleAudioProgramInfo info = new SimpleAudioProgramInfo();
        info.mLabel = label;
        info.mSID = sid;
        info.mPty = (byte) pty;
        info.mFreq = freq;
        info.mEID = 0xC0F1;
        info.mEnsembleLabel = ensemble;
        info.mBitrate = 96;
        info.isDabPlus = dabPlus;
        info.bitmapBase64 = logo(0xFF000000 | (sid * 0x3F5A7) & 0xFFFFFF);
        return info;
    }

    /** A service's slideshow logo as the tuner sends it: a Base64 PNG, here one solid colour. */
    private static String logo(int color) {
        Bitmap bitmap = Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        return Base64.encodeToString(png.toByteArray(), Base64.NO_WRAP);
    }

    /** A callback to the app's listener: code and its fields in order (Integer or String). */
    private void send(int code, Object... fields) {
        sendAfter(0, code, fields);
    }

    /** A callback that reaches the app delayMs later, as a step of a scan does. */
    private void sendAfter(long delayMs, int code, Object... fields) {
        IBinder target = listener;
        if (target == null) {
            return;
        }
        main.postDelayed(() -> {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken(LISTENER);
                for (Object field : fields) {
                    if (field instanceof Integer) {
                        data.writeInt((Integer) field);
                    } else {
                        data.writeString((String) field);
                    }
                }
                target.transact(code, data, reply, 0);
                reply.readException();
            } catch (RemoteException e) {
                throw new IllegalStateException(e);
            } finally {
                data.recycle();
                reply.recycle();
            }
        }, delayMs);
    }

    private List<Station> band(boolean isAm) {
        return isAm ? am : fm;
    }

    private boolean receivable(Station s, boolean isAm) {
        int start = isAm ? amStart : fmStart;
        int end = isAm ? amEnd : fmEnd;
        return s.freq >= start && s.freq <= end && !(weakFilter && s.signal < WEAK);
    }

    private Station stationAt(int freq, boolean isAm) {
        for (Station s : band(isAm)) {
            if (s.freq == freq && receivable(s, isAm)) {
                return s;
            }
        }
        return null;
    }

    /** Tunes to freq and reports what is heard there. */
    private void tune(int freq, boolean isAm) {
        mode = isAm ? 1 : 2;
        currentFreq = freq;
        currentIsAm = isAm;
        playState = PLAYING;
        Station s = stationAt(freq, isAm);
        FMAmProgram program = new FMAmProgram(freq);
        program.setName(s != null ? s.ps : "");
        send(20, gson.toJson(program), af ? 1 : 0, isAm ? 1 : 0);
        send(7, s != null ? s.signal : 0);
        if (s != null && !isAm) {
            send(24, freq, s.ps);
            send(29, s.pi, s.pty, freq);
            send(19, s.rt);
        }
        send(30, s != null && s.stereo ? 1 : 0);
    }

    /** Time the tuner spends on each station of a full-band scan. */
    public static final long SCAN_STEP_MS = 200;

    private void scanBand(boolean isAm) {
        playState = SCANNING;
        List<FMAmProgram> found = new ArrayList<>();
        List<Station> stations = band(isAm);
        for (int i = 0; i < stations.size(); i++) {
            Station s = stations.get(i);
            sendAfter(i * SCAN_STEP_MS, 1, (i + 1) * 100 / stations.size(), s.freq);
            if (receivable(s, isAm)) {
                FMAmProgram program = new FMAmProgram(s.freq);
                program.setName(s.ps);
                found.add(program);
            }
        }
        long done = stations.size() * SCAN_STEP_MS;
        sendAfter(done, isAm ? 18 : 17, gson.toJson(found));
        main.postDelayed(() -> {
            playState = PAUSED;
            if (!found.isEmpty()) {
                tune(found.get(0).getFreq(), isAm);
            }
        }, done);
    }

    /** Moves to the next receivable station above (up) or below the frequency, wrapping round. */
    private void seek(int from, boolean up, boolean isAm) {
        Station best = null;
        for (Station s : band(isAm)) {
            if (!receivable(s, isAm)) {
                continue;
            }
            boolean ahead = up ? s.freq > from : s.freq < from;
            if (ahead && (best == null || (up ? s.freq < best.freq : s.freq > best.freq))) {
                best = s;
            }
        }
        if (best == null) {
            for (Station s : band(isAm)) {
                if (receivable(s, isAm) && (best == null || (up ? s.freq < best.freq : s.freq > best.freq))) {
                    best = s;
                }
            }
        }
        if (best != null) {
            tune(best.freq, isAm);
        }
    }

    /**
     * A traffic announcement comes on air at a station of the traffic programme (TP): with TA
     * switched on the tuner reports the TP station, the TA state and the announcement running at
     * its frequency, until closeTA().
     */
    public void trafficAnnouncement(int freq) {
        if (ta) {
            taFreq = freq;
            send(31, 1);
            send(25, 1);
            send(34, 1, freq);
        }
    }

    /**
     * A DAB announcement of a type (one flag of setAnnouncement) comes on air; the tuner reports it
     * only when that type is switched on, until skipBack() stops it.
     */
    public void dabAnnouncement(int type) {
        if ((announcements & type) != 0) {
            dabAnnouncement = type;
            send(16, 1, type);
        }
    }

    @Override public int getCurrentMode() { return mode; }
    @Override public int getMode() { return playState; }
    @Override public void changeMode(int newMode) { mode = newMode; }

    @Override
    public void playProgram(String programJson) {
        currentService = gson.fromJson(programJson, SimpleAudioProgramInfo.class);
        mode = 3;
        playState = PLAYING;
        send(6, gson.toJson(currentService));
        send(5, PLAYING);
        send(8, currentService.mLabel + " on " + currentService.mEnsembleLabel);
        Integer signal = dabSignal.get(currentService.mSID);
        send(7, signal != null ? signal : 0);
    }

    @Override
    public void pauseProgram() {
        playState = PAUSED;
        send(5, PAUSED);
    }

    @Override
    public void setStringFlag(String programJson, boolean isAm) {
        FMAmProgram program = gson.fromJson(programJson, FMAmProgram.class);
        tune(program.getFreq(), isAm);
    }

    /** A DAB scan visits each service's ensemble frequency in turn, reporting its progress. */
    @Override
    public void scan() {
        playState = SCANNING;
        for (int i = 0; i < dab.size(); i++) {
            sendAfter(i * SCAN_STEP_MS, 1, (i + 1) * 100 / dab.size(), dab.get(i).mFreq);
        }
        long done = dab.size() * SCAN_STEP_MS;
        sendAfter(done, 4, gson.toJson(dab), dab.size());
        main.postDelayed(() -> {
            playState = PAUSED;
            send(5, playState);
        }, done);
    }

    @Override
    public void cancelScan() {
        if (playState == SCANNING) {
            playState = PAUSED;
            send(5, playState);
        }
    }

    @Override
    public void closeTA() {
        if (taFreq != 0) {
            send(34, 0, taFreq);
            send(25, 0);
            taFreq = 0;
        }
    }


    @Override
    public void skipBack() {
        if (dabAnnouncement != 0) {
            send(16, 0, dabAnnouncement);
            dabAnnouncement = 0;
        }
    }

    @Override
    public void rewind() {
        send(14, 0, "");
    }

    @Override
    public void fmScan(int type, int freq, boolean flag) {
        if (type == 1) {
            scanBand(false);
        } else {
            seek(freq, type == 3, false);
        }
    }

    @Override
    public void amScan(int type, int freq, boolean flag) {
        if (type == 1) {
            scanBand(true);
        } else {
            seek(freq, type == 3, true);
        }
    }

    @Override
    public void fmScanWithPty(int pty) {
        for (Station s : fm) {
            if (s.pty == pty && receivable(s, false)) {
                tune(s.freq, false);
                return;
            }
        }
    }

    @Override
    public void setFreqRangeAndStep(int start, int end, int step, boolean isFm) {
        if (isFm) {
            fmStart = start;
            fmEnd = end;
            fmStep = step;
        } else {
            amStart = start;
            amEnd = end;
            amStep = step;
        }
    }

    @Override
    public void openAf(boolean open) {
        af = open;
        send(22, open ? 1 : 0);
    }

    @Override
    public void openFmTa(boolean open) {
        ta = open;
        send(21, open ? 1 : 0);
    }

    @Override
    public void setFmAfParam(String param) {
        afParam = param;
        send(35, param);
    }

    @Override
    public void fmFilterWeakSignal(boolean filter) {
        weakFilter = filter;
        send(28, filter ? 1 : 0);
    }

    @Override
    public void setAnnouncement(int flags) {
        announcements = flags;
        send(15, flags);
    }

    @Override
    public void getProgramListData() {
        send(4, gson.toJson(dab), dab.size());
    }

    @Override
    public void getServiceVersion() {
        send(32, "standin-1.0", 1, 0);
    }

    @Override
    public void registerListener(ServiceListener serviceListener) {
        listener = serviceListener.asBinder();
        send(9);
        // The tuner is already on: a new client hears where it is tuned.
        tune(currentFreq, currentIsAm);
    }

    @Override
    public void closeDabService(ServiceListener serviceListener) {
        if (listener == serviceListener.asBinder()) {
            listener = null;
        }
    }
}
