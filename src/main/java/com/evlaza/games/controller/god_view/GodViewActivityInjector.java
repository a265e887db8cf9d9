package com.evlaza.games.controller.god_view;

import org.greenrobot.eventbus.EventBus;

/**
 * Static setters that write the activity's package-visible fields.
 */
public final class GodViewActivityInjector {
    public static void injectBus(GodViewActivity instance, EventBus bus) {
        instance.mBus = bus;
    }
}
