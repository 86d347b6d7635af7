package radiodata;

import com.ex.dabclient.pad.SimpleAudioProgramInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * What the car's data service last reported about its radio: the RDS switches and signals, the
 * radio area, seek state, current band and list type, and per band (0 to 2) its lists and ranges.
 */
public class RadioState {
    private final RadioBand[] bands = {new RadioBand(0), new RadioBand(1), new RadioBand(2)};
    public final List<SimpleAudioProgramInfo> serviceData = new ArrayList<>();
    public int area;
    public boolean locOn;
    public boolean ptyOn;
    public boolean afOn;
    public boolean stOn;
    public boolean taOn;
    public boolean rdsEnable;
    public boolean taSignal;
    public boolean afSignal;
    public boolean ptySignal;
    public boolean tpSignal;
    public boolean stSignal;
    public String rdsText;
    public int seekState;
    public int ptySelIndex;
    public int ptyRecvIndex;
    public int currBand;
    public int currListType;

    /**
     * Null for a band outside 0 to 2.
     */
    public RadioBand getBand(int band) {
        return band >= 0 && band < bands.length ? bands[band] : null;
    }
}
