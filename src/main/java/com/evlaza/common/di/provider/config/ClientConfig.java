package com.evlaza.common.di.provider.config;

import android.content.Context;

/** HTTP client settings, plus the session token sent as header X-Token on every API call. */
public class ClientConfig {
    private static volatile String sToken;

    private final Context mContext;
    private final long mTimeoutSeconds;

    public ClientConfig(Context context, long timeoutSeconds) {
        mContext = context;
        mTimeoutSeconds = timeoutSeconds;
    }

    public static void setToken(String token) {
        sToken = token;
    }

    public static String getToken() {
        return sToken;
    }

    public Context getContext() {
        return mContext;
    }

    public long getTimeoutSeconds() {
        return mTimeoutSeconds;
    }
}
