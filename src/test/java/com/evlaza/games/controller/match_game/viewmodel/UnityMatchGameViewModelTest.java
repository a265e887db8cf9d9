/*
 * Tests UnityMatchGameViewModel as the app leaves it after the guest login that setUp waits for.
 * Each test drives it through EventBus events or direct calls, then checks its observable fields
 * and the uploads the local server counts. mStart is read before launch, so timing is measured
 * from the start of the activity.
 */
package com.evlaza.games.controller.match_game.viewmodel;

import static org.junit.Assert.*;

import androidx.lifecycle.ViewModelProvider;

import com.evlaza.common.core.prefs.PrefsHelper;
import com.evlaza.common.widget.event.CashAutoRefreshEvent;
import com.evlaza.games.app.App;
import com.evlaza.games.controller.match_game.GameMainActivity;
import com.evlaza.games.push.PushTokenEvent;
import com.evlaza.games.testing.AppHost;
import com.evlaza.games.utils.event.BranchDataEvent;
import com.evlaza.games.utils.event.RefreshJoyEvent;
import com.evlaza.model.base.types.WebEvent;
import com.evlaza.model.user_info.types.Self;
import com.google.gson.Gson;

import java.util.Collections;

import org.greenrobot.eventbus.EventBus;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Balances, the delayed self refresh and the uploads, after the app's guest login. */
@RunWith(RobolectricTestRunner.class)
public class UnityMatchGameViewModelTest {
    private ActivityController<GameMainActivity> mController;
    private UnityMatchGameViewModel mVm;
    private EventBus mBus;
    private String mUid;
    private long mStart;

    @BeforeClass public static void server() {
        AppHost.startServer();
    }

    @Before public void setUp() throws Exception {
        mStart = System.currentTimeMillis();
        mController = AppHost.launch();
        AppHost.await(() -> App.getInstance().isLoggedIn());
        mVm = vm();
        mBus = App.getInstance().getEventBus();
        mUid = String.valueOf(App.getInstance().getUid());
    }

    @After public void tearDown() {
        AppHost.sServer.setCashBagChance(0.5);
        AppHost.tearDown(mController);
    }

    private UnityMatchGameViewModel vm() {
        return new ViewModelProvider(mController.get(), App.getInstance().getViewModelFactory())
                .get(UnityMatchGameViewModel.class);
    }

    /**
     * Changes joy on the server first, then posts the event, and waits until the view model shows
     * the server's new joy.
     */
    private void joyChangedThen(Object event) throws Exception {
        AppHost.serverPost("api/joy/lucky_bag/receive");
        mBus.post(event);
        long joy = AppHost.sServer.joy(Long.parseLong(mUid));
        AppHost.await(() -> mVm.mJoyBalance.get() == joy);
    }

    /**
     * Each screen reward post adds cash on the server; the caller passes the balance the view
     * model should reach after the event.
     */
    private void cashChangedThen(Object event, long cash) throws Exception {
        AppHost.serverPost("api/ad/screen_reward");
        mBus.post(event);
        AppHost.await(() -> mVm.mCashObservable.get() == cash);
    }

    private void relaunch() throws Exception {
        mController.pause().stop().destroy();
        mController = AppHost.launch();
    }

    private int uploads(String kind, String value) {
        return Collections.frequency(AppHost.sServer.uploads(kind), value);
    }

    @Test public void balancesFollowTheServerOnEventsAndLogin() throws Exception {
        // With chance 0 each screen reward adds 30, so the balances run 30 and 60; a third post
        // with no event is only picked up at the next login, giving 90.
        AppHost.sServer.setCashBagChance(0);
        cashChangedThen(new CashAutoRefreshEvent(), 30);
        joyChangedThen(new RefreshJoyEvent());
        // Gson reads the unquoted key leniently, producing a WebEvent with only that flag set.
        cashChangedThen(new Gson().fromJson("{cash_balance_change:true}", WebEvent.class), 60);
        joyChangedThen(new Gson().fromJson("{joy_balance_change:true}", WebEvent.class));
        AppHost.serverPost("api/ad/screen_reward");
        relaunch();
        AppHost.await(() -> vm().mCashObservable.get() == 90);
    }

    @Test public void selfIsRefreshedThreeSecondsAfterLogin() throws Exception {
        Self self = App.getInstance().getSelf();
        // The login self must be replaced by a newly fetched object that the view model also
        // holds, and no sooner than 3000 ms after launch.
        AppHost.await(() -> App.getInstance().getSelf() != self
                && mVm.mObservableUser.getSelf() == App.getInstance().getSelf());
        assertTrue(System.currentTimeMillis() - mStart >= 3000);
    }

    @Test public void pushTokenIsUploadedOnce() throws Exception {
        // The second token is posted after the upload flag is set, so it must not be sent; the
        // sleep gives any wrong upload time to reach the server.
        mBus.post(new PushTokenEvent("p" + mUid));
        AppHost.await(() -> PrefsHelper.getBoolean("fcm_message_token_upload", false));
        mBus.post(new PushTokenEvent("q" + mUid));
        Thread.sleep(300);
        assertEquals(1, uploads("push_token", "p" + mUid));
        assertEquals(0, uploads("push_token", "q" + mUid));
    }

    @Test public void branchDataIsUploadedOnce() throws Exception {
        // The sticky event is posted while no activity exists, so the new activity gets it when it
        // registers; it is uploaded once and then removed from the bus.
        mController.pause().stop().destroy();
        mBus.postSticky(new BranchDataEvent("b" + mUid));
        mController = AppHost.launch();
        AppHost.await(() -> PrefsHelper.getBoolean("has_upload_branch_raw_date", false));
        mBus.postSticky(new BranchDataEvent("b" + mUid));
        Thread.sleep(300);
        assertEquals(1, uploads("branch_data", "b" + mUid));
        assertNull(mBus.getStickyEvent(BranchDataEvent.class));
    }

    @Test public void pluginGameRecordIsUploadedAndAServerErrorToasted() throws Exception {
        mVm.uploadPluginGameRecord("r" + mUid);
        AppHost.await(() -> uploads("plugin_game_record", "r" + mUid) == 1);
        // A null record is rejected by the server with 400, which must reach the user as a toast.
        mVm.uploadPluginGameRecord(null);
        AppHost.await(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("400"));
    }
}
