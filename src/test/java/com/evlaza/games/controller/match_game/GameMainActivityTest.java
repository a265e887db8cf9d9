/*
 * Exercises GameMainActivity's page bridge methods and its reactions to app events under
 * Robolectric against the test server. Each test launches the activity through AppHost; start()
 * also waits for login and lucky play and clears the shared log so only later messages count.
 * Helpers read back the script last sent to the page, the next started activity and logged
 * messages. tearDown restores the server version, ad fill, staging flag and the static analytics
 * stubs that tests change.
 */
package com.evlaza.games.controller.match_game;

import static com.evlaza.games.testing.AppHost.await;
import static com.evlaza.games.testing.AppHost.sServer;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.Vibrator;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import com.evlaza.common.core.prefs.PrefsHelper;
import com.evlaza.games.app.App;
import com.evlaza.games.app.di.AppConfigModule;
import com.evlaza.games.testing.AppHost;
import com.evlaza.games.utils.events.BranchLinkEvent;
import com.evlaza.games.utils.events.InterstitialEvent;
import com.evlaza.games.utils.events.RemoteConfigActiveEvent;
import com.evlaza.games.widget.LuckyBagView;
import com.evlaza.games.widget.ad.AdQuotaUtils;
import com.evlaza.games.widget.dialog.RewardPopupDialog;
import com.evlaza.model.common.types.VersionInfo;
import com.evlaza.model.user_info.types.Self;
import com.evlaza.stubs.ads.AdNetwork;
import com.fruit.glory.R;
import com.google.gson.Gson;
import com.umeng.analytics.game.UMGameAgent;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.apache.commons.codec.digest.DigestUtils;
import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;
import timber.log.Timber;

/** The game screen's bridge jobs, driven as the page and the app's services drive them. */
@RunWith(RobolectricTestRunner.class)
public class GameMainActivityTest {
    /**
     * Static so one tree, planted once per class, fills it for every test; start() clears it.
     */
    private static final List<String> LOG = new CopyOnWriteArrayList<>();
    private static final Timber.Tree TREE = new Timber.Tree() {
        @Override protected void log(int priority, String tag, String message, Throwable t) {
            LOG.add(message);
        }
    };
    private ActivityController<GameMainActivity> mController;
    private GameMainActivity a;

    @BeforeClass
    public static void server() {
        AppHost.startServer();
        Timber.plant(TREE);
    }

    @AfterClass
    public static void uproot() {
        Timber.uproot(TREE);
    }

    @After
    public void tearDown() {
        AppHost.tearDown(mController);
        // Resets the values the version and ad tests change, so each test starts from the same
        // server version, ad fill and analytics state.
        sServer.setLatestVersion("android", "1.2.1", "1.0.0");
        AdNetwork.sFill = true;
        AppConfigModule.isStaging = false;
        UMGameAgent.sStartedLevel = UMGameAgent.sFailedLevel = UMGameAgent.sFinishedLevel = null;
        UMGameAgent.sPlayerLevel = 0;
    }

    private void launch() throws Exception {
        mController = AppHost.launch();
        a = mController.get();
    }

    private void start() throws Exception {
        launch();
        await(() -> App.getInstance().isLoggedIn() && AdQuotaUtils.isLuckyPlayEnabled());
        LOG.clear();
    }

    /**
     * Launches, signs in and destroys one activity, then launches a fresh one, so the tested
     * activity is not the first launch.
     */
    private void relaunch() throws Exception {
        start();
        mController.pause().stop().destroy();
        launch();
    }

