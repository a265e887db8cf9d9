/*
 * Keeps a lucky-play switch and a per-day count of rewarded ads in PrefsHelper, and reads the
 * daily quota and two flags from RemoteConfig. Both recordReward and getRemaining go through
 * rewardsToday, so a count saved on an earlier day reads as 0 and the quota starts fresh.
 */
package com.evlaza.games.widget.ad;

import com.evlaza.common.core.prefs.PrefsHelper;
import com.evlaza.games.bootstrap.RemoteConfig;
import com.evlaza.games.utils.DailyTimeUtils;

/** Lucky play switch and the daily rewarded-ad quota, kept in PrefsHelper. */
public final class AdQuotaUtils {
    private static final String KEY_LUCKY_PLAY = "lucky_play_enabled";
    private static final String KEY_REWARD_COUNT = "ad_reward_count";
    private static final String KEY_REWARD_TIME = "ad_reward_time";

    public static void setLuckyPlayEnabled(boolean enabled) {
        PrefsHelper.setBoolean(KEY_LUCKY_PLAY, enabled);
    }

    public static boolean isLuckyPlayEnabled() {
        return PrefsHelper.getBoolean(KEY_LUCKY_PLAY, false);
    }

    /** Today's quota from remote config less the rewards recorded today, never below 0. */
    public static int getRemaining() {
        // Example: a quota of 5 with 2 rewards today gives 3; with 7 recorded the difference would
        // be -2, which is clamped to 0.
        return Math.max(0, RemoteConfig.getInstance().getInt("ad_daily_quota") - rewardsToday());
    }

    public static void recordReward() {
        // The count is read before the timestamp is overwritten, so a count left from an earlier
        // day restarts at 1 instead of growing.
        PrefsHelper.setInt(KEY_REWARD_COUNT, rewardsToday() + 1);
        DailyTimeUtils.saveTimestamp(KEY_REWARD_TIME);
    }

    private static int rewardsToday() {
        return DailyTimeUtils.isSameDayAsToday(KEY_REWARD_TIME) ? PrefsHelper.getInt(KEY_REWARD_COUNT, 0) : 0;
    }

    public static boolean isOrganic() {
        return RemoteConfig.getInstance().getBoolean("organic");
    }

    public static boolean isLuckyChest() {
        return RemoteConfig.getInstance().getBoolean("lucky_chest");
    }
}
