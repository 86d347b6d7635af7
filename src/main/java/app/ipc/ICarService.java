/*
 * Client proxy and server stub for a binder interface whose five calls travel as numbered
 * transactions tagged with DESCRIPTOR. Stub.asInterface gives the local object inside the same
 * process, or a Proxy otherwise. Proxy methods write the arguments into a Parcel, send it through
 * mRemote.transact and read the answer back. On the service side, Stub.onTransact reads the same
 * fields in the same order and calls the implementation, so writers and readers must stay in step
 * field by field.
 */
package app.ipc;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Client side of the car's data service (binder "car"), in the form AIDL generates. The Bundle of
 * syncRequest and request is inout: the service writes its answer into it.
 */
public interface ICarService extends IInterface {
    /**
     * Written first into every request and checked by enforceInterface in onTransact, so client
     * and service must carry the identical string or the service rejects the call.
     */
    String DESCRIPTOR = "android.car.server.ICarService";

    int syncRequest(String what, int arg1, int arg2, String key, Bundle b, int flag) throws RemoteException;

    void onewayRequest(String what, int arg1, int arg2, String key, Bundle b, int flag) throws RemoteException;

    int request(int what, int arg1, Bundle b) throws RemoteException;

    boolean registerCallback(Bundle b, ICarCallback callback) throws RemoteException;

    boolean unregisterCallback(ICarCallback callback) throws RemoteException;

    abstract class Stub extends Binder implements ICarService {
        /**
         * The codes run consecutively from FIRST_CALL_TRANSACTION, and the range check in
         * onTransact relies on that, so a new call must extend this run and both sides must agree
         * on every number.
         */
        static final int TRANSACTION_syncRequest = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_onewayRequest = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_request = IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_registerCallback = IBinder.FIRST_CALL_TRANSACTION + 3;
        static final int TRANSACTION_unregisterCallback = IBinder.FIRST_CALL_TRANSACTION + 4;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder, the object itself when it lives in this process, and
         * otherwise a new Proxy that sends each call across the binder.
         */
        public static ICarService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof ICarService) {
                return (ICarService) iin;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            // Codes outside the five calls go to Binder's own handling, which also limits the
            // default branch below to unregisterCallback.
            if (code < TRANSACTION_syncRequest || code > TRANSACTION_unregisterCallback) {
                return super.onTransact(code, data, reply, flags);
            }
            data.enforceInterface(DESCRIPTOR);
            switch (code) {
                case TRANSACTION_syncRequest:
                case TRANSACTION_onewayRequest: {
                    // Fields are read in the order Proxy.call writes them: what, arg1, arg2, key,
                    // a presence int with the Bundle, then flag.
                    String what = data.readString();
                    int arg1 = data.readInt();
                    int arg2 = data.readInt();
                    String key = data.readString();
                    Bundle b = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
                    int flag = data.readInt();
                    // A oneway caller waits for no reply, so nothing is written back once the
                    // implementation returns.
                    if (code == TRANSACTION_onewayRequest) {
                        onewayRequest(what, arg1, arg2, key, b, flag);
                        return true;
                    }
                    int result = syncRequest(what, arg1, arg2, key, b, flag);
                    reply.writeNoException();
                    reply.writeInt(result);
                    // The Bundle goes back after the result so that anything the implementation
                    // put into it reaches the caller through readBundleInto.
                    writeBundle(reply, b);
                    return true;
                }
                case TRANSACTION_request: {
                    int what = data.readInt();
                    int arg1 = data.readInt();
                    Bundle b = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
                    int result = request(what, arg1, b);
                    reply.writeNoException();
                    reply.writeInt(result);
                    writeBundle(reply, b);
                    return true;
                }
                case TRANSACTION_registerCallback: {
                    // A Bundle comes before the callback binder only for registration, matching
                    // the write order in callbackCall.
                    Bundle b = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
                    boolean result = registerCallback(b, ICarCallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    reply.writeInt(result ? 1 : 0);
                    return true;
                }
                // Only TRANSACTION_unregisterCallback gets here, and it carries just the callback
                // binder.
                default: {
                    boolean result = unregisterCallback(ICarCallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    reply.writeInt(result ? 1 : 0);
                    return true;
                }
            }
        }

        /**
         * Writes 0 for a null Bundle, or 1 followed by the Bundle; each reader checks this int
         * first, so a null survives the trip.
         */
        static void writeBundle(Parcel p, Bundle b) {
            if (b == null) {
                p.writeInt(0);
            } else {
                p.writeInt(1);
                b.writeToParcel(p, 0);
            }
        }

        public static class Proxy implements ICarService {
            private final IBinder mRemote;

            public Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.mRemote;
            }

            /**
             * Shared by syncRequest and onewayRequest, which send the same fields and differ only
             * in their code and in how the reply is handled.
             */
            private int call(int code, String what, int arg1, int arg2, String key, Bundle b, int flag) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(what);
                    data.writeInt(arg1);
                    data.writeInt(arg2);
                    data.writeString(key);
                    writeBundle(data, b);
                    data.writeInt(flag);
                    // With FLAG_ONEWAY and no reply parcel, transact returns without waiting for
                    // the service, so the 0 returned says nothing about the outcome and b is left
                    // unchanged.
                    if (code == TRANSACTION_onewayRequest) {
                        this.mRemote.transact(code, data, null, IBinder.FLAG_ONEWAY);
                        return 0;
                    }
                    this.mRemote.transact(code, data, reply, 0);
                    // Rethrows any exception the service reported, before the result is read.
                    reply.readException();
                    int result = reply.readInt();
                    readBundleInto(reply, b);
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * If the presence int is set and the caller passed a Bundle, its contents are replaced
             * by the service's copy: a caller's {a=1} answered with {b=2} ends as {b=2} alone.
             * With a null b the returned Bundle stays unread, and nothing follows it in the reply.
             */
            private static void readBundleInto(Parcel reply, Bundle b) {
                if (reply.readInt() != 0 && b != null) {
                    b.clear();
                    b.putAll(Bundle.CREATOR.createFromParcel(reply));
                }
            }

            @Override
            public int syncRequest(String what, int arg1, int arg2, String key, Bundle b, int flag) throws RemoteException {
                return call(TRANSACTION_syncRequest, what, arg1, arg2, key, b, flag);
            }

            @Override
            public void onewayRequest(String what, int arg1, int arg2, String key, Bundle b, int flag) throws RemoteException {
                call(TRANSACTION_onewayRequest, what, arg1, arg2, key, b, flag);
            }

            @Override
            public int request(int what, int arg1, Bundle b) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(what);
                    data.writeInt(arg1);
                    writeBundle(data, b);
                    // Same steps as call for a synchronous request, but with an int what and no
                    // arg2, key or flag, matching the TRANSACTION_request reader in onTransact.
                    this.mRemote.transact(TRANSACTION_request, data, reply, 0);
                    reply.readException();
                    int result = reply.readInt();
                    readBundleInto(reply, b);
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            private boolean callbackCall(int code, Bundle b, ICarCallback callback) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (code == TRANSACTION_registerCallback) {
                        writeBundle(data, b);
                    }
                    // A null callback is sent as a null binder.
                    data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    this.mRemote.transact(code, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean registerCallback(Bundle b, ICarCallback callback) throws RemoteException {
                return callbackCall(TRANSACTION_registerCallback, b, callback);
            }

            @Override
            public boolean unregisterCallback(ICarCallback callback) throws RemoteException {
                // The null Bundle is never written, because callbackCall writes one only for
                // registration.
                return callbackCall(TRANSACTION_unregisterCallback, null, callback);
            }
        }
    }
}
