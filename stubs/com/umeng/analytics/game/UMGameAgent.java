// Stand-in for the Umeng game analytics SDK (level events).
package com.umeng.analytics.game;

import timber.log.Timber;

/** Logs level events and keeps the last of each. */
public final class UMGameAgent {
    public static String sStartedLevel;
    public static String sFailedLevel;
    public static String sFinishedLevel;
    public static int sPlayerLevel;

    public static void startLevel(String level) {
        sStartedLevel = log("startLevel", level);
    }

    public static void failLevel(String level) {
        sFailedLevel = log("failLevel", level);
    }

    public static void finishLevel(String level) {
        sFinishedLevel = log("finishLevel", level);
    }

    public static void setPlayerLevel(int level) {
        sPlayerLevel = level;
        log("setPlayerLevel", String.valueOf(level));
    }

    private static String log(String event, String level) {
        Timber.tag("UMGameAgent").d("%s %s", event, level);
        return level;
    }
}
