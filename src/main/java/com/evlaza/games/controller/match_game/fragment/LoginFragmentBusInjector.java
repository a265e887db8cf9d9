/*
 * Sets the given EventBus directly on a LoginFragment's mBus field.
 */
package com.evlaza.games.controller.match_game.fragment;

import org.greenrobot.eventbus.EventBus;

public final class LoginFragmentBusInjector {

    public static void injectBus(LoginFragment fragment, EventBus bus) {
        fragment.mBus = bus;
    }
}
