/*
 * Starts the app under Robolectric and follows the first launch. App is ready before any activity
 * exists, and GameMainActivity loads the bundled game page with itself as the EvlaZaNative bridge.
 * A guest login then completes, and after the page reports init the launch layout is hidden and
 * the user info with the token is sent to the page.
 */
package com.evlaza.games.controller.match_game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.evlaza.games.app.App;
import com.fruit.glory.R;
import com.evlaza.games.testing.AppHost;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

/** The app starts in its host: App is injected, the launcher opens the game page and logs in as a guest. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    private ActivityController<GameMainActivity> mController;

    @BeforeClass
    public static void server() {
        AppHost.startServer();
    }

    @After
    public void tearDown() {
        AppHost.tearDown(mController);
    }

    @Test
    public void launcherOpensTheGamePageAndLogsIn() throws Exception {
        // Checked before launch, so App's graph must already be injected when the application is
        // created.
        assertNotNull(App.getInstance().getViewModelFactory());
        mController = AppHost.launch();
        GameMainActivity activity = mController.get();
        ShadowWebView page = shadowOf(activity.mGameView);
        assertEquals("file:android_asset/game/index.html", page.getLastLoadedUrl());
        // Identity comparison: the bridge object must be the activity itself, not a copy or
        // wrapper.
        assertTrue(page.getJavascriptInterface("EvlaZaNative") == activity);
        AppHost.await(() -> App.getInstance().isLoggedIn());
        // Not asserted: either first screen passes.
        System.out.println("First screen: " + (activity.findViewById(R.id.holder_layout).getVisibility() == View.VISIBLE
                ? "launch layout over the game page" : "game page"));

        activity.gameInitCompleted();
        // The script reaches the page asynchronously, so the test waits for any evaluated script
        // before reading it.
        AppHost.await(() -> page.getLastEvaluatedJavascript() != null);
        assertEquals(View.GONE, activity.findViewById(R.id.holder_layout).getVisibility());
        String sent = page.getLastEvaluatedJavascript();
        System.out.println("Sent to the page: " + sent);
        assertTrue(sent, sent.contains("NativeSetUserInfo") && sent.contains(App.getInstance().getSelf().getToken()));
    }
}
