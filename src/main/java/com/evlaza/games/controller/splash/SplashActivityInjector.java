/*
 * Writes SplashActivity's package-visible bus and Gson fields from outside the class, one static
 * method per field.
 */
package com.evlaza.games.controller.splash;

import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;

/**
 * Static setters that write the activity's package-visible fields.
 */
public final class SplashActivityInjector {
    public static void injectBus(SplashActivity instance, EventBus bus) {
        instance.mBus = bus;
    }

    public static void injectGson(SplashActivity instance, Gson gson) {
        instance.mGson = gson;
    }
}
