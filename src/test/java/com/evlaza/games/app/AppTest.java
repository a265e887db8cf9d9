/*
 * Drives the App singleton under Robolectric. It checks that setting and then updating the user
 * post the login and update events in order and persist the newer token, and that patched joy and
 * cash appear together in the balance stream. It also checks that the view model factory builds
 * each of five screen models and that each ARouter path starts its activity.
 */
package com.evlaza.games.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evlaza.common.widget.event.LoginSuccessEvent;
import com.evlaza.common.widget.event.SelfInfoUpdateEvent;
import com.evlaza.games.controller.god_view.viewmodel.GodViewViewModel;
import com.evlaza.games.controller.slot.viewmodel.SlotViewModel;
import com.evlaza.games.controller.splash.SplashViewModel;
import com.evlaza.games.controller.upgrade.viewmodel.UpgradeViewModel;
import com.evlaza.games.controller.web_view.viewmodel.WebViewViewModel;
import com.evlaza.games.testing.AppHost;
import com.evlaza.model.cash.types.BalanceResult;
import com.evlaza.model.user_info.types.Self;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** App: its injected graph, the signed-in user, the balances and the route groups. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * Classes of every event the bus delivers while this test is registered, in delivery order.
     */
    private final List<Object> mEvents = new ArrayList<>();

    @After
    public void tearDown() {
        AppHost.tearDown(null);
    }

    /**
     * Subscribes to Object, so every event posted during registration is recorded, not only the
     * expected two.
     */
    @Subscribe
    public void on(Object event) {
        mEvents.add(event.getClass());
    }

    @Test
    public void appKeepsTheUserAndBalancesAndMakesEveryViewModel() {
        App app = App.getInstance();
        app.getEventBus().register(this);
        app.setSelf(new Self(7, "t7", "m7", null, true, false));
        app.updateSelf(new Self(7, "t8", "m7", null, false, false));
        app.getEventBus().unregister(this);
        // Exactly these two, in this order: setSelf yields the login event and updateSelf the
        // update event.
        assertEquals(Arrays.asList(LoginSuccessEvent.class, SelfInfoUpdateEvent.class), mEvents);
        assertEquals("t8", app.mLocalStore.get().loadSelf().getToken());
        app.patchJoy(5);
        app.patchCash(BalanceResult.create(9));
        // blockingFirst takes the first emission, which must already carry both the joy of 5 and
        // the cash of 9.
        App.UserProperty balances = app.userPropertyFlowable().blockingFirst();
        assertEquals(9, balances.cash_balance().balance());
        assertEquals(5, balances.joy_amount());

        ViewModelStore store = new ViewModelStore();
        ViewModelProvider models = new ViewModelProvider(store, app.getViewModelFactory());
        for (Class<? extends ViewModel> c : Arrays.asList(WebViewViewModel.class, GodViewViewModel.class,
                UpgradeViewModel.class, SlotViewModel.class, SplashViewModel.class)) {
            assertTrue(c.isInstance(models.get(c)));
        }
        store.clear();
    }

    @Test
    public void routeGroupsHoldTheirScreens() {
        for (String screen : new String[] {"god_view.GodView", "slot.Slot", "splash.Splash", "upgrade.Upgrade", "web_view.WebView"}) {
            // Example: "god_view.GodView" splits at the escaped dot into "god_view", giving path
            // /god_view/activity and expected class
            // com.evlaza.games.controller.god_view.GodViewActivity. An unescaped dot would be a
            // regex matching every character.
            ARouter.getInstance().build("/" + screen.split("\\.")[0] + "/activity").navigation();
            assertEquals("com.evlaza.games.controller." + screen + "Activity",
                    shadowOf(App.getInstance()).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
