package com.evlaza.games.controller.slot;

import org.greenrobot.eventbus.EventBus;

/**
 * Static setters that write the activity's package-visible fields.
 */
public final class SlotActivityInjector {
    public static void injectBus(SlotActivity instance, EventBus bus) {
        instance.mBus = bus;
    }
}
