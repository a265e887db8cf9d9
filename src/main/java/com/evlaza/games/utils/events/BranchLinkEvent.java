package com.evlaza.games.utils.events;

/** Sticky: a deep link to open, maybe only once the user has logged in. */
public class BranchLinkEvent {
    private final String mUrl;
    private final boolean mNeedLogin;

    public BranchLinkEvent(String url, boolean needLogin) {
        mUrl = url;
        mNeedLogin = needLogin;
    }

    public String getUrl() {
        return mUrl;
    }

    public boolean needLogin() {
        return mNeedLogin;
    }
}
