/*
 * Holds an FM/AM programme keyed by frequency, which Gson serializes through its freq and name
 * fields. Two programmes count as the same when their frequencies match, whatever their names.
 */
package com.ex.dabclient.pad;

public class FMAmProgram {

    private int freq;
    private String name;

    public FMAmProgram() {
    }

    public FMAmProgram(int freq) {
        this.freq = freq;
        this.name = "";
    }

    public int getFreq() {
        return this.freq;
    }

    public String getName() {
        return this.name;
    }

    public boolean isSameProgramme(FMAmProgram program) {
        return program != null && this.freq == program.freq;
    }

    public void setFreq(int freq) {
        this.freq = freq;
    }

    public void setName(String name) {
        this.name = name;
    }
}
