/*
 * Holds one DAB audio programme, moves it between processes as a Parcelable, copies it field by
 * field, and orders or matches programmes. writeToParcel and the Parcel constructor use the same
 * field order, and neither isDabPlus nor isSelected is part of it, so an unparcelled copy has both
 * false. The no-arg constructor sets the strings to empty through reset, which matters because
 * compare and isSameProgramme call methods on the labels.
 */
package com.ex.dabclient.pad;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.Comparator;

public class SimpleAudioProgramInfo implements Comparator<SimpleAudioProgramInfo>, Cloneable, Parcelable {

    /**
     * Android uses this to rebuild instances from a Parcel through the Parcel constructor.
     */
    public static final Creator<SimpleAudioProgramInfo> CREATOR = new Creator<SimpleAudioProgramInfo>() {

        @Override
        public SimpleAudioProgramInfo createFromParcel(Parcel parcel) {
            return new SimpleAudioProgramInfo(parcel);
        }

        @Override
        public SimpleAudioProgramInfo[] newArray(int size) {
            return new SimpleAudioProgramInfo[size];
        }
    };
    public int mBitrate;
    public int mSID;
    public int mFreq;
    public String bitmapBase64;
    public byte mPty;
    public int mEID;
    public String mEnsembleLabel;
    public String mLabel;
    public byte mSubChannelId;
    /**
     * Not copied by the copy constructor, either clone or copyTo, and not parcelled or reset, so
     * any copy starts false.
     */
    public boolean isSelected = false;
    public int mEcc;
    public boolean isDabPlus;

    public SimpleAudioProgramInfo() {
        this.reset();
    }

    /**
     * Reads in exactly the order writeToParcel writes; changing one side alone shifts every later
     * field.
     */
    public SimpleAudioProgramInfo(Parcel parcel) {
        this.mLabel = parcel.readString();
        this.mSubChannelId = parcel.readByte();
        this.mBitrate = parcel.readInt();
        this.mSID = parcel.readInt();
        this.mFreq = parcel.readInt();
        this.mPty = parcel.readByte();
        this.mEID = parcel.readInt();
        this.mEnsembleLabel = parcel.readString();
        this.bitmapBase64 = parcel.readString();
        this.mEcc = parcel.readInt();
    }

    public SimpleAudioProgramInfo(SimpleAudioProgramInfo info) {
        this.mLabel = info.mLabel;
        this.mSubChannelId = info.mSubChannelId;
        this.mBitrate = info.mBitrate;
        this.mSID = info.mSID;
        this.mFreq = info.mFreq;
        this.mPty = info.mPty;
        this.mEID = info.mEID;
        this.mEnsembleLabel = info.mEnsembleLabel;
        this.bitmapBase64 = info.bitmapBase64;
        this.isDabPlus = info.isDabPlus;
        this.mEcc = info.mEcc;
    }

    @Override
    public SimpleAudioProgramInfo clone() {
        return new SimpleAudioProgramInfo(this);
    }

    /**
     * Copies from info into this, the reverse of copyTo; a null info leaves this object unchanged.
     */
    public void clone(SimpleAudioProgramInfo info) {
        if (info != null) {
            this.mLabel = info.mLabel;
            this.mSubChannelId = info.mSubChannelId;
            this.mBitrate = info.mBitrate;
            this.mSID = info.mSID;
            this.mFreq = info.mFreq;
            this.mPty = info.mPty;
            this.mEID = info.mEID;
            this.mEnsembleLabel = info.mEnsembleLabel;
            this.bitmapBase64 = info.bitmapBase64;
            this.isDabPlus = info.isDabPlus;
            this.mEcc = info.mEcc;
        }
    }

    @Override
    public int compare(SimpleAudioProgramInfo first, SimpleAudioProgramInfo second) {
        int result = first.mEnsembleLabel.compareTo(second.mEnsembleLabel);
        return result != 0 ? result : first.mLabel.compareTo(second.mLabel);
    }

    public void copyTo(SimpleAudioProgramInfo info) {
        if (info != null) {
            info.mLabel = this.mLabel;
            info.mSubChannelId = this.mSubChannelId;
            info.mBitrate = this.mBitrate;
            info.mSID = this.mSID;
            info.mFreq = this.mFreq;
            info.mPty = this.mPty;
            info.mEID = this.mEID;
            info.mEnsembleLabel = this.mEnsembleLabel;
            info.bitmapBase64 = this.bitmapBase64;
            info.isDabPlus = this.isDabPlus;
            info.mEcc = this.mEcc;
        }
    }

    /**
     * 0 means the parcel carries no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    public boolean isSameProgramme(SimpleAudioProgramInfo info) {
        // Matches on frequency, bitrate, subchannel, SID and trimmed label, ignoring ensemble,
        // EID, PTY and ECC; for example, labels "Radio 1 " and "Radio 1" match.
        return info != null && this.mFreq == info.mFreq && this.mBitrate == info.mBitrate && this.mSubChannelId == info.mSubChannelId && this.mSID == info.mSID && TextUtils.equals(this.mLabel.trim(), info.mLabel.trim());
    }

    /**
     * isDabPlus and isSelected keep their current values.
     */
    public void reset() {
        this.mLabel = "";
        this.mSubChannelId = 0;
        this.mBitrate = 0;
        this.mSID = 0;
        this.mFreq = 0;
        this.mPty = 0;
        this.mEID = 0;
        this.mEnsembleLabel = "";
        this.bitmapBase64 = "";
        this.mEcc = 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.mLabel);
        parcel.writeByte(this.mSubChannelId);
        parcel.writeInt(this.mBitrate);
        parcel.writeInt(this.mSID);
        parcel.writeInt(this.mFreq);
        parcel.writeByte(this.mPty);
        parcel.writeInt(this.mEID);
        parcel.writeString(this.mEnsembleLabel);
        parcel.writeString(this.bitmapBase64);
        parcel.writeInt(this.mEcc);
    }
}
