/*
 * Robolectric tests of the lucky bag widget, which the activity adds as the last child of
 * R.id.parent once the guest is logged in, and of dialogs built from ARouter routes and shown
 * through BaseLoginActivity's showDialog. Time moves on two clocks: AppHost.idleFor runs
 * main-looper work, and a TestScheduler stands in for RxJava's computation scheduler. elapse()
 * advances both clocks together, and the Rx countdowns inside the dialogs need it. tearDown
 * restores the Rx plugins, the server's cash bag chance and the default locale, which tests
 * change.
 */
package com.evlaza.games.controller.match_game;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.*;
import android.widget.*;
import androidx.fragment.app.DialogFragment;

import com.airbnb.lottie.*;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.evlaza.common.base.BaseDialogFragment;
import com.evlaza.common.core.prefs.PrefsHelper;
import com.evlaza.common.core.ui.ScreenUtils;
import com.evlaza.games.app.App;
import com.evlaza.games.base.BaseLoginActivity;
import com.evlaza.games.controller.match_game.fragment.*;
import com.evlaza.games.testing.AppHost;
import com.evlaza.games.widget.LuckyBagView;
import com.evlaza.games.widget.ad.AdQuotaUtils;
import com.evlaza.games.widget.dialog.RewardPopupDialog;
import com.evlaza.model.ad.types.RewardInfo;
import com.evlaza.model.user_info.types.Self;
import com.evlaza.stubs.ads.AdNetwork;
import com.fruit.glory.R;
import com.google.gson.Gson;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import java.lang.reflect.Method;
import java.util.*;
import java.util.concurrent.TimeUnit;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

/** The lucky bag of lucky play, and the reward, rate and login dialogs opened through their routes. */
@RunWith(RobolectricTestRunner.class)
public class LuckyBagAndDialogsTest {
    /**
     * Installed only at the end of setUp, so login and bag creation run on the real computation
     * scheduler.
     */
    private final TestScheduler mClock = new TestScheduler();
    /**
     * Collects dialog callbacks and ad rewards in arrival order, so a test can compare the whole
     * sequence as one string.
     */
    private final List<Object> mCalls = new ArrayList<>();
    private ActivityController<GameMainActivity> mController;
    private GameMainActivity mActivity;
    private LuckyBagView mBag;

    @BeforeClass
    public static void server() {
        AppHost.startServer();
    }

    @Before
    public void setUp() throws Exception {
        mController = AppHost.launch();
        mActivity = mController.get();
        ViewGroup parent = mActivity.findViewById(R.id.parent);
        // Both conditions are needed: the bag view is added after login, and it must be the
        // parent's last child for the cast below.
        AppHost.await(() -> App.getInstance().isLoggedIn()
                && parent.getChildAt(parent.getChildCount() - 1) instanceof LuckyBagView);
        mBag = (LuckyBagView) parent.getChildAt(parent.getChildCount() - 1);
        RxJavaPlugins.setComputationSchedulerHandler(s -> mClock);
    }

    @After
    public void tearDown() {
        AppHost.tearDown(mController);
        RxJavaPlugins.reset();
        AppHost.sServer.setCashBagChance(0.5);
        Locale.setDefault(Locale.US);
    }

