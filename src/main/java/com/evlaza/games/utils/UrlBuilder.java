package com.evlaza.games.utils;

import com.evlaza.games.app.di.AppConfigModule;

/** Page urls on the game server: scheme pages at its root, web api pages under "web/". */
public final class UrlBuilder {
    public static String buildSchemeUrl(String path) {
        return base() + trim(path);
    }

    public static String buildWebApiUrl(String path) {
        return base() + "web/" + trim(path);
    }

    private static String base() {
        String base = new AppConfigModule().provideApiEndpoint().getBaseUrl();
        return base.endsWith("/") ? base : base + "/";
    }

    private static String trim(String path) {
        return path.startsWith("/") ? path.substring(1) : path;
    }
}
