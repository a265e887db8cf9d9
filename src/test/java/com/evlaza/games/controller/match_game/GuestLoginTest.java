/*
 * Robolectric tests that launch GameMainActivity against the shared local server that AppHost
 * starts, then check the app's login state, the server's recorded uploads and Timber log lines. A
 * Timber tree planted before each test stores every line as "tag message" in mLog, and logged()
 * searches those lines by substring. Some tests change the server's latest version or the API
 * endpoint system property. tearDown puts both back before the activity is torn down, so each test
 * begins from the same server setup.
 */
package com.evlaza.games.controller.match_game;

import static org.junit.Assert.*;

import android.app.Dialog;

import androidx.lifecycle.ViewModelProvider;

import com.evlaza.common.widget.loading.LoadingManager;
import com.evlaza.games.app.App;
import com.evlaza.games.controller.match_game.viewmodel.UnityMatchGameViewModel;
import com.evlaza.games.testing.AppHost;
import com.evlaza.model.db.DatabaseHelper;
import com.evlaza.model.db.user.UserDao;
import com.evlaza.model.user_info.types.Self;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import timber.log.Timber;

/** Guest login on start, the logged-in restart, the version check and their error paths. */
@RunWith(RobolectricTestRunner.class)
public class GuestLoginTest {
    /**
     * A copy-on-write list lets log lines added from other threads land while logged() is
     * streaming over the list.
     */
    private final List<String> mLog = new CopyOnWriteArrayList<>();
    private final Timber.Tree mTree = new Timber.Tree() {
        @Override protected void log(int priority, String tag, String message, Throwable t) {
            mLog.add(tag + " " + message);
        }
    };
    private ActivityController<GameMainActivity> mController;

    @BeforeClass public static void server() {
        AppHost.startServer();
    }

    @Before public void plant() {
        Timber.plant(mTree);
    }

    @After public void tearDown() {
        Timber.uproot(mTree);
        // Resets the version pair and the endpoint that luckyPlayFollowsFake,
        // versionCheckServerErrorIsOnlyLogged and unreachableServerIsToastedAndHidesTheProgress
        // change.
        AppHost.sServer.setLatestVersion("android", "1.2.1", "1.0.0");
        System.setProperty("evlaza.api_endpoint", AppHost.sServer.url());
        AppHost.tearDown(mController);
    }

    private UnityMatchGameViewModel vm() {
        // With the current activity as owner, this returns the instance that activity already
        // holds, so after relaunch() it reads the new activity's view model.
        return new ViewModelProvider(mController.get(), App.getInstance().getViewModelFactory())
                .get(UnityMatchGameViewModel.class);
    }

    private void relaunch() throws Exception {
        // The first activity is fully destroyed before the next launch, so the second start finds
        // a user already logged in.
        mController.pause().stop().destroy();
        mController = AppHost.launch();
    }

    private boolean logged(String text) {
        return mLog.stream().anyMatch(s -> s.contains(text));
    }

    @Test public void logsInAsGuestThenStartsLoggedIn() throws Exception {
        mController = AppHost.launch();
        AppHost.await(() -> App.getInstance().isLoggedIn());
        Self self = App.getInstance().getSelf();
        String uid = String.valueOf(self.getUid());
        // Launch uploads the user's uid under "active"; the relaunch further down waits for a
        // second copy of the same uid, showing no new guest was registered.
        AppHost.await(() -> AppHost.sServer.uploads("active").contains(uid));
        assertEquals(self.getToken(), new UserDao(new DatabaseHelper(mController.get())).load().getToken());
        assertTrue(logged("EventLogger custom_register_success_guest"));
        assertSame(self, vm().mObservableUser.getSelf());
        assertTrue(App.getInstance().getEventBus().isRegistered(mController.get()));
        relaunch();
        AppHost.await(() -> Collections.frequency(AppHost.sServer.uploads("active"), uid) == 2);
        assertEquals(self.getUid(), App.getInstance().getUid());
        // A fake self drops the logged-in state; the explicit guest login must bring back the same
        // uid.
        App.getInstance().setSelf(Self.fake());
        mController.get().loginWithGuest(null);
        AppHost.await(() -> App.getInstance().isLoggedIn());
        assertEquals(self.getUid(), App.getInstance().getUid());
    }

    @Test public void luckyPlayFollowsFake() throws Exception {
        mController = AppHost.launch();
        AppHost.await(() -> vm().mLuckyPlay.get());
        // With the default "1.2.1"/"1.0.0" pair lucky play turns on; lowering the first value to
        // "1.0.0" must turn it off after a restart.
        AppHost.sServer.setLatestVersion("android", "1.0.0", "1.0.0");
        relaunch();
        AppHost.await(() -> !vm().mLuckyPlay.get());
    }

    @Test public void versionCheckServerErrorIsOnlyLogged() throws Exception {
        // A version of "x" makes the version check fail with HTTP 400, which must only be logged
        // and never toasted.
        AppHost.sServer.setLatestVersion("android", "x", "1.0.0");
        mController = AppHost.launch();
        AppHost.await(() -> logged("HTTP 400"));
        assertNull(ShadowToast.getLatestToast());
    }

    @Test public void unreachableServerIsToastedAndHidesTheProgress() throws Exception {
        // Pointing the endpoint at loopback port 1 makes every request fail to connect, so the
        // guest login is toasted and logs a ConnectException.
        System.setProperty("evlaza.api_endpoint", "http://127.0.0.1:1/");
        mController = AppHost.launch();
        AppHost.await(() -> ShadowToast.getLatestToast() != null && logged("ConnectException"));
        assertFalse(App.getInstance().isLoggedIn());
        // The loading dialog is shown by hand, and the failing guest login must hide it again.
        LoadingManager.getInstance().show();
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        mController.get().loginWithGuest(null);
        AppHost.await(() -> !progress.isShowing());
    }
}
