/*
 * Dagger factory that makes a new SlotViewModel on each get(), pulling a bus, a slot API and a
 * Gson from their providers. The constructor is private, so instances come only from create.
 */
package com.evlaza.games.controller.slot.viewmodel;

import com.google.gson.Gson;
import com.evlaza.model.slot.SlotApi;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Dagger factory for SlotViewModel; every get() builds a new instance.
 */
public final class SlotViewModelFactory implements Factory<SlotViewModel> {
    private final Provider<EventBus> eventBusProvider;

    private final Provider<SlotApi> slotApiProvider;

    private final Provider<Gson> gsonProvider;

    private SlotViewModelFactory(Provider<EventBus> eventBusProvider, Provider<SlotApi> slotApiProvider, Provider<Gson> gsonProvider) {
        this.eventBusProvider = eventBusProvider;
        this.slotApiProvider = slotApiProvider;
        this.gsonProvider = gsonProvider;
    }

    public static SlotViewModelFactory create(Provider<EventBus> eventBusProvider, Provider<SlotApi> slotApiProvider, Provider<Gson> gsonProvider) {
        return new SlotViewModelFactory(eventBusProvider, slotApiProvider, gsonProvider);
    }

    @Override
    public SlotViewModel get() {
        // Each of the three providers is queried on every call. The argument order must match
        // SlotViewModel's constructor: bus, API, then Gson.
        return new SlotViewModel(eventBusProvider.get(), slotApiProvider.get(), gsonProvider.get());
    }
}
