package com.evlaza.games.controller.web_view;

import org.greenrobot.eventbus.EventBus;

/**
 * Static setters that write the activity's package-visible fields.
 */
public final class WebViewActivityInjector {
    public static void injectBus(WebViewActivity instance, EventBus bus) {
        instance.mBus = bus;
    }
}
