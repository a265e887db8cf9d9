package com.evlaza.games.bootstrap;

import android.app.Activity;

import com.evlaza.games.utils.ShareUtils;
import com.evlaza.model.base.types.WebShareData;

/** Opens the share sheet for what the game page shares. */
public final class ShareHelper {
    public static void share(Activity activity, WebShareData data, ShareUtils shareUtils) {
        if (data == null) {
            return;
        }
        EventLogger.logEvent("custom_share");
        activity.startActivity(shareUtils.shareIntent(data));
    }
}
