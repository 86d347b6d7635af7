/*
 * Defines the calls a client makes to a radio tuner service over Binder, with a Stub that unpacks
 * incoming transactions and a Proxy that packs outgoing ones. Both sides share transaction codes 1
 * to 24 and one parcel layout: interface token, an optional string, ints (booleans as 1 or 0),
 * then an optional binder. Only getCurrentMode and getMode return a value. Every other call sends
 * its arguments and gets back only an exception status.
 */
package garberel.pad;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Client side of the DAB/FM/AM tuner service (com.ex.garberel.pad, descriptor
 * com.ex.garberel.pad.IDABInterface), in the form AIDL generates. Answers come back through the
 * registered ServiceListener. Work modes: 1 AM, 2 FM, 3 DAB; play states: 3 playing, 6 scanning.
 */
public interface GarbeRelInterface extends IInterface {
    /**
     * Proxy writes this as the interface token and Stub checks it with enforceInterface, so both
     * ends must use the same string or every call is rejected.
     */
    String DESCRIPTOR = "com.ex.garberel.pad.IDABInterface";

    /**
     * One of the two methods whose reply carries an int after the exception status.
     */
    int getCurrentMode() throws RemoteException;

    int getMode() throws RemoteException;

    void changeMode(int mode) throws RemoteException;

    /** Plays the DAB service given as the JSON of a SimpleAudioProgramInfo. */
    void playProgram(String programJson) throws RemoteException;

    void pauseProgram() throws RemoteException;

    /** Tunes the FM or AM station given as the JSON of an FMAmProgram. */
    void setStringFlag(String programJson, boolean isAm) throws RemoteException;

    void scan() throws RemoteException;

    void cancelScan() throws RemoteException;

    void closeTA() throws RemoteException;

    /** Stops the running announcement. */
    void skipBack() throws RemoteException;

    /** Stops service following. */
    void rewind() throws RemoteException;

    /**
     * The arguments travel as three ints in this order, with flag sent as 1 or 0.
     */
    void fmScan(int type, int freq, boolean flag) throws RemoteException;

    void amScan(int type, int freq, boolean flag) throws RemoteException;

    void fmScanWithPty(int pty) throws RemoteException;

    /**
     * All four arguments go as ints, with isFm last as 1 or 0.
     */
    void setFreqRangeAndStep(int start, int end, int step, boolean isFm) throws RemoteException;

    void openAf(boolean open) throws RemoteException;

    void openFmTa(boolean open) throws RemoteException;

    void setFmAfParam(String param) throws RemoteException;

    void fmFilterWeakSignal(boolean filter) throws RemoteException;

    void setAnnouncement(int flags) throws RemoteException;

    void getProgramListData() throws RemoteException;

    void getServiceVersion() throws RemoteException;

    /**
     * The listener's binder crosses the process, not the object; the service receives a
     * ServiceListener rebuilt by Stub.asListener.
     */
    void registerListener(ServiceListener listener) throws RemoteException;

    void closeDabService(ServiceListener listener) throws RemoteException;

    /**
     * Server side: a service subclasses Stub and implements the interface methods, and onTransact
     * turns each incoming code into one of those calls.
     */
    abstract class Stub extends Binder implements GarbeRelInterface {
        public static final int NO_FLAGS = 0;

        /**
         * Stub and Proxy both use these codes. A code's number and the parcel layout it implies
         * must change on both sides together. CLOSE_DAB_SERVICE is the highest code and bounds the
         * range check in onTransact.
         */
        private static final int GET_CURRENT_MODE = 1, GET_MODE = 2, CHANGE_MODE = 3, PLAY_PROGRAM = 4,
                PAUSE_PROGRAM = 5, SET_STRING_FLAG = 6, SCAN = 7, CANCEL_SCAN = 8, CLOSE_TA = 9, SKIP_BACK = 10,
                REWIND = 11, FM_SCAN = 12, AM_SCAN = 13, FM_SCAN_WITH_PTY = 14, SET_FREQ_RANGE_AND_STEP = 15,
                OPEN_AF = 16, OPEN_FM_TA = 17, SET_FM_AF_PARAM = 18, FM_FILTER_WEAK_SIGNAL = 19,
                SET_ANNOUNCEMENT = 20, GET_PROGRAM_LIST_DATA = 21, GET_SERVICE_VERSION = 22,
                REGISTER_LISTENER = 23, CLOSE_DAB_SERVICE = 24;

