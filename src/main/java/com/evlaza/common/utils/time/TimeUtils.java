package com.evlaza.common.utils.time;

import java.util.Locale;

/** Time formatting. */
public final class TimeUtils {
    /** Seconds as "mm:ss", e.g. 75 gives "01:15"; negatives count as 0. */
    public static String formatDuration(long seconds) {
        long s = Math.max(0, seconds);
        return String.format(Locale.US, "%02d:%02d", s / 60, s % 60);
    }
}
