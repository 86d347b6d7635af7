package com.ex.dabclient.pad;

import garberel.pad.ServiceListener;

/**
 * The listener the client registers with the tuner service: ServiceListener.Stub decodes each
 * callback and hands it to the client's ProgramListener.
 */
public class ServiceListenerImpl extends ServiceListener.Stub {
    public final GarbeRelClient client;

    public ServiceListenerImpl(GarbeRelClient client) {
        this.client = client;
    }
}