    /**
     * True when the last child of the parent layout, the one drawn on top, is a LuckyBagView.
     */
    private boolean luckyBag() {
        ViewGroup parent = a.findViewById(R.id.parent);
        return parent.getChildAt(parent.getChildCount() - 1) instanceof LuckyBagView;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The script the page last ran: an evaluated one as it is, a javascript: URL's percent-decoded as WebView does. */
    private String sent() {
        String url = shadowOf(a.mGameView).getLastLoadedUrl();
        // 11 is the length of "javascript:". Example: a loaded "javascript:f('a%27b')" yields
        // "f('a'b')"; when the last loaded URL is not a javascript: one, the last evaluated script
        // is returned, or "null" if there is none.
        return url.startsWith("javascript:") ? Uri.decode(url.substring(11))
                : String.valueOf(shadowOf(a.mGameView).getLastEvaluatedJavascript());
    }

    private static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static String opened() {
        Intent intent = next();
        if (intent == null) {
            return null;
        }
        String cls = intent.getComponent().getClassName();
        return cls.substring(cls.lastIndexOf('.') + 1) + " " + intent.getStringExtra("url");
    }

    private static boolean logged(String text) {
        // Prefix match, since messages may carry more text after the checked part.
        return LOG.stream().anyMatch(m -> m.startsWith(text));
    }

    private DialogFragment dialog() {
        return (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("SpecialRewardDialog");
    }

    @Test
    public void initSendsUserInfoStartsLuckyPlayAndHidesTheLaunchLayout() throws Exception {
        relaunch();
        // slot_daily_shown is zeroed before init; the test then expects init to open SlotActivity.
        PrefsHelper.setLong("slot_daily_shown", 0);
        assertFalse(luckyBag());
        a.gameInitCompleted();
        idle();
        // The user info with the current token reaches the page only after gameInitCompleted and a
        // main-looper idle.
        assertTrue(sent().contains("NativeSetUserInfo") && sent().contains(App.getInstance().getSelf().getToken()));
        assertEquals(View.GONE, a.findViewById(R.id.holder_layout).getVisibility());
        assertTrue(luckyBag());
        assertEquals("SlotActivity null", opened());
        App.getInstance().patchJoy(77);
        idle();
        // A joy patch from App resends the user info, now carrying joyBalance 77.
        assertTrue(sent(), sent().contains("NativeSetUserInfo") && sent().contains("\"joyBalance\":77"));
    }

    @Test
    public void levelsGoToAnalyticsAndOnlyANewMaximumIsStored() throws Exception {
        start();
        a.gameEnterLevel("{\"level\":4}");
        a.gameExitLevel("{\"level\":5}");
        a.gameCompleteLevel("{\"level\":6}");
        a.gameCompleteLevel("{\"level\":2}");
        // Trace: started 4 and failed 5 come from enter and exit. Finished holds the last
        // completed level, 2. The player level and the stored maximum keep the highest completed
        // level, 6, and only that new maximum is logged.
        assertEquals("4 5 2 6", UMGameAgent.sStartedLevel + " " + UMGameAgent.sFailedLevel + " "
                + UMGameAgent.sFinishedLevel + " " + UMGameAgent.sPlayerLevel);
        assertEquals(6, PrefsHelper.getInt("match_3_finished_max_level", 0));
        assertTrue(logged("custom_max_level content_type=6") && !logged("custom_max_level content_type=2"));
        // An empty object and non-JSON text must leave the started and failed levels unchanged.
        a.gameEnterLevel("{}");
        a.gameExitLevel("level");
        assertEquals("4 5", UMGameAgent.sStartedLevel + " " + UMGameAgent.sFailedLevel);
    }

    @Test
    public void pageLogsEventsOpensAppPagesAndReadsRemoteConfig() throws Exception {
        start();
        a.gameLogEvent("{\"key\":\"bonus\",\"json\":{\"n\":2}}");
        // The event key and its json object are logged together, separated by a space.
        assertTrue(logged("bonus {\"n\":2}"));
        a.gameOpenAppPage("{\"appPageType\":\"joy_redeem\"}");
        // joy_redeem opens the test server's web/joy_redeem page and logs custom_unity_game_joy.
        assertEquals("WebViewActivity " + sServer.url() + "web/joy_redeem", opened());
        assertTrue(logged("custom_unity_game_joy"));
        a.gameOpenAppPage("{\"appPageType\":\"rate_app\"}");
        // rate_app starts no activity.
        assertNull(opened());
        assertEquals("40", a.gameObtainRemoteConfig("{\"key\":\"default_limit\"}"));
        // Malformed request JSON, and any request while staging, gets an empty string instead of
        // the config value.
        assertEquals("", a.gameObtainRemoteConfig("{key"));
        AppConfigModule.isStaging = true;
        assertEquals("", a.gameObtainRemoteConfig("{\"key\":\"default_limit\"}"));
    }

    @Test
    public void adsShowAndTheirResultsReachThePage() throws Exception {
        start();
        View banner = a.findViewById(R.id.ad_container);
        View mrec = a.findViewById(R.id.mrec_container);
        a.gameToggleBanner("{\"status\":1,\"channel\":\"b\"}");
        a.gameToggleMrec("{\"status\":1,\"channel\":\"m\"}");
        // Status 1 shows both containers, and the MREC container holds exactly one ad view.
        assertTrue(banner.isShown() && mrec.isShown() && ((ViewGroup) mrec).getChildCount() == 1);
        a.gameToggleBanner("{\"status\":0}");
        a.gameToggleMrec("{\"status\":0}");
        assertEquals(View.GONE, banner.getVisibility() | mrec.getVisibility());
        a.gameShowInterstitialAd("{\"channel\":\"i\"}");
        // The result is echoed to the page as the request JSON plus status 1, inside single
        // quotes.
        assertTrue(sent().contains("'NativeShowInterstitialAd','{\"channel\":\"i\",\"status\":1}'"));
        a.gameShowInterstitialAd("{\"channel\":\"it%27s\"}");
        // sent() percent-decodes a javascript: URL, so for %27 to survive as text, a script loaded
        // that way must carry it encoded once more; an evaluated script is returned as is.
        assertTrue(sent(), sent().contains("'NativeShowInterstitialAd','{\"channel\":\"it%27s\",\"status\":1}'"));
        int uploads = sServer.uploads("ad_reward").size();
        a.gameShowRewardVideoAd("{\"channel\":\"r\"}");
        assertTrue(sent().contains("'NativeShowRewardVideoAd','{\"channel\":\"r\",\"status\":1}'"));
        // One reward video used leaves 9 in the ad quota.
        assertEquals(9, AdQuotaUtils.getRemaining());
        // Each shown reward video leads to one more ad_reward upload on the server, which arrives
        // asynchronously.
        await(() -> sServer.uploads("ad_reward").size() == uploads + 1);
        AdNetwork.sFill = false;
        a.gameShowRewardVideoAd("{\"channel\":\"r\"}");
        // With no fill, both reward and interstitial requests report status 0.
        assertTrue(sent().contains("\"status\":0"));
        a.gameShowInterstitialAd("{\"channel\":\"i\"}");
        assertTrue(sent().contains("Interstitial") && sent().contains("\"status\":0"));
    }

    @Test
    public void shareVibrateAndSign() throws Exception {
        start();
        a.gameShare("{\"title\":\"T\",\"content\":\"C\",\"url\":\"https://x.org\"}");
        // The started intent is a chooser whose EXTRA_INTENT holds the send intent; its text is
        // the content and the url joined by a space.
        Intent send = next().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("C https://x.org", send.getStringExtra(Intent.EXTRA_TEXT));
        a.gameVibrator("{\"duration\":40}");
        // The requested duration, in milliseconds, goes unchanged to the Vibrator.
        assertEquals(40, shadowOf((Vibrator) a.getSystemService(Vibrator.class)).getMilliseconds());
        JSONObject sign = new JSONObject(a.getSign());
        Self self = App.getInstance().getSelf();
        // Expected sign: the SHA-1 hex of the four key=value pairs concatenated in this order with
        // no separators, using the current user's token and mac key and the timestamp and
        // random_str the activity returned.
        assertEquals(DigestUtils.sha1Hex("token=" + self.getToken() + "timestamp=" + sign.getLong("timestamp")
                + "random_str=" + sign.getString("random_str") + "mac_key=" + self.getMac_key()), sign.getString("sign"));
    }

    @Test
    public void onlyClosingTheGameScreenEndsTheProcess() throws Exception {
        launch();
        // Clears earlier kills so only this test's lifecycle is checked.
        ShadowProcess.clearKilledProcesses();
        // A configuration recreate and the destruction of a non-task-root duplicate must not kill
        // the process.
        mController.recreate();
        ActivityController<GameMainActivity> duplicate = Robolectric.buildActivity(GameMainActivity.class);
        shadowOf(duplicate.get()).setIsTaskRoot(false);
        duplicate.setup().pause().stop().destroy();
        assertFalse(ShadowProcess.wasKilled(android.os.Process.myPid()));
        // Finishing and then destroying the task-root game screen is the case expected to kill the
        // process; clearing the controller keeps tearDown from destroying it again.
        mController.get().finish();
        mController.pause().stop().destroy();
        mController = null;
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }

    @Test
    public void newIntentLoadsOnlyPagesOfTheGameFolder() throws Exception {
        launch();
        String page = "file:android_asset/game/level.html";
        // The game page is loaded, while a ../ path out of the game folder and a remote URL are
        // ignored, so the last loaded URL stays the first page.
        for (String url : new String[]{page, "file:android_asset/game/../x.html", "https://x.org/game/a.html"}) {
            mController.newIntent(new Intent().putExtra("url", url));
            assertEquals(page, shadowOf(a.mGameView).getLastLoadedUrl());
        }
    }

    @Test
    public void versionCheckOpensAForcedUpgradeOrOffersTheDownloadedUpdate() throws Exception {
        // With the server's version set to 2.0.0 and 1.5.0, launch is expected to start
        // UpgradeActivity carrying 2.0.0.
        sServer.setLatestVersion("android", "2.0.0", "1.5.0");
        launch();
        await(() -> AdQuotaUtils.isLuckyPlayEnabled());
        Intent upgrade = next();
        assertTrue(upgrade.getComponent().getClassName().endsWith(".UpgradeActivity"));
        assertEquals("2.0.0", ((VersionInfo) upgrade.getParcelableExtra("version_info")).latest_version());
        mController.pause().stop().destroy();
        sServer.setLatestVersion("android", "1.0.0", "1.0.0");
        PrefsHelper.setBoolean("update_downloaded", true);
        launch();
        // The default of true means the wait ends only once the flag has been written as false.
        await(() -> !PrefsHelper.getBoolean("update_downloaded", true));
        assertFalse(AdQuotaUtils.isLuckyPlayEnabled());
        // With no newer version and the downloaded update handled, lucky play stays off and no
        // screen is started.
        assertNull(next());
    }

    @Test
    public void offlineRewardIsOfferedOnceARewardAdIsReady() throws Exception {
        start();
        mController.pause().stop().destroy();
        // Offline time is stored in seconds; now minus 90 marks the user as away for 90 seconds.
        PrefsHelper.setLong("user_offline_time", System.currentTimeMillis() / 1000 - 90);
        AdNetwork.sFill = false;
        launch();
        // Gives the launch half a second and drains the main looper, so a missing dialog reflects
        // the unfilled ad rather than timing.
        Thread.sleep(500);
        idle();
        assertNull(dialog());
        AdNetwork.sFill = true;
        await(() -> dialog() != null);
        dialog().requireView().findViewById(R.id.collect).performClick();
        await(() -> sent().contains("NativeShowRewardWindow"));
        // The reward window gets amount 30 with its display text 0.3.
        assertTrue(sent().contains("{\"amount\":30,\"amountText\":\"0.3\"}"));
    }

    @Test
    public void newcomerRewardIsAskedOnce() throws Exception {
        start();
        // Sticky posting lets subscribers that register later still receive the event.
        EventBus.getDefault().postSticky(new RemoteConfigActiveEvent());
        await(() -> dialog() != null);
        // The flag is already set by the time the dialog appears.
        assertTrue(PrefsHelper.getBoolean("has_get_red_envelope_reward", false));
        dialog().dismiss();
        idle();
        // Dismissing the offer opens a RewardPopupDialog.
        assertTrue(ShadowDialog.getLatestDialog() instanceof RewardPopupDialog);
        PrefsHelper.setBoolean("has_get_red_envelope_reward", false);
        EventBus.getDefault().postSticky(new RemoteConfigActiveEvent());
        // Clearing the flag and reposting makes the offer happen again, shown by the flag being
        // set anew.
        await(() -> PrefsHelper.getBoolean("has_get_red_envelope_reward", false));
    }

    @Test
    public void eventsRouteLinksShowInterstitialsAndTheDailySlot() throws Exception {
        start();
        a.gameInitCompleted();
        idle();
        EventBus bus = EventBus.getDefault();
        // With false the link opens at once in the web view; with true nothing starts until a
        // non-guest user is set below.
        bus.postSticky(new BranchLinkEvent("https://x.org/a", false));
        assertEquals("WebViewActivity https://x.org/a", opened());
        bus.postSticky(new BranchLinkEvent("https://x.org/b", true));
        assertNull(next());
        bus.post(new InterstitialEvent("https://x.org/gp/wheel"));
        bus.post(new InterstitialEvent("https://x.org/wallet/cashout.html?bonus_cash=1"));
        // A gp/wheel page maps to quit_joy_spin and a wallet/cashout page to quit_withdraw.
        assertTrue(logged("custom_interstitial_shown content_type=quit_joy_spin")
                && logged("custom_interstitial_shown content_type=quit_withdraw"));
        // Setting a non-guest user releases the held link before the daily SlotActivity; Gson
        // fills Self through its private constructor using the snake_case keys.
        App.getInstance().setSelf(new Gson().fromJson("{\"uid\":7,\"token\":\"t\",\"is_guest\":false}", Self.class));
        assertEquals("WebViewActivity https://x.org/b", opened());
        assertEquals("SlotActivity null", opened());
    }
}
