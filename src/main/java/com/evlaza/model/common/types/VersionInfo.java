/*
 * Holds the upgrade answer and parcels it, encoding the nullable force_update as a three-valued
 * byte.
 */
package com.evlaza.model.common.types;

import android.os.Parcel;
import android.os.Parcelable;

/** The server's answer on upgrading; force_update is null when no upgrade is needed. */
public class VersionInfo implements Parcelable {
    private boolean need_upgrade;
    private Boolean force_update;
    private boolean fake;
    private String latest_version;

    VersionInfo() {
    }

    VersionInfo(Parcel in) {
        need_upgrade = in.readByte() != 0;
        byte force = in.readByte();
        // 2 restores null, 1 gives true, and any other byte gives false.
        force_update = force == 2 ? null : force == 1;
        fake = in.readByte() != 0;
        latest_version = in.readString();
    }

    public boolean need_upgrade() {
        return need_upgrade;
    }

    public Boolean force_update() {
        return force_update;
    }

    public boolean fake() {
        return fake;
    }

    public String latest_version() {
        return latest_version;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The bytes and the string must be written in the same order the Parcel constructor reads
        // them.
        dest.writeByte((byte) (need_upgrade ? 1 : 0));
        // Example: null is written as 2, true as 1 and false as 0; a plain boolean byte could not
        // keep null apart from false.
        dest.writeByte((byte) (force_update == null ? 2 : force_update ? 1 : 0));
        dest.writeByte((byte) (fake ? 1 : 0));
        dest.writeString(latest_version);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<VersionInfo> CREATOR = new Creator<VersionInfo>() {
        @Override
        public VersionInfo createFromParcel(Parcel in) {
            return new VersionInfo(in);
        }

        @Override
        public VersionInfo[] newArray(int size) {
            return new VersionInfo[size];
        }
    };
}
