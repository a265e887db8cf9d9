package com.evlaza.games.bootstrap;

import com.google.gson.JsonElement;

import timber.log.Timber;

/** Analytics events; the analytics service is not part of the app, so events are logged. */
public final class EventLogger {
    public static void logEvent(String name) {
        log(name, null);
    }

    public static void logEventWithContentType(String name, String contentType) {
        log(name, "content_type=" + contentType);
    }

    public static void logEventWithParams(String name, JsonElement params) {
        log(name, String.valueOf(params));
    }

    private static void log(String name, String params) {
        Timber.tag("EventLogger").d("%s %s", name, params == null ? "" : params);
    }
}
