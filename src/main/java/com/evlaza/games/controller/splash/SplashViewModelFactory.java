/*
 * Dagger factory for SplashViewModel. create stores a bus provider and a common API provider, and
 * each get() asks both for a value and passes them in that order to a new view model.
 */
package com.evlaza.games.controller.splash;

import com.evlaza.model.common.CommonApi;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Dagger factory for SplashViewModel; every get() builds a new instance.
 */
public final class SplashViewModelFactory implements Factory<SplashViewModel> {
    private final Provider<EventBus> eventBusProvider;

    private final Provider<CommonApi> commonApiProvider;

    private SplashViewModelFactory(Provider<EventBus> eventBusProvider, Provider<CommonApi> commonApiProvider) {
        this.eventBusProvider = eventBusProvider;
        this.commonApiProvider = commonApiProvider;
    }

    public static SplashViewModelFactory create(Provider<EventBus> eventBusProvider, Provider<CommonApi> commonApiProvider) {
        return new SplashViewModelFactory(eventBusProvider, commonApiProvider);
    }

    @Override
    public SplashViewModel get() {
        // No instance is reused: two calls give two view models, even if the providers hand back
        // the same objects.
        return new SplashViewModel(eventBusProvider.get(), commonApiProvider.get());
    }
}
