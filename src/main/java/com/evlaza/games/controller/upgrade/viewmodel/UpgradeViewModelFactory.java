/*
 * Dagger factory for UpgradeViewModel. create stores a bus provider and a Context provider, and
 * each get() asks both for a value and builds a new view model with them in that order.
 */
package com.evlaza.games.controller.upgrade.viewmodel;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Dagger factory for UpgradeViewModel; every get() builds a new instance.
 */
public final class UpgradeViewModelFactory implements Factory<UpgradeViewModel> {
    private final Provider<EventBus> eventBusProvider;

    private final Provider<Context> contextProvider;

    private UpgradeViewModelFactory(Provider<EventBus> eventBusProvider, Provider<Context> contextProvider) {
        this.eventBusProvider = eventBusProvider;
        this.contextProvider = contextProvider;
    }

    public static UpgradeViewModelFactory create(Provider<EventBus> eventBusProvider, Provider<Context> contextProvider) {
        return new UpgradeViewModelFactory(eventBusProvider, contextProvider);
    }

    @Override
    public UpgradeViewModel get() {
        // The view model keeps the Context and starts activities from it for as long as it lives,
        // so the Context the provider returns decides what it holds on to.
        return new UpgradeViewModel(eventBusProvider.get(), contextProvider.get());
    }
}
