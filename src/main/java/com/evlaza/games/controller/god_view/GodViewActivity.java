/*
 * Route target that places GodViewFragment full-screen in the activity's content view.
 */
package com.evlaza.games.controller.god_view;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.evlaza.games.controller.god_view.fragment.GodViewFragment;

import javax.inject.Inject;

import dagger.android.support.DaggerAppCompatActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * Developer page: hosts GodViewFragment.
 */
@Route(path = "/god_view/activity")
public class GodViewActivity extends DaggerAppCompatActivity {
    @Inject EventBus mBus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on first creation; after a recreation the fragment manager restores the fragment
        // itself, so adding it again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(android.R.id.content, new GodViewFragment()).commit();
        }
    }
}
