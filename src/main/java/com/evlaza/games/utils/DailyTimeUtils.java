/*
 * Answers whether a time saved under a prefs key falls on today's date, with saveTimestamp storing
 * the current time as that mark.
 */
package com.evlaza.games.utils;

import com.evlaza.common.core.prefs.PrefsHelper;

import org.threeten.bp.Instant;
import org.threeten.bp.LocalDate;
import org.threeten.bp.ZoneId;

/** Once-a-day checks on a time (epoch millis) kept in PrefsHelper. */
public final class DailyTimeUtils {
    public static boolean isSameDayAsToday(String key) {
        ZoneId zone = ZoneId.systemDefault();
        // Both sides use the device's current zone; a missing key reads as 0, the start of 1970,
        // which is not today's date, so the check gives false until saveTimestamp has run.
        return Instant.ofEpochMilli(PrefsHelper.getLong(key, 0L)).atZone(zone).toLocalDate()
                .equals(LocalDate.now(zone));
    }

    public static void saveTimestamp(String key) {
        PrefsHelper.setLong(key, System.currentTimeMillis());
    }
}
