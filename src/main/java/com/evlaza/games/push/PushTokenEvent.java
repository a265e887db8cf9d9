package com.evlaza.games.push;

/** A new push registration token. */
public class PushTokenEvent {
    private final String mToken;

    public PushTokenEvent(String token) {
        mToken = token;
    }

    public String getToken() {
        return mToken;
    }
}