        /**
         * attachInterface makes queryLocalInterface(DESCRIPTOR) on this binder return the stub
         * itself, so a caller in the same process can use it directly.
         */
        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // The framework's descriptor query is answered before the token check, because such a
            // transaction carries no interface token.
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            // Codes outside 1 to 24 go to Binder's own handling, which covers framework codes and
            // returns false for the rest.
            if (code < GET_CURRENT_MODE || code > CLOSE_DAB_SERVICE) {
                return super.onTransact(code, data, reply, flags);
            }
            // Throws SecurityException if the caller's token is not DESCRIPTOR, before any
            // argument is read.
            data.enforceInterface(DESCRIPTOR);
            // Holds the answer of the two getters; for other codes it stays 0 and is never
            // written.
            int result = 0;
            switch (code) {
                case GET_CURRENT_MODE: result = getCurrentMode(); break;
                case GET_MODE: result = getMode(); break;
                case CHANGE_MODE: changeMode(data.readInt()); break;
                case PLAY_PROGRAM: playProgram(data.readString()); break;
                case PAUSE_PROGRAM: pauseProgram(); break;
                // The string is read before the int because Proxy.call writes text before ints;
                // reversing either side misaligns the parcel.
                case SET_STRING_FLAG: setStringFlag(data.readString(), data.readInt() != 0); break;
                case SCAN: scan(); break;
                case CANCEL_SCAN: cancelScan(); break;
                case CLOSE_TA: closeTA(); break;
                case SKIP_BACK: skipBack(); break;
                case REWIND: rewind(); break;
                // Reads ints in the order Proxy writes them: type, freq, then the flag, where any
                // nonzero value means true.
                case FM_SCAN: fmScan(data.readInt(), data.readInt(), data.readInt() != 0); break;
                case AM_SCAN: amScan(data.readInt(), data.readInt(), data.readInt() != 0); break;
                case FM_SCAN_WITH_PTY: fmScanWithPty(data.readInt()); break;
                case SET_FREQ_RANGE_AND_STEP:
                    setFreqRangeAndStep(data.readInt(), data.readInt(), data.readInt(), data.readInt() != 0);
                    break;
                case OPEN_AF: openAf(data.readInt() != 0); break;
                case OPEN_FM_TA: openFmTa(data.readInt() != 0); break;
                case SET_FM_AF_PARAM: setFmAfParam(data.readString()); break;
                case FM_FILTER_WEAK_SIGNAL: fmFilterWeakSignal(data.readInt() != 0); break;
                case SET_ANNOUNCEMENT: setAnnouncement(data.readInt()); break;
                case GET_PROGRAM_LIST_DATA: getProgramListData(); break;
                case GET_SERVICE_VERSION: getServiceVersion(); break;
                // The listener arrives as a strong binder, and asListener turns it back into a
                // ServiceListener.
                case REGISTER_LISTENER: registerListener(asListener(data.readStrongBinder())); break;
                // Reached only for CLOSE_DAB_SERVICE, since the range check above has already sent
                // every code outside 1 to 24 elsewhere.
                default: closeDabService(asListener(data.readStrongBinder())); break;
            }
            // The status goes first; Proxy.call's readException reads it and rethrows a remote
            // exception before any result is read.
            reply.writeNoException();
            // Only the two getters append their int, matching the codes for which Proxy reads one.
            if (code == GET_CURRENT_MODE || code == GET_MODE) {
                reply.writeInt(result);
            }
            return true;
        }

        /**
         * Gives null for a null binder and the local object for a listener in this process.
         * Otherwise it gives a lambda whose single method returns the raw binder.
         */
        private static ServiceListener asListener(IBinder binder) {
            // Looks up the binder under the listener descriptor; only an object registered there
            // as a ServiceListener is returned as itself.
            IInterface local = binder == null ? null : binder.queryLocalInterface("com.ex.garberel.pad.IServiceListener");
            // A listener in another process has no local interface; its binder is called directly.
            return local instanceof ServiceListener ? (ServiceListener) local : binder == null ? null : () -> binder;
        }

        /**
         * Client side: wraps a remote IBinder and turns each interface method into one blocking
         * transaction through call().
         */
        public static class Proxy implements GarbeRelInterface {
            private final IBinder mRemote;

            public Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.mRemote;
            }

