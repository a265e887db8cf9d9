/*
 * Sends a link to the right screen: http and https links open in the web view activity, and links
 * with the app scheme either open the slot activity or are rebuilt into a web api url.
 */
package com.evlaza.games.utils;

import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;

import timber.log.Timber;

/** Opens fruitglory:// and http(s) links inside the app. */
public final class DeepLinkRouter {
    private static final String SCHEME = "fruitglory://";

    public static void route(String link) {
        // Covers null as well as "", so route never throws on a missing link.
        if (TextUtils.isEmpty(link)) {
            Timber.w("Empty deep link ignored");
        } else if (link.startsWith("http://") || link.startsWith("https://")) {
            openWeb(link);
        } else if (link.startsWith(SCHEME) && link.length() > SCHEME.length()) {
            // e.g. "customer_service?direct_feedback=true": the page and its query
            String page = link.substring(SCHEME.length());
            // Matching "lucky_slot" exactly or with a "?" after it keeps a page such as
            // "lucky_slots" out; "lucky_slot?x=1" goes to the slot activity with its query
            // dropped.
            if (page.equals("lucky_slot") || page.startsWith("lucky_slot?")) {
                ARouter.getInstance().build("/slot/activity").navigation();
            } else {
                // For example "customer_service?direct_feedback=true" becomes the server base plus
                // "web/customer_service?direct_feedback=true".
                openWeb(UrlBuilder.buildWebApiUrl(page));
            }
        } else {
            // Also reached by the bare scheme with no page, and by any prefix in another letter
            // case, since the checks are case-sensitive.
            Timber.w("Unknown deep link ignored: %s", link);
        }
    }

    private static void openWeb(String url) {
        ARouter.getInstance().build("/web_view/activity").withString("url", url).navigation();
    }
}
