/*
 * Routed web page. onCreate reads the "url" extra through ARouter and hands it to a new
 * WebViewFragment as its "url" argument. When the activity is finishing, onPause posts an
 * InterstitialEvent carrying the same url on the bus.
 */
package com.evlaza.games.controller.web_view;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.evlaza.games.controller.web_view.fragment.WebViewFragment;
import com.evlaza.games.utils.events.InterstitialEvent;

import javax.inject.Inject;

import dagger.android.support.DaggerAppCompatActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * In-app web page: hosts a WebViewFragment that loads the "url" extra.
 */
@Route(path = "/web_view/activity")
public class WebViewActivity extends DaggerAppCompatActivity {
    @Autowired(name = "url")
    String mUrl;

    @Inject EventBus mBus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before mUrl is read both here and in onPause.
        ARouter.getInstance().inject(this);
        // Fresh start only: a recreated activity gets its fragment back, arguments included, from
        // the fragment manager.
        if (savedInstanceState == null) {
            Fragment fragment = new WebViewFragment();
            Bundle args = new Bundle();
            // A null url is passed on unchanged.
            args.putString("url", mUrl);
            fragment.setArguments(args);
            getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commit();
        }
    }

    /** Leaving the page lets the game pick an interstitial by its url. */
    @Override
    protected void onPause() {
        super.onPause();
        // Only a real exit posts the event; a pause for another app or a configuration change
        // leaves isFinishing false.
        if (isFinishing()) {
            mBus.post(new InterstitialEvent(mUrl));
        }
    }
}
