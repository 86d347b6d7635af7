/*
 * Receives callbacks from a remote service over Binder and forwards each one to the client's
 * ProgramListener. The nested Stub handles an incoming transaction by its code. It checks the
 * interface token and reads the arguments from the Parcel in a fixed order. It turns JSON strings
 * into program objects with Gson and base64 text into a Bitmap, then calls the matching method on
 * listener.client.callback. The Stub relies on being an instance of ServiceListenerImpl, whose
 * client field supplies both the callback and, on a USB disconnect, the connection state that gets
 * reset. Each handled code replies with an empty exception header, so the caller's readException
 * sees success.
 */
package garberel.pad;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import app.dab.listener.ProgramListener;

import com.ex.dabclient.pad.FMAmProgram;
import com.ex.dabclient.pad.AudioProgramListTypeToken1;
import com.ex.dabclient.pad.AudioProgramListTypeToken2;
import com.ex.dabclient.pad.AudioProgramListTypeToken3;
import com.ex.dabclient.pad.FmAmProgramListTypeToken1;
import com.ex.dabclient.pad.FmAmProgramListTypeToken2;
import com.ex.dabclient.pad.SimpleAudioProgramInfo;
import com.ex.dabclient.pad.ServiceListenerImpl;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.Gson;
import app.gradienttext.StringBuilderFactory;
/**
 * Declares no methods of its own; all incoming calls are dispatched by Stub.onTransact.
 */
public interface ServiceListener extends IInterface {

    /**
     * Abstract Binder base that has to be extended by ServiceListenerImpl. Every branch that uses
     * the listener casts this to that type, so any other subclass fails with a ClassCastException
     * on those codes.
     */
    abstract class Stub extends Binder implements ServiceListener {
        /**
         * Interface token that enforceInterface checks in each case and that is returned for
         * INTERFACE_TRANSACTION. The sending side must write the same string, or enforceInterface
         * rejects the call with a SecurityException.
         */
        private static final String DESCRIPTOR = "com.ex.garberel.pad.IServiceListener";

