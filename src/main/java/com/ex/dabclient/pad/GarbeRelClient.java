/*
 * Binds to a DAB service named by an explicit component and drives it over Binder. bindService
 * starts the binding, and Android later calls onServiceConnected, which resolves the binder to a
 * GarbeRelInterface, stores it in service, registers listener and notifies callback. Until then
 * service is null, so the control methods may only be called after that connection. Each control
 * method forwards one call to the service and prints and swallows any RemoteException, so callers
 * see no failure.
 */
package com.ex.dabclient.pad;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import android.util.Log;

import app.dab.listener.ProgramListener;

import garberel.pad.GarbeRelInterface;
import garberel.pad.ServiceListener;

import com.google.gson.Gson;

public class GarbeRelClient implements ServiceConnection {

    public Context context;
    public Intent serviceIntent;
    public ProgramListener callback;
    public GarbeRelInterface service;
    /**
     * Registered with the service in onServiceConnected, each time a connection is made.
     */
    public ServiceListener listener = new ServiceListenerImpl(this);
    public final ConnectionState connectionState = new ConnectionState();

    public GarbeRelClient(Context context, ProgramListener listener) {
        this.context = context;
        this.callback = listener;
        this.serviceIntent = new Intent();
        // The explicit package and class name make binding target that one service instead of
        // resolving an action.
        this.serviceIntent.setComponent(new ComponentName("com.ex.garberel.pad", "com.ex.garberel.pad.service2.DabSimpleService"));
    }

    public void bindService() {
        // BIND_AUTO_CREATE creates the service if it is not running. The returned flag only says
        // the request was accepted; the binder itself arrives later in onServiceConnected.
        boolean bound = this.context.bindService(this.serviceIntent, this, Context.BIND_AUTO_CREATE);
        this.callback.onServiceStarted(bound);
        Log.i("garbeRelClient", "jar version:2.1.12");
        Log.i("garbeRelClient", (bound ? "service started" : "service not started"));
    }

    public int getCurrentState() {
        Log.i("garbeRelClient", "client getCurrentState");
        try {
            // A failed remote call also returns 0, so callers cannot tell failure apart from mode
            // 0.
            return this.service.getMode();
        } catch (RemoteException err) {
            err.printStackTrace();
            return 0;
        }
    }

    public void playFmAmProgram(FMAmProgram program, boolean inMute) {
        // Zero or negative frequencies are rejected before any remote call; for example, freq 0
        // only logs and returns.
        if (program.getFreq() <= 0) {
            Log.i("garbeRelClient", "Program freq is wrong:" + program.getFreq());
            return;
        }
        Log.i("garbeRelClient", "client play fmAmProgram:" + program.getFreq());
        try {
            // Gson writes the fields by name, for example {"freq":87500,"name":""}. With the
            // no-arg constructor, name is null and Gson omits it by default.
            String json = new Gson().toJson(program);
            this.service.setStringFlag(json, inMute);
        } catch (RemoteException err) {
            err.printStackTrace();
        }
    }

    public void stopAnnouncement() {
        Log.i("garbeRelClient", "client stopAnnouncement");
        try {
            this.service.skipBack();
        } catch (RemoteException err) {
            err.printStackTrace();
        }
    }

    public void pause() {
        Log.i("garbeRelClient", "client pause");
        try {
            this.service.pauseProgram();
        } catch (RemoteException err) {
            err.printStackTrace();
        }
    }

    public void stopServiceFollowing() {
        Log.i("garbeRelClient", "client stopServiceFollowing");
        try {
            this.service.rewind();
        } catch (RemoteException err) {
            err.printStackTrace();
        }
    }

    public void onServiceConnected(ComponentName name, IBinder binder) {
        Log.i("garbeRelClient", "onServiceConnected");
        int noFlags = GarbeRelInterface.Stub.NO_FLAGS;
        GarbeRelInterface connected;
        if (binder == null) {
            connected = null;
        } else {
            // queryLocalInterface returns the implementation object when the service runs in this
            // process; otherwise the binder is wrapped in a Proxy that marshals each call.
            IInterface local = binder.queryLocalInterface("com.ex.garberel.pad.IDABInterface");
            if (local instanceof GarbeRelInterface) {
                connected = (GarbeRelInterface) local;
            } else {
                connected = new GarbeRelInterface.Stub.Proxy(binder);
            }
        }
        this.service = connected;
        try {
            connected.registerListener(this.listener);
        } catch (RemoteException err) {
            Log.i("garbeRelClient", "register fail");
            err.printStackTrace();
        }
        // The callback hears of the connection even when registering the listener threw
        // RemoteException.
        this.callback.onServiceConnect();
    }

    public void onServiceDisconnected(ComponentName name) {
        Log.i("garbeRelClient", "onServiceDisconnected");
        this.callback.onServiceDisconnect();
    }

    /**
     * Whether the service reported its tuner hardware (the USB DAB tuner) as connected; reset when
     * the service reports it gone.
     */
    public static final class ConnectionState {
        /**
         * volatile makes a write from one thread visible to reads on other threads without
         * locking.
         */
        public volatile boolean usbConnected;

        public void reset() {
            this.usbConnected = false;
        }
    }
}
