package com.evlaza.games.controller.upgrade;

import org.greenrobot.eventbus.EventBus;

/**
 * Static setters that write the activity's package-visible fields.
 */
public final class UpgradeActivityInjector {
    public static void injectBus(UpgradeActivity instance, EventBus bus) {
        instance.mBus = bus;
    }
}
