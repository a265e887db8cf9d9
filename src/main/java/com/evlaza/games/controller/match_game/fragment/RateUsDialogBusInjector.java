/*
 * Writes the given EventBus into a RateUsDialog's mBus field.
 */
package com.evlaza.games.controller.match_game.fragment;

import org.greenrobot.eventbus.EventBus;

public final class RateUsDialogBusInjector {
    public static void injectBus(RateUsDialog dialog, EventBus bus){
        dialog.mBus = bus;
    }
}
