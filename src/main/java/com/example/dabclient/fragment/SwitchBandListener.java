package com.example.dabclient.fragment;

/**
 * Told when the band is to switch, by the car's band keys and band data.
 */
public interface SwitchBandListener {
    void onSwitchBand(boolean fmMode);
}
