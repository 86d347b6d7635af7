/*
 * Captures List<FMAmProgram> as a Gson TypeToken so JSON arrays decode to it, holding a
 * ServiceListener.Stub reference in callback.
 */
package com.ex.dabclient.pad;

import com.google.gson.reflect.TypeToken;

import garberel.pad.ServiceListener;

import java.util.List;

public class FmAmProgramListTypeToken2 extends TypeToken<List<FMAmProgram>> {

    public final ServiceListener.Stub callback;

    public FmAmProgramListTypeToken2(ServiceListener.Stub callback) {
        this.callback = callback;
    }
}