            /** Sends code with the given int, String and binder arguments, in that order; returns the int answer. */
            private int call(int code, int[] ints, String text, IBinder binder) throws RemoteException {
                // Both parcels come from the pool and are recycled in finally, whether the call
                // succeeds or throws.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // Written first; Stub's enforceInterface checks it.
                    data.writeInterfaceToken(DESCRIPTOR);
                    // For the three string codes the string is written even when null, so Stub's
                    // readString always finds its slot. For other codes a null text writes
                    // nothing. Example: playProgram(null) still writes a null string after the
                    // token.
                    if (text != null || code == PLAY_PROGRAM || code == SET_STRING_FLAG || code == SET_FM_AF_PARAM) {
                        data.writeString(text);
                    }
                    // Ints follow the string, in argument order, and Stub reads them in the same
                    // order.
                    for (int value : ints) {
                        data.writeInt(value);
                    }
                    // Only the two listener codes carry a binder, written last. A null listener
                    // writes a null binder, which asListener turns into null.
                    if (code == REGISTER_LISTENER || code == CLOSE_DAB_SERVICE) {
                        data.writeStrongBinder(binder);
                    }
                    // Flags 0 makes this a two-way call that blocks until the service replies.
                    this.mRemote.transact(code, data, reply, 0);
                    // Rethrows any exception the Stub recorded as status, so a remote failure
                    // appears here as an exception.
                    reply.readException();
                    // One int is read for the two getters. Every other call returns 0, which the
                    // void methods discard.
                    return code == GET_CURRENT_MODE || code == GET_MODE ? reply.readInt() : 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Shortcut for calls with only int arguments; call(code) with none sends just the
             * token.
             */
            private int call(int code, int... ints) throws RemoteException {
                return call(code, ints, null, null);
            }

            /**
             * Booleans are sent as 1 or 0, matching Stub's nonzero test.
             */
            private static int flag(boolean value) {
                return value ? 1 : 0;
            }

            @Override public int getCurrentMode() throws RemoteException { return call(GET_CURRENT_MODE); }
            @Override public int getMode() throws RemoteException { return call(GET_MODE); }
            @Override public void changeMode(int mode) throws RemoteException { call(CHANGE_MODE, mode); }
            /**
             * new int[0] selects the full overload so the string can be passed; the parcel holds
             * the token, then the JSON string.
             */
            @Override public void playProgram(String programJson) throws RemoteException { call(PLAY_PROGRAM, new int[0], programJson, null); }
            @Override public void pauseProgram() throws RemoteException { call(PAUSE_PROGRAM); }
            /**
             * Example: setStringFlag(json, true) writes the token, json, then 1. Stub reads the
             * string, then the int, and gets isAm true.
             */
            @Override public void setStringFlag(String programJson, boolean isAm) throws RemoteException {
                call(SET_STRING_FLAG, new int[]{flag(isAm)}, programJson, null);
            }
            @Override public void scan() throws RemoteException { call(SCAN); }
            @Override public void cancelScan() throws RemoteException { call(CANCEL_SCAN); }
            @Override public void closeTA() throws RemoteException { call(CLOSE_TA); }
            @Override public void skipBack() throws RemoteException { call(SKIP_BACK); }
            @Override public void rewind() throws RemoteException { call(REWIND); }
            /**
             * Example: amScan(2, 999, false) sends the ints 2, 999 and 0 in that order.
             */
            @Override public void fmScan(int type, int freq, boolean flag) throws RemoteException { call(FM_SCAN, type, freq, flag(flag)); }
            @Override public void amScan(int type, int freq, boolean flag) throws RemoteException { call(AM_SCAN, type, freq, flag(flag)); }
            @Override public void fmScanWithPty(int pty) throws RemoteException { call(FM_SCAN_WITH_PTY, pty); }
            @Override public void setFreqRangeAndStep(int start, int end, int step, boolean isFm) throws RemoteException {
                call(SET_FREQ_RANGE_AND_STEP, start, end, step, flag(isFm));
            }
            @Override public void openAf(boolean open) throws RemoteException { call(OPEN_AF, flag(open)); }
            @Override public void openFmTa(boolean open) throws RemoteException { call(OPEN_FM_TA, flag(open)); }
            @Override public void setFmAfParam(String param) throws RemoteException { call(SET_FM_AF_PARAM, new int[0], param, null); }
            @Override public void fmFilterWeakSignal(boolean filter) throws RemoteException { call(FM_FILTER_WEAK_SIGNAL, flag(filter)); }
            @Override public void setAnnouncement(int flags) throws RemoteException { call(SET_ANNOUNCEMENT, flags); }
            @Override public void getProgramListData() throws RemoteException { call(GET_PROGRAM_LIST_DATA); }
            @Override public void getServiceVersion() throws RemoteException { call(GET_SERVICE_VERSION); }
            /**
             * Sends the listener's binder rather than the object; a null listener sends a null
             * binder.
             */
            @Override public void registerListener(ServiceListener listener) throws RemoteException {
                call(REGISTER_LISTENER, new int[0], null, listener == null ? null : listener.asBinder());
            }
            @Override public void closeDabService(ServiceListener listener) throws RemoteException {
                call(CLOSE_DAB_SERVICE, new int[0], null, listener == null ? null : listener.asBinder());
            }
        }
    }
}
