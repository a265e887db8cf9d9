/*
 * Lets Dagger-generated code set the service's fields; it must sit in the same package because
 * those fields are package-private.
 */
package com.evlaza.games.push;

import com.google.gson.Gson;
import com.evlaza.model.user_info.UserRepository;

import org.greenrobot.eventbus.EventBus;

/**
 * Static setters that write the service's package-visible fields.
 */
public final class MyFirebaseMessagingServiceInjector {
    /**
     * Each setter writes one field on the given instance and is called once per field during
     * injection.
     */
    public static void injectBus(MyFirebaseMessagingService instance, EventBus bus) {
        instance.mBus = bus;
    }

    public static void injectGson(MyFirebaseMessagingService instance, Gson gson) {
        instance.mGson = gson;
    }

    public static void injectUserRepository(MyFirebaseMessagingService instance, UserRepository userRepository) {
        instance.mUserRepository = userRepository;
    }
}
