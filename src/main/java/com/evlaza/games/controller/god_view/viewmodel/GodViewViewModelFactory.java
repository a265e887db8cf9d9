/*
 * Builds GodViewViewModel instances for Dagger. create wraps an EventBus provider, and each get()
 * asks that provider for a bus and makes a new view model, so this factory caches nothing.
 */
package com.evlaza.games.controller.god_view.viewmodel;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Dagger factory for GodViewViewModel; every get() builds a new instance.
 */
public final class GodViewViewModelFactory implements Factory<GodViewViewModel> {
    private final Provider<EventBus> eventBusProvider;

    private GodViewViewModelFactory(Provider<EventBus> eventBusProvider) {
        this.eventBusProvider = eventBusProvider;
    }

    public static GodViewViewModelFactory create(Provider<EventBus> eventBusProvider) {
        return new GodViewViewModelFactory(eventBusProvider);
    }

    @Override
    public GodViewViewModel get() {
        // Whether every call gets the same bus depends on how that provider is bound.
        return new GodViewViewModel(eventBusProvider.get());
    }
}
