/*
 * A Gson TypeToken for List<SimpleAudioProgramInfo>, used to decode JSON programme lists, that
 * also carries a ServiceListener.Stub in callback.
 */
package com.ex.dabclient.pad;

import com.google.gson.reflect.TypeToken;

import garberel.pad.ServiceListener;

import java.util.List;

public class AudioProgramListTypeToken3 extends TypeToken<List<SimpleAudioProgramInfo>> {

    public final ServiceListener.Stub callback;

    public AudioProgramListTypeToken3(ServiceListener.Stub callback) {
        this.callback = callback;
    }
}
