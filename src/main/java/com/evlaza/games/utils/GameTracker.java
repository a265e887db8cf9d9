/*
 * Sends game progress and ad refresh events through EventLogger, each with a fixed event name and
 * one content value.
 */
package com.evlaza.games.utils;

import com.evlaza.games.bootstrap.EventLogger;

/** Game progress and ad refresh events. */
public final class GameTracker {
    public static void recordMaxLevel(int level) {
        // The level is sent as its decimal text, so 12 is logged as "12".
        EventLogger.logEventWithContentType("custom_max_level", String.valueOf(level));
    }

    public static void refreshBanner(String channel) {
        EventLogger.logEventWithContentType("custom_banner_refresh", channel);
    }

    public static void refreshMrec(String channel) {
        EventLogger.logEventWithContentType("custom_mrec_refresh", channel);
    }
}
