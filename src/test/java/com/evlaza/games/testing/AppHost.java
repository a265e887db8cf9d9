package com.evlaza.games.testing;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evlaza.games.app.App;
import com.evlaza.games.controller.match_game.GameMainActivity;
import com.evlaza.stubs.server.GameServer;

import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.Callable;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Runs the app in its host: the stand-in server on loopback, the launcher activity, and the page's side of the bridge. */
public final class AppHost {
    public static GameServer sServer;

    /** Starts the server and points the app at it; call before the App is created (@BeforeClass). */
    public static void startServer() {
        if (sServer == null) {
            sServer = new GameServer().start(0);
            System.setProperty("evlaza.api_endpoint", sServer.url());
            ARouter.openDebug();
        }
    }

    /** Launches the manifest's launcher activity, as the device would. */
    @SuppressWarnings("unchecked")
    public static ActivityController<GameMainActivity> launch() throws Exception {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.fruit.glory");
        Class<?> cls = Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity((Class<GameMainActivity>) cls, intent).setup();
    }

    /** Idles the main looper until the condition holds (background calls to the server included). */
    public static void await(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(25);
        }
        throw new AssertionError("condition not met in time");
    }

    /** Changes the logged-in user's state on the server, as another client of it would. */
    public static void serverPost(String path) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(sServer.url() + path).openConnection();
        c.setRequestMethod("POST");
        c.setRequestProperty("X-Token", App.getInstance().getSelf().getToken());
        assertEquals(200, c.getResponseCode());
    }

    public static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis));
    }

    /** Ends the activity and the statics that outlive one test in the sandbox. */
    public static void tearDown(ActivityController<?> controller) {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        // The default bus outlives the test but the main looper's queue does not: a main-thread
        // delivery posted after the last idle is dropped and stalls the bus for every later test.
        try {
            Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        ARouter.getInstance().destroy();
    }
}
