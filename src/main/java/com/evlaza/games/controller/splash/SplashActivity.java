package com.evlaza.games.controller.splash;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fruit.glory.R;
import com.google.gson.Gson;

import javax.inject.Inject;

import dagger.android.support.DaggerAppCompatActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * Shows the app's name for a moment, then opens the game and closes.
 */
@Route(path = "/splash/activity")
public class SplashActivity extends DaggerAppCompatActivity {
    private static final long SHOW_MILLIS = 1000;

    @Inject EventBus mBus;
    @Inject Gson mGson;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        findViewById(android.R.id.content).postDelayed(this::openGame, SHOW_MILLIS);
    }

    private void openGame() {
        // Skipped once this page was left or recreated while waiting.
        if (isFinishing() || isDestroyed()) return;
        ARouter.getInstance().build("/match_game/activity").navigation(this);
        finish();
    }
}
