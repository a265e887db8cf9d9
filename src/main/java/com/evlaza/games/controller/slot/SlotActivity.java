/*
 * Routed page at "/slot/activity" that fills its whole content area with a SlotFragment.
 */
package com.evlaza.games.controller.slot;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.evlaza.games.controller.slot.fragment.SlotFragment;

import javax.inject.Inject;

import dagger.android.support.DaggerAppCompatActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * The daily lucky slot page: hosts SlotFragment.
 */
@Route(path = "/slot/activity")
public class SlotActivity extends DaggerAppCompatActivity {
    @Inject EventBus mBus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on a fresh start: after recreation the fragment manager restores the old
        // SlotFragment, and replacing it again would throw away its state.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(android.R.id.content, new SlotFragment()).commit();
        }
    }
}
