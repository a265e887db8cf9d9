/*
 * Carries the single redirect_url value of a push message and can cross an Intent as a Parcelable
 * extra.
 */
package com.evlaza.games.push.types;

import android.os.Parcel;
import android.os.Parcelable;

/** A push message's payload, handed to the game screen as the "push_content" extra. */
public class CustomPushContent implements Parcelable {
    private final String redirect_url;

    public CustomPushContent(String redirectUrl) {
        redirect_url = redirectUrl;
    }

    /**
     * The getter keeps the field's name as it stands; redirect_url may be null.
     */
    public String redirect_url() {
        return redirect_url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes exactly one string; createFromParcel must read the same values in the same order,
        // so any new field has to be added to both methods.
        dest.writeString(redirect_url);
    }

    public static final Creator<CustomPushContent> CREATOR = new Creator<CustomPushContent>() {
        @Override
        public CustomPushContent createFromParcel(Parcel in) {
            // readString restores a null url as null, matching what writeString wrote.
            return new CustomPushContent(in.readString());
        }

        @Override
        public CustomPushContent[] newArray(int size) {
            return new CustomPushContent[size];
        }
    };
}
