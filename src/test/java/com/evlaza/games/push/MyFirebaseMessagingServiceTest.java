package com.evlaza.games.push;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.evlaza.games.app.App;
import com.evlaza.games.controller.match_game.GameMainActivity;
import com.evlaza.games.testing.AppHost;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Collections;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;

/** The messaging service: new tokens reach the server, messages open the game that routes their link. */
@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {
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
    public void tokenIsUploadedAndMessageOpensTheGameOnItsLink() throws Exception {
        mController = AppHost.launch();
        // Login comes first, so the token upload has a user to go with it.
        AppHost.await(() -> App.getInstance().isLoggedIn());
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        service.onNewToken("token6");
        AppHost.await(() -> AppHost.sServer.uploads("push_token").contains("token6"));
        mController.pause().stop().destroy();

        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // Clears launches from earlier steps, so the next started activity is the one the message
        // caused.
        app.clearNextStartedActivities();
        service.onMessageReceived(new RemoteMessage(Collections.singletonMap("redirect_url", "fruitglory://lucky_slot")));
        Intent game = app.getNextStartedActivity();
        assertEquals(GameMainActivity.class.getName(), game.getComponent().getClassName());
        // setup() creates, starts and resumes the game with the message's intent, which is when it
        // routes the link.
        mController = Robolectric.buildActivity(GameMainActivity.class, game).setup();
        assertEquals("com.evlaza.games.controller.slot.SlotActivity", app.getNextStartedActivity().getComponent().getClassName());
    }
}
