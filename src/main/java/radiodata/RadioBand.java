package radiodata;

import android.car.radio.RadioDefine;
import android.os.Bundle;

/**
 * The car's data for one band (0 FM, 2 AM): its two station lists, its main frequency, under the
 * car data key freqKey, and its frequency range.
 */
public class RadioBand extends RadioDefine.BandData {
    public final int band;
    public final RadioChannelList[] lists = {new RadioChannelList(), new RadioChannelList()};
    public final String freqKey;
    public final RangeInfo rangeInfo = new RangeInfo();
    public int mainFreq;

    public RadioBand(int band) {
        this.band = band;
        this.freqKey = "data.radio.main_freq_" + band;
        this.rangeInfo.band = band;
    }

    /**
     * A band's frequency range and tuning step, as the car sends and reads it in a Bundle.
     */
    public static class RangeInfo {
        public int band;
        public int start;
        public int end;
        public int step;

        public void fromBundle(Bundle b) {
            if (b == null) {
                return;
            }
            this.band = b.getInt("band", this.band);
            this.start = b.getInt("start", this.start);
            this.end = b.getInt("end", this.end);
            this.step = b.getInt("step", this.step);
        }

        public void toBundle(Bundle b) {
            b.putInt("band", this.band);
            b.putInt("start", this.start);
            b.putInt("end", this.end);
            b.putInt("step", this.step);
        }
    }
}
