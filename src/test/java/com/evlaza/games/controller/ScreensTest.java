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

import com.alibaba.android.arouter.launcher.ARouter;
import com.evlaza.games.app.App;
import com.evlaza.games.controller.match_game.GameMainActivity;
import com.evlaza.games.testing.AppHost;
import com.evlaza.model.common.types.VersionInfo;
import com.fruit.glory.R;
import com.google.gson.Gson;

import java.net.HttpURLConnection;
import java.net.URL;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The other screens, opened as ARouter opens them: web view, upgrade, god view, slot, splash. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    private ActivityController<?> mController;
    private ActivityController<?> mGame;

    @BeforeClass
    public static void server() {
        AppHost.startServer();
    }

    @After
    public void tearDown() {
        AppHost.sServer.setCashBagChance(0.5);
        if (mGame != null) mGame.pause().stop().destroy();
        AppHost.tearDown(mController);
    }

    private static Intent next(String cls) {
        Intent intent;
        do {
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (!intent.getComponent().getClassName().contains(cls));
        return intent;
    }

    private Activity open(String cls) throws Exception {
        Intent intent = next(cls);
        mController = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
        return (Activity) mController.get();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void webViewLoadsTheUrl() throws Exception {
        ARouter.getInstance().build("/web_view/activity").withString("url", "http://127.0.0.1/terms").navigation();
        ViewGroup content = open("WebViewActivity").findViewById(android.R.id.content);
        assertEquals("http://127.0.0.1/terms", shadowOf((WebView) content.getChildAt(0)).getLastLoadedUrl());
    }

    @Test
    public void upgradeShowsTheVersionAndItsUpdateAction() throws Exception {
        VersionInfo v = new Gson().fromJson("{need_upgrade:true,force_update:true,latest_version:'2.0.0'}", VersionInfo.class);
        ARouter.getInstance().build("/upgrade/activity").withParcelable("version_info", v).navigation();
        Activity a = open("UpgradeActivity");
        assertEquals("New version 2.0.0 is out", text(a, R.id.upgrade_version));
        a.findViewById(R.id.upgrade_update).performClick();
        assertEquals("market://details?id=com.fruit.glory", shadowOf(a.getApplication()).getNextStartedActivity().getDataString());
        a.onBackPressed();
        assertFalse(a.isFinishing());
    }

    @Test
    public void godViewOpensTheTestPages() throws Exception {
        ARouter.getInstance().build("/god_view/activity").navigation();
        Activity a = open("GodViewActivity");
        a.findViewById(R.id.god_view_scheme_test).performClick();
        assertEquals(AppHost.sServer.url() + "scheme/test.html", next("WebViewActivity").getStringExtra("url"));
        a.findViewById(R.id.god_view_web_api_test).performClick();
        assertEquals(AppHost.sServer.url() + "web/test", next("WebViewActivity").getStringExtra("url"));
    }

    @Test
    public void pageOpensTheSlotThatSpins() throws Exception {
        mGame = AppHost.launch();
        App app = App.getInstance();
        AppHost.await(app::isLoggedIn);
        ((GameMainActivity) mGame.get()).gameOpenAppPage("{appPageType:'lucky_slot'}");
        Activity a = open("SlotActivity");
        a.findViewById(R.id.slot_spin).performClick();
        AppHost.await(() -> text(a, R.id.slot_result).equals("The spin failed, try again"));
        AppHost.sServer.setCashBagChance(0);
        HttpURLConnection bag = (HttpURLConnection) new URL(AppHost.sServer.url() + "api/joy/lucky_bag/receive").openConnection();
        bag.setRequestMethod("POST");
        bag.setRequestProperty("X-Token", app.getSelf().getToken());
        assertEquals(200, bag.getResponseCode());
        a.findViewById(R.id.slot_spin).performClick();
        AppHost.await(() -> text(a, R.id.slot_result).startsWith("You won"));
        long joy = AppHost.sServer.joy(app.getUid());
        assertTrue(text(a, R.id.slot_result).endsWith("Balance: " + joy + " joy"));
        assertEquals(joy, app.userPropertyFlowable().blockingFirst().joy_amount());
    }

    @Test
    public void splashShowsTheNameThenOpensTheGame() throws Exception {
        ARouter.getInstance().build("/splash/activity").navigation();
        Activity a = open("SplashActivity");
        assertEquals("Fruit Glory", ((TextView) shadowOf(a).getContentView()).getText());
        AppHost.idleFor(1000);
        next("GameMainActivity");
        assertTrue(a.isFinishing());
    }
}
