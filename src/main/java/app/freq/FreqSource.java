package app.freq;

/**
 * Supplies the band strip with station names and the frequency on the dial.
 */
public interface FreqSource {
    /**
     * The name saved for a frequency, or null.
     */
    String getFreqName(int freq);

    /**
     * The frequency shown on the dial, or -1 when none is shown.
     */
    int getSavedFreq();
}