        // The listener calls are handled directly here on the client's listener implementation.
        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // INTERFACE_TRANSACTION skips the switch and falls through to the end, where the
            // descriptor is written as the reply; every other code is dispatched below.
            if (code != IBinder.INTERFACE_TRANSACTION) {
                switch (code) {
                    // Code 1 reads progress and then total, two ints in that order. If the sender
                    // wrote them in the other order, the values passed to updateScanProgress would
                    // be silently swapped.
                    case 1: {
                        data.enforceInterface(DESCRIPTOR);
                        int progress = data.readInt();
                        int total = data.readInt();
                        ServiceListenerImpl listener = (ServiceListenerImpl) this;
                        Log.i("garbeRelClient", "client updateScanProgress:" + progress);
                        listener.client.callback.updateScanProgress(progress, total);
                        // writeNoException writes the empty exception header that the caller reads
                        // first; no other reply data follows for any handled code.
                        reply.writeNoException();
                        return true;
                    }
                    // Code 2 carries the full program list as one JSON string, and only its length
                    // is logged before parsing.
                    case 2: {
                        data.enforceInterface(DESCRIPTOR);
                        String json = data.readString();
                        ServiceListenerImpl listener = (ServiceListenerImpl) this;
                        Log.i("garbeRelClient",
                                StringBuilderFactory.create("client updateProgramList:").append(json.length()).toString());
                        // The Type from AudioProgramListTypeToken1 is what tells Gson.fromJson which element type
                        // to build. Each list-valued code uses its own list TypeToken class for
                        // this.
                        List<SimpleAudioProgramInfo> programs =
                                (List<SimpleAudioProgramInfo>) new Gson().fromJson(json, new AudioProgramListTypeToken1(listener).getType());
                        // Each parsed entry is logged field by field, then the whole list is
                        // passed on unchanged.
                        for (SimpleAudioProgramInfo info : programs) {
                            Log.i("garbeRelClient",
                                    StringBuilderFactory.create("detail:").append(info.mFreq).append(", subch:")
                                    .append(info.mSubChannelId).append(", sid:").append(info.mSID)
                                    .append(", bitrate:").append(info.mBitrate).append(", ").append(info.mLabel)
                                    .append(", eid:").append(info.mEID).append(",ecc:").append(info.mEcc)
                                    .append(",isDabPlus:").append(info.isDabPlus).toString());
                        }
                        listener.client.callback.updateProgramList(programs);
                        reply.writeNoException();
                        return true;
                    }
                    // Code 3 is decoded the same way as code 2 but goes to updateProgramOtherList.
                    // It logs the list size after parsing instead of the JSON length before it.
                    case 3: {
                        data.enforceInterface(DESCRIPTOR);
                        String json = data.readString();
                        ServiceListenerImpl listener = (ServiceListenerImpl) this;
                        List<SimpleAudioProgramInfo> programs =
                                (List<SimpleAudioProgramInfo>) new Gson().fromJson(json, new AudioProgramListTypeToken2(listener).getType());
                        Log.i("garbeRelClient",
                                StringBuilderFactory.create("client update other data:").append(programs.size()).toString());
                        for (SimpleAudioProgramInfo info : programs) {
                            Log.i("garbeRelClient",
                                    StringBuilderFactory.create("other detail:").append(info.mFreq).append(", subch:")
                                    .append(info.mSubChannelId).append(", sid:").append(info.mSID)
                                    .append(", bitrate:").append(info.mBitrate).append(", ").append(info.mLabel)
                                    .append(", eid:").append(info.mEID).append(",ecc:").append(info.mEcc)
                                    .append(",isDabPlus:").append(info.isDabPlus).toString());
                        }
                        listener.client.callback.updateProgramOtherList(programs);
                        reply.writeNoException();
                        return true;
                    }
                    // Code 4 reads the JSON string before the int. The int goes with the list as
                    // the second argument of updateProgramListWithLogo.
                    case 4: {
                        data.enforceInterface(DESCRIPTOR);
                        String json = data.readString();
                        int value = data.readInt();
                        ServiceListenerImpl listener = (ServiceListenerImpl) this;
                        List<SimpleAudioProgramInfo> programs =
                                (List<SimpleAudioProgramInfo>) new Gson().fromJson(json, new AudioProgramListTypeToken3(listener).getType());
                        Log.i("garbeRelClient", "client updateProgramListWithLogo:" + value);
                        for (SimpleAudioProgramInfo info : programs) {
                            Log.i("garbeRelClient",
                                    StringBuilderFactory.create("with logo detail:").append(info.mFreq).append(", subch:")
                                    .append(info.mSubChannelId).append(", sid:").append(info.mSID)
                                    .append(", bitrate:").append(info.mBitrate).append(", ").append(info.mLabel)
                                    .append(", eid:").append(info.mEID).append(",ecc:").append(info.mEcc)
                                    .append(",isDabPlus:").append(info.isDabPlus).toString());
                        }
                        listener.client.callback.updateProgramListWithLogo(programs, value);
                        reply.writeNoException();
                        return true;
                    }
                    // Code 5 forwards the play state int as it is; no range is checked here.
                    case 5: {
                        data.enforceInterface(DESCRIPTOR);
                        int state = data.readInt();
                        ServiceListenerImpl listener = (ServiceListenerImpl) this;
                        Log.i("garbeRelClient", "client update play state:" + state);
                        listener.client.callback.updatePlayState(state);
                        reply.writeNoException();
                        return true;
                    }
                    // Code 6 decodes a single program object, not a list, so the class literal is
                    // enough for Gson and no TypeToken is needed.
                    case 6: {
                        data.enforceInterface(DESCRIPTOR);
                        String json = data.readString();
                        ServiceListenerImpl listener = (ServiceListenerImpl) this;
                        Log.i("garbeRelClient", "client updateCurrentData:" + json);
                        // Gson returns null for a null JSON string, and in that case
                        // updateCurrentProgram receives null.
                        SimpleAudioProgramInfo info = new Gson().fromJson(json, SimpleAudioProgramInfo.class);
                        listener.client.callback.updateCurrentProgram(info);
                        reply.writeNoException();
                        return true;
                    }
                    case 7: {
                        data.enforceInterface(DESCRIPTOR);
                        int signal = data.readInt();
                        ServiceListenerImpl listener = (ServiceListenerImpl) this;
                        Log.i("garbeRelClient", "client updateSignal:" + signal);
                        listener.client.callback.updateSignal(signal);
                        reply.writeNoException();
                        return true;
                    }
                    // Code 8 passes the dls text through without parsing.
                    case 8: {
                        data.enforceInterface(DESCRIPTOR);
                        String dls = data.readString();
                        ServiceListenerImpl listener = (ServiceListenerImpl) this;
                        Log.i("garbeRelClient", "dls:" + dls);
                        listener.client.callback.updateDls(dls);
                        reply.writeNoException();
                        return true;
                    }
                    // Codes 9 and 10 carry no arguments; only the interface token is read.
                    case 9: {
                        data.enforceInterface(DESCRIPTOR);
                        ServiceListenerImpl listener = (ServiceListenerImpl) this;
                        Log.i("garbeRelClient", "usb connect");
                        listener.client.callback.usbConnected();
                        reply.writeNoException();
                        return true;
                    }
                    case 10: {
                        data.enforceInterface(DESCRIPTOR);
                        ServiceListenerImpl listener = (ServiceListenerImpl) this;
                        Log.i("garbeRelClient", "usb disconnect");
                        // The connection state is reset before usbDisconnected runs, so the
                        // callback already sees the cleared state.
                        listener.client.connectionState.reset();
                        listener.client.callback.usbDisconnected();
                        reply.writeNoException();
                        return true;
                    }
                    case 11: {
                        data.enforceInterface(DESCRIPTOR);
                        data.readString();
                        reply.writeNoException();
                        return true;
                    }
                    // Code 12 carries a slideshow image as base64 text. A null or empty string is
                    // acknowledged without calling updateSlideShow at all.
                    case 12: {
                        data.enforceInterface(DESCRIPTOR);
                        String base64 = data.readString();
                        ServiceListenerImpl listener = (ServiceListenerImpl) this;
                        if (!TextUtils.isEmpty(base64)) {
                            Log.i("garbeRelClient", "slideshow" + base64);
                            ProgramListener callback = listener.client.callback;
                            Bitmap bitmap;
                            if (TextUtils.isEmpty(base64)) {
                                Log.i("garbeRelClient", "base64 text is empty");
                                bitmap = null;
                            } else {
                                // Flag 0 is Base64.DEFAULT. BitmapFactory.decodeByteArray returns
                                // null when the bytes are not a decodable image, and that null is
                                // then passed to updateSlideShow.
                                byte[] bytes = Base64.decode(base64, 0);
                                bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                            }
                            callback.updateSlideShow(bitmap);
                        }
                        reply.writeNoException();
                        return true;
                    }
                    // Booleans arrive as ints. Any nonzero value reads as true, which matches the
                    // usual AIDL encoding of 1 for true and 0 for false.
                    case 13: {
                        data.enforceInterface(DESCRIPTOR);
                        boolean updateEnableServiceLink = data.readInt() != 0;
                        ServiceListenerImpl listener = (ServiceListenerImpl) this;
                        Log.i("garbeRelClient", "client updateEnableServiceLink:" + updateEnableServiceLink);
                        listener.client.callback.updateServiceLink(updateEnableServiceLink);
                        reply.writeNoException();
                        return true;
                    }
                    // Code 14 reads the flag int before the string, and passes the pair to
                    // updateServiceFollowing in that order.
                    case 14: {
                        data.enforceInterface(DESCRIPTOR);
                        boolean updateServiceFollow = data.readInt() != 0;
                        String value = data.readString();
                        ServiceListenerImpl listener = (ServiceListenerImpl) this;
                        Log.i("garbeRelClient", "client updateServiceFollowing:" + updateServiceFollow + "," + value);
                        listener.client.callback.updateServiceFollowing(updateServiceFollow, value);
                        reply.writeNoException();
                        return true;
                    }
                    // Code 15 keeps the announcement value as a plain int. By contrast, code 16
                    // turns its first int into a boolean.
                    case 15: {
                        data.enforceInterface(DESCRIPTOR);
                        int announcement = data.readInt();
                        ServiceListenerImpl listener = (ServiceListenerImpl) this;
                        Log.i("garbeRelClient", "client updateEnableAnnouncement:" + announcement);
                        listener.client.callback.updateAnnouncementFlag(announcement);
                        reply.writeNoException();
                        return true;
                    }
                    // Code 16 reads a boolean flag first and then an announcement type int.
                    case 16: {
                        data.enforceInterface(DESCRIPTOR);
                        boolean updateAnnouncement = data.readInt() != 0;
                        int type = data.readInt();
                        ServiceListenerImpl listener = (ServiceListenerImpl) this;
                        Log.i("garbeRelClient", "client updateAnnouncement:" + updateAnnouncement + "," + type);
                        listener.client.callback.updateAnnouncement(updateAnnouncement, type);
                        reply.writeNoException();
                        return true;
                    }
                    // Code 17 logs the whole JSON text, unlike codes 2 to 4, which log each entry.
                    case 17: {
                        data.enforceInterface(DESCRIPTOR);
                        String json = data.readString();
                        ServiceListenerImpl listener = (ServiceListenerImpl) this;
                        Log.i("garbeRelClient", "client updateFmProgramList:" + json);
                        // FM and AM lists use raw List types. Their element type comes only from
                        // the FmAmProgramListTypeToken1 and $1$5 Types.
                        List programs = (List) new Gson().fromJson(json, new FmAmProgramListTypeToken1(listener).getType());
                        listener.client.callback.processFmProgramList(programs);
                        reply.writeNoException();
                        return true;
                    }
                    // Code 18 mirrors code 17, but uses the second FM/AM token and
                    // processAmProgramList.
                    case 18: {
                        data.enforceInterface(DESCRIPTOR);
                        String json = data.readString();
                        ServiceListenerImpl listener = (ServiceListenerImpl) this;
                        Log.i("garbeRelClient", "client updateAmProgramList:" + json);
                        List programs = (List) new Gson().fromJson(json, new FmAmProgramListTypeToken2(listener).getType());
                        listener.client.callback.processAmProgramList(programs);
                        reply.writeNoException();
                        return true;
                    }
                    // Code 19 forwards the radio text without parsing.
                    case 19: {
                        data.enforceInterface(DESCRIPTOR);
                        String radioText = data.readString();
                        ServiceListenerImpl listener = (ServiceListenerImpl) this;
                        Log.i("garbeRelClient", "client updateFmProgram rt:" + radioText);
                        listener.client.callback.processFmProgramRt(radioText);
                        reply.writeNoException();
                        return true;
                    }
                    // Code 20 reads a JSON program and then two flag ints, isAf before isAm. The
                    // JSON is decoded into FMAmProgram directly by class.
                    case 20: {
                        data.enforceInterface(DESCRIPTOR);
                        String readString = data.readString();
                        boolean isAf = data.readInt() != 0;
                        boolean isAm = data.readInt() != 0;
                        ServiceListenerImpl listener = (ServiceListenerImpl) this;
                        Log.i("garbeRelClient",
                                "client updateCurrentFmAmData:" + readString + "; isAf:" + isAf + "; isAm:" + isAm);
                        FMAmProgram program = new Gson().fromJson(readString, FMAmProgram.class);
                        listener.client.callback.updateCurrentFmAmData(program, isAf, isAm);
                        reply.writeNoException();
                        return true;
                    }
                    // Codes 21 to 23 each read one boolean and forward it. Code 23 is logged as
                    // eon but delivered to updateRunningState.
                    case 21: {
                        data.enforceInterface(DESCRIPTOR);
                        boolean enable = data.readInt() != 0;
                        ServiceListenerImpl listener = (ServiceListenerImpl) this;
                        Log.i("garbeRelClient", "client update fm ta enable:" + enable);
                        listener.client.callback.updateFmTaSwitchState(enable);
                        reply.writeNoException();
                        return true;
                    }
                    case 22: {
                        data.enforceInterface(DESCRIPTOR);
                        boolean enable = data.readInt() != 0;
                        ServiceListenerImpl listener = (ServiceListenerImpl) this;
                        Log.i("garbeRelClient", "client update fm af enable:" + enable);
                        listener.client.callback.updateFmAfSwitchState(enable);
                        reply.writeNoException();
                        return true;
                    }
                    case 23: {
                        data.enforceInterface(DESCRIPTOR);
                        boolean enable = data.readInt() != 0;
                        ServiceListenerImpl listener = (ServiceListenerImpl) this;
                        Log.i("garbeRelClient", "client update fm eon enable:" + enable);
                        listener.client.callback.updateRunningState(enable);
                        reply.writeNoException();
                        return true;
                    }
                    // Code 24 reads the int before the name string, which matches the argument
                    // order of updatePsName.
                    case 24: {
                        data.enforceInterface(DESCRIPTOR);
                        int value = data.readInt();
                        String psName = data.readString();
                        ServiceListenerImpl listener = (ServiceListenerImpl) this;
                        Log.i("garbeRelClient", "client update psName:" + psName);
                        listener.client.callback.updatePsName(value, psName);
                        reply.writeNoException();
                        return true;
                    }
                    // Code 25 forwards the TA state, which is separate from the TA switch setting
                    // carried by code 21.
                    case 25: {
                        data.enforceInterface(DESCRIPTOR);
                        boolean state = data.readInt() != 0;
                        ServiceListenerImpl listener = (ServiceListenerImpl) this;
                        Log.i("garbeRelClient", "client update fm ta state:" + state);
                        listener.client.callback.updateFmTaState(state);
                        reply.writeNoException();
                        return true;
                    }
                    // Code 26 is logged as a dab standard flag but delivered to
                    // updateLinkingState.
                    case 26: {
                        data.enforceInterface(DESCRIPTOR);
                        boolean standard = data.readInt() != 0;
                        ServiceListenerImpl listener = (ServiceListenerImpl) this;
                        Log.i("garbeRelClient", "client update dab standard:" + standard);
                        listener.client.callback.updateLinkingState(standard);
                        reply.writeNoException();
                        return true;
                    }
                    // Code 27 turns a text pair of integer lists into two ArrayLists for
                    // updateAfLists. It is the only code whose string is parsed by hand here.
                    case 27: {
                        data.enforceInterface(DESCRIPTOR);
                        String param = data.readString();
                        ServiceListenerImpl listener = (ServiceListenerImpl) this;
                        Log.i("garbeRelClient", "client update dab to fm param:" + param);
                        ArrayList<Integer> firstList = new ArrayList<>();
                        ArrayList<Integer> secondList = new ArrayList<>();
                        try {
                            // The parameter has the form "[a,b,...][c,d,...]".
                            String[] parts = param.replaceAll("\\s+", "").split("\\]\\[");
                            // Any other number of parts, such as a single group, skips the
                            // callback entirely, and only the empty reply is sent.
                            if (parts.length == 2) {
                                // Dropping the first character of part one and the last character
                                // of part two strips the outer brackets. In the example above,
                                // this gives "1,2" and "3,4", which become the lists [1, 2] and
                                // [3, 4].
                                String first = parts[0].substring(1);
                                String second = parts[1].substring(0, parts[1].length() - 1);
                                // Empty groups give empty lists, not a parse error. "[][]" splits
                                // into "[" and "]", both trim to "", and updateAfLists receives
                                // two empty lists.
                                if (!first.isEmpty()) {
                                    String[] values = first.split(",");
                                    for (String value : values) {
                                        // A non-numeric entry throws a NumberFormatException,
                                        // which the catch below absorbs. No partly filled lists
                                        // reach the callback, because the callback comes after
                                        // both loops.
                                        firstList.add(Integer.valueOf(Integer.parseInt(value)));
                                    }
                                }
                                if (!second.isEmpty()) {
                                    String[] values = second.split(",");
                                    int length = values.length;
                                    for (int index = 0; index < length; index++) {
                                        secondList.add(Integer.valueOf(Integer.parseInt(values[index])));
                                    }
                                }
                                // Reached only when both groups have parsed completely.
                                listener.client.callback.updateAfLists(firstList, secondList);
                            }
                        } catch (Exception e) {
                            // The catch covers every exception in the block, including a null
                            // param. A bad string therefore only produces this log line, and the
                            // reply below still reports success.
                            Log.i("garbeRelClient", "client update dab to fm param change fail");
                        }
                        reply.writeNoException();
                        return true;
                    }
                    // Code 28 is logged as the filter state and delivered to updateMuteState.
                    case 28: {
                        data.enforceInterface(DESCRIPTOR);
                        boolean state = data.readInt() != 0;
                        ServiceListenerImpl listener = (ServiceListenerImpl) this;
                        Log.i("garbeRelClient", "client update fm filter state:" + state);
                        listener.client.callback.updateMuteState(state);
                        reply.writeNoException();
                        return true;
                    }
                    // Code 29 reads pi, pty and freq in that order and passes all three to
                    // processFmPiPty.
                    case 29: {
                        data.enforceInterface(DESCRIPTOR);
                        int pi = data.readInt();
                        int pty = data.readInt();
                        int freq = data.readInt();
                        ServiceListenerImpl listener = (ServiceListenerImpl) this;
                        Log.i("garbeRelClient",
                                "client update fm pi:" + pi + " pty:" + pty + " freq:" + freq);
                        listener.client.callback.processFmPiPty(pi, pty, freq);
                        reply.writeNoException();
                        return true;
                    }
                    // Code 30 forwards the stereo flag to updateCurrentFmStationStereo.
                    case 30: {
                        data.enforceInterface(DESCRIPTOR);
                        boolean stereo = data.readInt() != 0;
                        ServiceListenerImpl listener = (ServiceListenerImpl) this;
                        Log.i("garbeRelClient", "client update fm stereo:" + stereo);
                        listener.client.callback.updateCurrentFmStationStereo(stereo);
                        reply.writeNoException();
                        return true;
                    }
                    // Code 31 is logged as the tp state but delivered to updateSearchState.
                    case 31: {
                        data.enforceInterface(DESCRIPTOR);
                        boolean state = data.readInt() != 0;
                        ServiceListenerImpl listener = (ServiceListenerImpl) this;
                        Log.i("garbeRelClient", "client update fm tp state:" + state);
                        listener.client.callback.updateSearchState(state);
                        reply.writeNoException();
                        return true;
                    }
                    // Code 32 reads a version string followed by two ints, and passes all three to
                    // updateVersion in the same order.
                    case 32: {
                        data.enforceInterface(DESCRIPTOR);
                        String version = data.readString();
                        int moduleVersion = data.readInt();
                        int id = data.readInt();
                        ServiceListenerImpl listener = (ServiceListenerImpl) this;
                        Log.i("garbeRelClient",
                                "client update version:" + version + ";moduleVersion:" + moduleVersion + ";+id:" + id);
                        listener.client.callback.updateVersion(version, moduleVersion, id);
                        reply.writeNoException();
                        return true;
                    }
                    // Code 33 forwards the ota state int without any check.
                    case 33: {
                        data.enforceInterface(DESCRIPTOR);
                        int state = data.readInt();
                        ServiceListenerImpl listener = (ServiceListenerImpl) this;
                        Log.i("garbeRelClient", "ota state:" + state);
                        listener.client.callback.updateOtaState(state);
                        reply.writeNoException();
                        return true;
                    }
                    // Code 34 reads the running flag before the frequency int.
                    case 34: {
                        data.enforceInterface(DESCRIPTOR);
                        boolean running = data.readInt() != 0;
                        int freq = data.readInt();
                        ServiceListenerImpl listener = (ServiceListenerImpl) this;
                        Log.i("garbeRelClient",
                                "client update FM ta running state:" + running + ",freq:" + freq);
                        listener.client.callback.updateFmTaRunningState(running, freq);
                        reply.writeNoException();
                        return true;
                    }
                    // Code 35 passes its parameter string through without parsing, unlike code 27,
                    // which splits its text into lists here.
                    case 35: {
                        data.enforceInterface(DESCRIPTOR);
                        String param = data.readString();
                        ServiceListenerImpl listener = (ServiceListenerImpl) this;
                        Log.i("garbeRelClient", "client update FM param:" + param);
                        listener.client.callback.updateFmParam(param);
                        reply.writeNoException();
                        return true;
                    }
                    // Unknown codes go to Binder.onTransact, which handles the framework's own
                    // transaction codes and returns false for anything else.
                    default:
                        return super.onTransact(code, data, reply, flags);
                }
            }
            // Reply to INTERFACE_TRANSACTION. The descriptor string lets the caller confirm which
            // interface this Binder implements.
            reply.writeString(DESCRIPTOR);
            return true;
        }

        /**
         * attachInterface records this object under the descriptor, so queryLocalInterface with
         * the same string returns it directly to callers in the same process.
         */
        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * The stub is its own Binder, so asBinder returns this instance.
         */
        @Override
        public IBinder asBinder() {
            return this;
        }

    }
}
