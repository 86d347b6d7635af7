/*
 * Defines a Binder callback with four calls. Stub receives transactions in the process that
 * implements the callback and unpacks the arguments in the order Proxy writes them. Proxy runs on
 * the calling side and packs the arguments into Parcels. asInterface chooses between the local
 * object and a Proxy. The oneway call is sent with FLAG_ONEWAY and gets no reply. The other three
 * wait for one, and two of those return an int.
 */
package app.ipc;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Callback interface the car's data service calls back on, in the form AIDL generates.
 */
public interface ICarCallback extends IInterface {
    /**
     * Both sides write and check this token. enforceInterface rejects a transaction whose token
     * differs.
     */
    String DESCRIPTOR = "android.car.server.ICarCallback";

    void onCarCallback(int what, int arg1, Bundle param) throws RemoteException;

    void onCarCallbackOneway(String what, int arg1, int arg2, String key, Bundle b, int requestFlag) throws RemoteException;

    int onCarGetClientData(int what, int repeatCount, Bundle key) throws RemoteException;

    int onCarCallbackSync(String what, int arg1, int arg2, String key, Bundle b, int requestFlag) throws RemoteException;

    abstract class Stub extends Binder implements ICarCallback {
        /**
         * The four codes follow one another, so onTransact can tell its own calls apart with one
         * range check.
         */
        static final int TRANSACTION_onCarCallback = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_onCarCallbackOneway = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_onCarGetClientData = IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_onCarCallbackSync = IBinder.FIRST_CALL_TRANSACTION + 3;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * In the same process, queryLocalInterface returns the Stub itself, so calls skip
         * parceling. Otherwise the binder is wrapped in a Proxy.
         */
        public static ICarCallback asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof ICarCallback) {
                return (ICarCallback) iin;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Answers the framework's descriptor query by sending back the descriptor.
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            // Codes outside this interface's four fall through to Binder's default handling.
            if (code < TRANSACTION_onCarCallback || code > TRANSACTION_onCarCallbackSync) {
                return super.onTransact(code, data, reply, flags);
            }
            data.enforceInterface(DESCRIPTOR);
            // These two calls share one layout: int what, int arg1, then an optional Bundle.
            if (code == TRANSACTION_onCarCallback || code == TRANSACTION_onCarGetClientData) {
                int what = data.readInt();
                int arg1 = data.readInt();
                // An int flag comes first: a nonzero flag means a Bundle follows, and zero gives
                // null.
                Bundle b = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
                if (code == TRANSACTION_onCarCallback) {
                    onCarCallback(what, arg1, b);
                    // writeNoException lets the caller's readException pass before it reads any
                    // result.
                    reply.writeNoException();
                } else {
                    int result = onCarGetClientData(what, arg1, b);
                    reply.writeNoException();
                    reply.writeInt(result);
                }
                return true;
            }
            // The two string-based calls share one layout: what, arg1, arg2, key, an optional
            // Bundle, then requestFlag. This matches the order in the second Proxy.call.
            String what = data.readString();
            int arg1 = data.readInt();
            int arg2 = data.readInt();
            String key = data.readString();
            Bundle b = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
            int requestFlag = data.readInt();
            // The oneway call writes nothing to the reply, and the Proxy sends it with no reply
            // Parcel.
            if (code == TRANSACTION_onCarCallbackOneway) {
                onCarCallbackOneway(what, arg1, arg2, key, b, requestFlag);
            } else {
                int result = onCarCallbackSync(what, arg1, arg2, key, b, requestFlag);
                reply.writeNoException();
                reply.writeInt(result);
            }
            return true;
        }

        public static class Proxy implements ICarCallback {
            private final IBinder mRemote;

            public Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.mRemote;
            }

            /**
             * Packs what, arg1 and the Bundle in the order onTransact reads them. Only
             * onCarGetClientData reads an int back; onCarCallback returns 0.
             */
            private int call(int code, int what, int arg1, Bundle b) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(what);
                    data.writeInt(arg1);
                    ICarService.Stub.writeBundle(data, b);
                    this.mRemote.transact(code, data, reply, 0);
                    // Rethrows an exception the remote side wrote into the reply.
                    reply.readException();
                    return code == TRANSACTION_onCarGetClientData ? reply.readInt() : 0;
                } finally {
                    // Both Parcels are recycled in finally, even when transact or readException
                    // throws.
                    reply.recycle();
                    data.recycle();
                }
            }

            private int call(int code, String what, int arg1, int arg2, String key, Bundle b, int requestFlag) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(what);
                    data.writeInt(arg1);
                    data.writeInt(arg2);
                    data.writeString(key);
                    ICarService.Stub.writeBundle(data, b);
                    data.writeInt(requestFlag);
                    if (code == TRANSACTION_onCarCallbackOneway) {
                        // Returns 0 as soon as the data is sent. No result and no remote exception
                        // come back.
                        this.mRemote.transact(code, data, null, IBinder.FLAG_ONEWAY);
                        return 0;
                    }
                    this.mRemote.transact(code, data, reply, 0);
                    reply.readException();
                    // For onCarCallbackSync, the int the remote implementation returned.
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onCarCallback(int what, int arg1, Bundle param) throws RemoteException {
                call(TRANSACTION_onCarCallback, what, arg1, param);
            }

            @Override
            public void onCarCallbackOneway(String what, int arg1, int arg2, String key, Bundle b, int requestFlag) throws RemoteException {
                call(TRANSACTION_onCarCallbackOneway, what, arg1, arg2, key, b, requestFlag);
            }

            @Override
            public int onCarGetClientData(int what, int repeatCount, Bundle key) throws RemoteException {
                // repeatCount travels in the arg1 position and reaches the other side's
                // onCarGetClientData as its second argument.
                return call(TRANSACTION_onCarGetClientData, what, repeatCount, key);
            }

            @Override
            public int onCarCallbackSync(String what, int arg1, int arg2, String key, Bundle b, int requestFlag) throws RemoteException {
                return call(TRANSACTION_onCarCallbackSync, what, arg1, arg2, key, b, requestFlag);
            }
        }
    }
}
