/*
 * Holds one account as the server sends it, with field names matching the JSON keys so a parser
 * such as Gson can fill them through the private no-argument constructor. fake() builds the
 * signed-out value with uid -1 and no token, and createWithUser() copies another instance.
 */
package com.evlaza.model.user_info.types;

/** The signed-in account as the server returns it; uid -1 means nobody is signed in. */
public class Self {
    private long uid;
    private String token;
    private String mac_key;
    private String avatar_url;
    private boolean is_new;
    private boolean is_guest;

    private Self() {
    }

    public Self(long uid, String token, String macKey, String avatarUrl, boolean isNew, boolean isGuest) {
        this.uid = uid;
        this.token = token;
        this.mac_key = macKey;
        this.avatar_url = avatarUrl;
        this.is_new = isNew;
        this.is_guest = isGuest;
    }

    public static Self fake() {
        return new Self(-1L, null, null, null, false, false);
    }

    /**
     * Copies all six fields into a new object; a null argument throws a NullPointerException.
     */
    public static Self createWithUser(Self user) {
        return new Self(user.uid, user.token, user.mac_key, user.avatar_url, user.is_new, user.is_guest);
    }

    public long getUid() {
        return uid;
    }

    public String getToken() {
        return token;
    }

    public String getMac_key() {
        return mac_key;
    }

    public String getAvatar_url() {
        return avatar_url;
    }

    public boolean isIs_new() {
        return is_new;
    }

    public boolean isIs_guest() {
        return is_guest;
    }
}
