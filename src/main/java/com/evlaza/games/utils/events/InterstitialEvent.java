package com.evlaza.games.utils.events;

/** A web page was left; its url picks the interstitial channel. */
public class InterstitialEvent {
    private final String mUrl;

    public InterstitialEvent(String url) {
        mUrl = url;
    }

    public String getUrl() {
        return mUrl;
    }
}
