/*
 * Opens the web view, upgrade, god view, slot and splash screens through ARouter under Robolectric
 * and checks what each shows or starts. Tests needing a signed-in user first run launchGame().
 * next() skips started intents until the wanted screen, and open() builds that screen from its
 * intent. tearDown() destroys the game activity, restores the cash bag chance and hands the opened
 * screen to AppHost.
 */
package com.evlaza.games.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evlaza.games.app.App;
import com.evlaza.games.controller.match_game.GameMainActivity;
import com.evlaza.games.controller.match_game.viewmodel.UnityMatchGameViewModel;
import com.evlaza.games.controller.web_view.fragment.WebViewFragment;
import com.evlaza.games.testing.AppHost;
import com.evlaza.model.common.types.VersionInfo;
import com.fruit.glory.R;
import com.google.gson.Gson;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import timber.log.Timber;

/** The other screens, opened as ARouter opens them: web view, upgrade, god view, slot, splash. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    /**
     * The screen under test, built by open(); tests that destroy it themselves set it to null
     * before tearDown runs.
     */
    private ActivityController<?> mController;
    /**
     * The game activity started by launchGame(), or null when the test never launched it.
     */
    private ActivityController<?> mGame;

    @BeforeClass
    public static void server() {
        AppHost.startServer();
    }

    @After
    public void tearDown() {
        // Restores the chance that pageOpensTheSlotThatSpins sets to 0, so later tests see 0.5
        // again.
        AppHost.sServer.setCashBagChance(0.5);
        if (mGame != null) mGame.pause().stop().destroy();
        AppHost.tearDown(mController);
    }

    /**
     * Pops started intents until one names a class containing cls, dropping any started before it.
     * If the queue empties first, getNextStartedActivity returns null and the loop throws a
     * NullPointerException.
     */
    private static Intent next(String cls) {
        Intent intent;
        do {
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (!intent.getComponent().getClassName().contains(cls));
        return intent;
    }

    private Activity open(String cls) throws Exception {
        Intent intent = next(cls);
        // Loads the target class by name from the intent and runs setup(), which takes the
        // activity through create, start and resume with that intent so its extras are read.
        mController = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
        return (Activity) mController.get();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Starts the game activity and blocks until App reports a login, so later steps have a uid and
     * token.
     */
    private App launchGame() throws Exception {
        mGame = AppHost.launch();
        App app = App.getInstance();
        AppHost.await(app::isLoggedIn);
        return app;
    }

    /**
     * Navigates to the web view route with the url extra, opens the started WebViewActivity and
     * takes the first child of its content frame, which the cast requires to be a WebView.
     */
    private WebView page(String url) throws Exception {
        ARouter.getInstance().build("/web_view/activity").withString("url", url).navigation();
        ViewGroup content = open("WebViewActivity").findViewById(android.R.id.content);
        return (WebView) content.getChildAt(0);
    }

    @Test
    public void webViewLoadsTheUrlAndLeavingItShowsItsInterstitial() throws Exception {
        launchGame();
        List<String> log = new CopyOnWriteArrayList<>();
        Timber.Tree tree = new Timber.Tree() {
            @Override protected void log(int priority, String tag, String message, Throwable t) {
                log.add(message);
            }
        };
        Timber.plant(tree);
        try {
            assertEquals("https://example.org/gp/wheel", shadowOf(page("https://example.org/gp/wheel")).getLastLoadedUrl());
            ((Activity) mController.get()).onBackPressed();
            // Destroying the screen here, not in tearDown, lets the log check see what leaving the
            // page records; the field is cleared so tearDown skips it.
            mController.pause().stop().destroy();
            mController = null;
            assertTrue(log.contains("custom_interstitial_shown content_type=quit_joy_spin"));
        } finally {
            // Uprooting in finally keeps this tree from collecting logs in later tests, even when
            // an assertion fails.
            Timber.uproot(tree);
        }
    }

    @Test
    public void walletPageReportsACashChangeToTheGame() throws Exception {
        App app = launchGame();
        // Built from the game activity's ViewModelStore, so a model of this class that the
        // activity already made is reused rather than a new one.
        UnityMatchGameViewModel vm = new ViewModelProvider((GameMainActivity) mGame.get(), app.getViewModelFactory())
                .get(UnityMatchGameViewModel.class);
        // Waits until the server has an active upload mentioning this uid before changing
        // anything.
        AppHost.await(() -> AppHost.sServer.uploads("active").contains(String.valueOf(app.getUid())));
        AppHost.serverPost("api/ad/screen_reward");
        WebViewFragment fragment = (WebViewFragment) shadowOf(page(AppHost.sServer.url() + "wallet/cashout.html"))
                .getJavascriptInterface("EvlaZaNative");
        // Malformed JSON must leave the cash at 0.
        fragment.webEvent("{withdrawal_success");
        assertEquals(0, vm.mCashObservable.get());
        fragment.webEvent("{\"withdrawal_success\":true}");
        // Once the well-formed success event arrives, the cash field catches up with the server's
        // cash for this uid; the wait allows this to happen asynchronously.
        AppHost.await(() -> vm.mCashObservable.get() == AppHost.sServer.cash(app.getUid()));
    }

    @Test
    public void upgradeShowsTheVersionAndItsUpdateAction() throws Exception {
        // Gson's fromJson accepts these unquoted keys and single quotes; the fields mark a forced
        // upgrade to 2.0.0.
        VersionInfo v = new Gson().fromJson("{need_upgrade:true,force_update:true,latest_version:'2.0.0'}", VersionInfo.class);
        ARouter.getInstance().build("/upgrade/activity").withParcelable("version_info", v).navigation();
        Activity a = open("UpgradeActivity");
        assertEquals("New version 2.0.0 is out", text(a, R.id.upgrade_version));
        a.findViewById(R.id.upgrade_update).performClick();
        // The update button starts a store intent for the app's own package id, while back leaves
        // a forced upgrade screen open.
        assertEquals("market://details?id=com.fruit.glory", shadowOf(a.getApplication()).getNextStartedActivity().getDataString());
        a.onBackPressed();
        assertFalse(a.isFinishing());
    }

    @Test
    public void godViewOpensTheTestPages() throws Exception {
        ARouter.getInstance().build("/god_view/activity").navigation();
        Activity a = open("GodViewActivity");
        a.findViewById(R.id.god_view_scheme_test).performClick();
        // Each button starts a WebViewActivity whose url extra points at a page on the test
        // server.
        assertEquals(AppHost.sServer.url() + "scheme/test.html", next("WebViewActivity").getStringExtra("url"));
        a.findViewById(R.id.god_view_web_api_test).performClick();
        assertEquals(AppHost.sServer.url() + "web/test", next("WebViewActivity").getStringExtra("url"));
    }

    @Test
    public void pageOpensTheSlotThatSpins() throws Exception {
        App app = launchGame();
        ((GameMainActivity) mGame.get()).gameOpenAppPage("{appPageType:'lucky_slot'}");
        Activity a = open("SlotActivity");
        a.findViewById(R.id.slot_spin).performClick();
        // The first spin is expected to fail before any lucky bag is received.
        AppHost.await(() -> text(a, R.id.slot_result).equals("The spin failed, try again"));
        // The chance is set to 0 before the lucky bag is received; tearDown restores it.
        AppHost.sServer.setCashBagChance(0);
        AppHost.serverPost("api/joy/lucky_bag/receive");
        a.findViewById(R.id.slot_spin).performClick();
        AppHost.await(() -> text(a, R.id.slot_result).startsWith("You won"));
        long joy = AppHost.sServer.joy(app.getUid());
        // The result line ends with the server's joy balance, and App's balance stream must agree
        // with it.
        assertTrue(text(a, R.id.slot_result).endsWith("Balance: " + joy + " joy"));
        assertEquals(joy, app.userPropertyFlowable().blockingFirst().joy_amount());
    }

    @Test
    public void splashShowsTheNameThenOpensTheGame() throws Exception {
        ARouter.getInstance().build("/splash/activity").navigation();
        Activity a = open("SplashActivity");
        assertEquals("Fruit Glory", ((TextView) shadowOf(a).getContentView()).getText());
        // Advancing the clock by 1000 ms must be enough for the splash to start the game activity
        // and finish itself.
        AppHost.idleFor(1000);
        next("GameMainActivity");
        assertTrue(a.isFinishing());
    }
}
