package com.evlaza.common.di.provider.config;

/** Base URL of the game server (ends with '/'). */
public class ApiEndpoint {
    private final String mBaseUrl;

    public ApiEndpoint(String baseUrl) {
        mBaseUrl = baseUrl;
    }

    public String getBaseUrl() {
        return mBaseUrl;
    }
}
