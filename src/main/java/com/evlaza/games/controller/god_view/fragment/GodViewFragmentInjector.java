package com.evlaza.games.controller.god_view.fragment;

import org.greenrobot.eventbus.EventBus;

/**
 * Static setters that write the fragment's package-visible fields.
 */
public final class GodViewFragmentInjector {
    public static void injectBus(GodViewFragment instance, EventBus bus) {
        instance.mBus = bus;
    }
}
