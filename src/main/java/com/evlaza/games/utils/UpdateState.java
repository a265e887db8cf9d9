package com.evlaza.games.utils;

import com.evlaza.common.core.prefs.PrefsHelper;

/** Whether an app update has been downloaded and waits to be installed. */
public final class UpdateState {
    private static final String KEY = "update_downloaded";

    public static boolean isDownloaded() {
        return PrefsHelper.getBoolean(KEY, false);
    }

    public static void clear() {
        PrefsHelper.setBoolean(KEY, false);
    }
}
