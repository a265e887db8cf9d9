/*
 * Writes SlotFragment's package-visible injected fields from outside the class, one static method
 * per field, so it has to share the fragment's package.
 */
package com.evlaza.games.controller.slot.fragment;

import com.evlaza.games.widget.ad.AdRewardRepository;

import org.greenrobot.eventbus.EventBus;

/**
 * Static setters that write the fragment's package-visible fields.
 */
public final class SlotFragmentInjector {
    public static void injectBus(SlotFragment instance, EventBus bus) {
        instance.mBus = bus;
    }

    public static void injectAdRewardRepository(SlotFragment instance, AdRewardRepository adRewardRepository) {
        instance.mAdRewardRepository = adRewardRepository;
    }
}