    private void touch(View v, int action, float x) {
        // Each event is at y 150. A null view sends the event through the activity's dispatch, as
        // a touch anywhere on the screen; otherwise it goes straight to the view's onTouchEvent.
        MotionEvent e = MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, 150, 0);
        if (v == null) mActivity.dispatchTouchEvent(e); else v.onTouchEvent(e);
    }

    private static int progress() {
        // The default of -1 tells a missing value apart from progress that was reset to 0.
        return PrefsHelper.getInt("lucky_bag_progress", -1);
    }

    @Test
    public void progressRunsToReadyDragsAndFollowsThePage() throws Exception {
        TextView countdown = mBag.findViewById(R.id.lucky_bag_countdown);
        // Progress counts seconds toward 40: after 10 seconds the countdown reads 00:30 and the
        // stored progress is 10.
        assertEquals("00:40", countdown.getText().toString());
        AppHost.idleFor(10_000);
        assertEquals("00:30", countdown.getText().toString());
        assertEquals(10, progress());
        // While the activity is stopped, 10 seconds pass with a touch in the middle, but progress
        // only rises from 10 to 15.
        mController.pause().stop();
        AppHost.idleFor(5_000);
        touch(null, MotionEvent.ACTION_DOWN, 5);
        AppHost.idleFor(5_000);
        assertEquals(15, progress());
        mController.start().resume();
        // 15 + 25 reaches the full 40 seconds, so the progress ring hides and the ready animation
        // is loaded.
        AppHost.idleFor(25_000);
        assertEquals(View.INVISIBLE, mBag.findViewById(R.id.progress).getVisibility());
        LottieAnimationView lottie = mBag.findViewById(R.id.lucky_bag);
        AppHost.await(() -> lottie.getComposition() != null);
        assertSame(LottieCompositionFactory.fromAssetSync(mActivity, "lottie/us_lucky_bag_ready.json").getValue(),
                lottie.getComposition());

        // A drag from x 20 to x 200 then a release must leave the bag snapped to the right edge,
        // where leftMargin equals parent width minus bag width.
        touch(mBag, MotionEvent.ACTION_DOWN, 20);
        touch(mBag, MotionEvent.ACTION_MOVE, 200);
        touch(mBag, MotionEvent.ACTION_UP, 200);
        AppHost.idleFor(1000);
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mBag.getLayoutParams();
        assertEquals(((View) mBag.getParent()).getWidth() - mBag.getWidth(), lp.leftMargin);
        // Status 0 hides the bag. Status 1 shows it and places it by screen fractions: rowPercent
        // 0.5 sets leftMargin to half the screen width, for example 540 on a 1080-pixel screen,
        // and columnPercent 0.25 sets topMargin to a quarter of the height.
        mActivity.gameToggleLuckyBag("{\"status\":0}");
        AppHost.idleFor(10);
        assertEquals(View.INVISIBLE, mBag.getVisibility());
        mActivity.gameToggleLuckyBag("{\"status\":1,\"rowPercent\":0.5,\"columnPercent\":0.25}");
        AppHost.idleFor(10);
        assertEquals(View.VISIBLE, mBag.getVisibility());
        assertEquals(ScreenUtils.screenWidth() / 2, lp.leftMargin);
        assertEquals(ScreenUtils.screenHeight() / 4, lp.topMargin);
    }

    private void tap() {
        // Down and up at the same x, with no move between them, count as a tap rather than a drag.
        touch(mBag, MotionEvent.ACTION_DOWN, 30);
        touch(mBag, MotionEvent.ACTION_UP, 30);
    }

    private DialogFragment dialog(String tag) {
        // Gives the fragment transaction time to commit before the lookup; a missing tag yields
        // null.
        AppHost.idleFor(10);
        return (DialogFragment) mActivity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    private void awaitReward() throws Exception {
        // Opening the bag resets progress to 0 and asks the game page to show its reward window
        // through JavaScript.
        AppHost.await(() -> progress() == 0);
        assertTrue(shadowOf(mActivity.mGameView).getLastEvaluatedJavascript().contains("NativeShowRewardWindow"));
    }

    @Test
    public void tapShowsTheRuleOrOpensTheBag() throws Exception {
        // At 4 seconds the bag is not ready, so a tap shows the rule dialog, whose title holds the
        // seconds left: 40 - 4 = 36.
        AppHost.idleFor(4_000);
        tap();
        DialogFragment rule = dialog("LuckyBagRuleDialog");
        assertEquals(mActivity.getString(R.string.lucky_bag_reward_title, "36"),
                ((TextView) rule.requireView().findViewById(R.id.title)).getText().toString());
        rule.dismiss();
        long uid = App.getInstance().getUid();
        // Chance 0 makes the server give joy, with no cash dialog; the next 36 seconds bring
        // progress from 4 to the full 40.
        AppHost.sServer.setCashBagChance(0);
        AppHost.idleFor(36_000);
        tap();
        awaitReward();
        assertTrue(AppHost.sServer.joy(uid) > 0);
        // Chance 1 makes the full bag open the cash dialog instead, which pays only after an ad.
        AppHost.sServer.setCashBagChance(1);
        AppHost.idleFor(40_000);
        tap();
        AppHost.await(() -> dialog("LuckyBagDialog") != null);
        View open = dialog("LuckyBagDialog").requireView().findViewById(R.id.open);
        // The fill flag is set back at once so no ad shortage leaks past this one click; the toast
        // and the zero cash show that no reward was paid.
        AdNetwork.sFill = false;
        open.performClick();
        AdNetwork.sFill = true;
        assertEquals(mActivity.getString(R.string.ad_not_available), ShadowToast.getTextOfLatestToast());
        assertEquals(0, AppHost.sServer.cash(uid));
        dialog("LuckyBagDialog").dismiss();
        // The bag was not consumed, so after the dismiss another tap opens the dialog again, and
        // this time the ad fills and pays cash.
        AppHost.idleFor(3_000);
        tap();
        AppHost.await(() -> dialog("LuckyBagDialog") != null);
        dialog("LuckyBagDialog").requireView().findViewById(R.id.open).performClick();
        awaitReward();
        assertTrue(AppHost.sServer.cash(uid) > 0);
        // Without a real user, a tap on a bag that is not ready shows no rule dialog.
        App.getInstance().setSelf(Self.fake());
        AppHost.idleFor(4_000);
        tap();
        assertNull(dialog("LuckyBagRuleDialog"));
    }

    private <T extends BaseDialogFragment<?, ?>> T show(Postcard postcard) throws Exception {
        // navigation() builds the routed fragment with the postcard's extras; the cast to T is
        // unchecked.
        T dialog = (T) postcard.navigation();
        // showDialog cannot be called from the test directly, so reflection makes it callable.
        Method m = BaseLoginActivity.class.getDeclaredMethod("showDialog", BaseDialogFragment.class);
        m.setAccessible(true);
        m.invoke(mActivity, dialog);
        AppHost.idleFor(10);
        // Runs any Rx work that is due right away, such as the first tick of a countdown.
        elapse(0);
        return dialog;
    }

    private static Postcard route(String path) {
        return ARouter.getInstance().build(path);
    }

    private void elapse(int seconds) {
        // Moves the Rx clock and the looper by the same span; the extra 10 ms lets callbacks
        // posted at the end also run.
        mClock.advanceTimeBy(seconds, TimeUnit.SECONDS);
        AppHost.idleFor(seconds * 1000L + 10);
    }

    private static void click(View root, int id) {
        root.findViewById(id).performClick();
        AppHost.idleFor(10);
    }

    private static int vis(View root, int id) {
        return root.findViewById(id).getVisibility();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private String string(int id, Object... args) {
        return mActivity.getString(id, args);
    }

    private static String startedUrl() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Some launches carry the address as intent data and others as a "url" extra, so both are
        // checked.
        return intent.getData() != null ? intent.getDataString() : intent.getStringExtra("url");
    }

    private static void assertPopup(int text) {
        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(popup instanceof RewardPopupDialog && popup.isShowing());
        assertEquals(popup.getContext().getString(text), text(popup.getWindow().getDecorView(), R.id.reward_popup_text));
    }

    @Test
    public void luckyBagDialog() throws Exception {
        // The en-IN locale selects the "in_" animation assets, as the assertion below expects.
        Locale.setDefault(new Locale("en", "IN"));
        // Seven rewards leave the hint at 3, and three more, ten in all, hide the hint, so the
        // quota here is 10 - 7 = 3 left.
        for (int i = 0; i < 7; i++) AdQuotaUtils.recordReward();
        LuckyBagDialog dialog = show(route("/main/lucky_bag_dialog"));
        View v = dialog.requireView();
        LottieAnimationView lottie = v.findViewById(R.id.lottie_plus);
        AppHost.await(() -> lottie.getComposition() != null);
        assertSame(LottieCompositionFactory.fromAssetSync(mActivity, "lottie/in_lucky_bag_large.json").getValue(),
                lottie.getComposition());
        assertEquals(string(R.string.plugin_game_gift_bag_open_hint, 3), text(v, R.id.ad_left));
        View desc = v.findViewById(R.id.organic_desc);
        click(v, R.id.organic_tip);
        assertEquals(View.VISIBLE, desc.getVisibility());
        click(desc, R.id.close);
        assertEquals(View.GONE, desc.getVisibility());
        // Neither back nor a touch outside may close this dialog.
        assertFalse(dialog.isCancelable() || shadowOf(dialog.getDialog()).isCancelableOnTouchOutside());
        for (int i = 0; i < 3; i++) AdQuotaUtils.recordReward();
        dialog = show(route("/main/lucky_bag_dialog"));
        assertEquals(View.GONE, vis(dialog.requireView(), R.id.ad_left));
    }

    @Test
    public void specialRewardDialog() throws Exception {
        SpecialRewardDialog dialog = show(route("/match_game/special_reward_dialog").withString("reward_amount", "$1.5"));
        dialog.setCollectAction(() -> mCalls.add("collect"));
        dialog.setOnDismissCallback(() -> mCalls.add("dismiss"));
        View v = dialog.requireView();
        assertEquals("$1.5", text(v, R.id.reward_amount));
        // Close stays hidden until three seconds of the Rx clock pass.
        assertEquals(View.INVISIBLE, vis(v, R.id.close));
        elapse(3);
        assertEquals(View.VISIBLE, vis(v, R.id.close));
        // Collect runs the collect action, then the dismiss callback, and removes the fragment.
        click(v, R.id.collect);
        assertEquals("[collect, dismiss]", mCalls.toString());
        assertFalse(dialog.isAdded());
    }

    private View sortReward(int joy, int cash, int points, boolean adButton) throws Exception {
        SortRewardDialog dialog = show(route("/sort_reward/dialog").withString("source", "level")
                .withParcelable("reward_info", RewardInfo.create(joy, cash, points)).withBoolean("show_ad_button", adButton));
        // Each ad reward value the dialog reports is appended to mCalls.
        dialog.setAdObtainAction(mCalls::add);
        return dialog.requireView();
    }

    @Test
    public void sortRewardDialogAndPopups() throws Exception {
        View v = sortReward(30, 0, 0, false);
        assertEquals("30", text(v, R.id.joy_reward));
        assertEquals(View.GONE, vis(v, R.id.cash_reward));
        assertEquals(string(R.string.task_get), text(v, R.id.ad_reward_button));
        assertEquals(View.GONE, vis(v, R.id.ad_left));
        assertEquals(1, ((ViewGroup) v.findViewById(R.id.ad_container)).getChildCount());
        // After the ad reward, close turns into a 3-second countdown. A click at "3" does nothing;
        // close only works once it has counted down, and two values are then recorded.
        click(v, R.id.ad_reward);
        assertEquals("3", text(v, R.id.close));
        click(v, R.id.close);
        elapse(1);
        assertEquals("2", text(v, R.id.close));
        elapse(2);
        click(v, R.id.close);
        assertEquals("[30, -1]", mCalls.toString());
        assertPopup(R.string.reward_popup_joy);

        v = sortReward(0, 150, 7, true);
        TextView cash = v.findViewById(R.id.cash_reward);
        // A cash reward of 150 shows as 1.5, a hundredth, with the US cash icon under the restored
        // US locale.
        assertEquals("1.5", cash.getText().toString());
        assertEquals(R.drawable.ic_reward_cash_us, shadowOf(cash.getCompoundDrawablesRelative()[0]).getCreatedFromResId());
        assertTrue(text(v, R.id.ad_reward_button).startsWith("Get about $0."));
        assertEquals(string(R.string.plugin_game_gift_bag_open_hint, 9), text(v, R.id.ad_left));
        click(v, R.id.ad_reward);
        elapse(3);
        click(v, R.id.close);
        assertEquals("[30, -1, 7, -1]", mCalls.toString());
        assertPopup(R.string.reward_popup_cash);

        v = sortReward(0, 0, 0, false);
        // With no joy, cash or points, the dialog switches to the no-reward title and tip.
        assertEquals(string(R.string.unity_reward_none), text(v, R.id.title));
        assertEquals(View.VISIBLE, vis(v, R.id.reward_none_tip));
    }

    @Test
    public void rateUsDialog() throws Exception {
        RateUsDialog dialog = show(route("/dialog/rate_us"));
        View v = dialog.requireView();
        assertEquals(View.INVISIBLE, vis(v, R.id.close));
        // This close button waits on the looper clock, not the Rx clock, so idleFor alone shows
        // it.
        AppHost.idleFor(3000);
        assertEquals(View.VISIBLE, vis(v, R.id.close));
        click(v, R.id.rate_view);
        assertEquals("market://details?id=com.fruit.glory", startedUrl());
        assertTrue(PrefsHelper.getBoolean("has_show_rate_dialog", false));
    }

    /** The page shares from its bridge thread; without a user the login page shows instead. */
    private LoginFragment share() throws Exception {
        // join() makes sure the share call has returned before the looper runs the work it posted
        // to the main thread.
        Thread bridge = new Thread(() -> mActivity.gameShare("{\"title\":\"Fruit\",\"content\":\"Play with me\",\"url\":\"https://example.org/i/42\"}"));
        bridge.start();
        bridge.join();
        AppHost.idleFor(10);
        return (LoginFragment) mActivity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof LoginFragment).findFirst().orElse(null);
    }

    private static ClickableSpan[] links(View root) {
        TextView agreement = root.findViewById(R.id.user_agreement);
        // The first link must open the terms page; the spans are returned so a caller can try the
        // others.
        ClickableSpan[] links = ((Spanned) agreement.getText()).getSpans(0, agreement.length(), ClickableSpan.class);
        links[0].onClick(agreement);
        assertEquals("https://www.app-terms.example/tos.html", startedUrl());
        return links;
    }

    @Test
    public void loginPages() throws Exception {
        mController.pause().stop().destroy();
        // The server is stopped but its port kept, so a restart later matches the endpoint the app
        // already uses.
        int port = AppHost.sServer.getPort();
        AppHost.sServer.stop();
        App.getInstance().setSelf(Self.fake());
        mController = AppHost.launch();
        mActivity = mController.get();
        AppHost.await(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("connect"));
        // With the server back and a fake self, sharing opens the login page instead.
        AppHost.sServer.start(port);
        LoginFragment f = share();
        View v = f.requireView();
        links(v)[1].onClick(v);
        assertTrue(startedUrl().endsWith("/web/privacy_policy"));
        click(v, R.id.help);
        assertTrue(startedUrl().contains("/web/customer_service"));
        // Back only closes the login page here; it neither finishes nor leaves the page attached.
        mActivity.onBackPressed();
        AppHost.idleFor(10);
        assertFalse(f.isAdded() || mActivity.isFinishing());
        LoginFragment guest = share();
        click(guest.requireView(), R.id.guest_login);
        AppHost.await(() -> !guest.isAdded());
        assertTrue(App.getInstance().isLoggedIn());
        // Once logged in, sharing shows no login page and starts a chooser titled from the page's
        // JSON.
        assertNull(share());
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("Fruit", chooser.getStringExtra(Intent.EXTRA_TITLE));

        LoginDialog dialog = show(route("/match_game/login_dialog"));
        links(dialog.requireView());
        App.getInstance().setSelf(Self.fake());
        share();
        // Once a self with uid 5 is set, back finishes the activity, unlike the earlier back press
        // that only closed the login page.
        App.getInstance().setSelf(new Gson().fromJson("{\"uid\":5}", Self.class));
        mActivity.onBackPressed();
        assertTrue(mActivity.isFinishing());
    }
}
