/*
 * Checks that DeepLinkRouter.route starts the right activity for each link, reading each started
 * intent back from the Robolectric application shadow. App links that name a page open the web
 * view at the test server's web/ base, followed by that name and its query. Other https links open
 * unchanged, and links that are empty or use a foreign scheme start nothing.
 */
package com.evlaza.games.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.evlaza.games.testing.AppHost;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The links the app sends open its registered slot screen or its web pages. */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkRouterTest {
    @BeforeClass
    public static void server() {
        // Must run before the App is created so the endpoint property points at the server.
        AppHost.startServer();
    }

    @After
    public void tearDown() {
        // Null because no activity was launched; this still clears the EventBus default and
        // ARouter.
        AppHost.tearDown(null);
    }

    private static Intent next() {
        // Takes the oldest queued start, so each call uses up one intent; it gives null when none
        // is left.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void routesTheAppsLinksToItsScreensAndPages() {
        String web = AppHost.sServer.url() + "web/";
        String[] links = {"fruitglory://lucky_slot", "fruitglory://privacy_policy",
                "fruitglory://customer_service?direct_feedback=true", "fruitglory://bonus_cash", "https://x.org/p?a=1"};
        // The slot screen gets no "url" extra, so getStringExtra gives null and the string reads
        // "null".
        String[] opened = {"SlotActivity null", "WebViewActivity " + web + "privacy_policy",
                "WebViewActivity " + web + "customer_service?direct_feedback=true",
                "WebViewActivity " + web + "bonus_cash", "WebViewActivity https://x.org/p?a=1"};
        for (int i = 0; i < links.length; i++) {
            DeepLinkRouter.route(links[i]);
            Intent intent = next();
            String cls = intent.getComponent().getClassName();
            assertEquals(opened[i], cls.substring(cls.lastIndexOf('.') + 1) + " " + intent.getStringExtra("url"));
        }
        DeepLinkRouter.route("fruitglory://");
        DeepLinkRouter.route("market://x");
        // Neither route call may queue an intent, so one empty check covers both.
        assertNull(next());
    }
}
