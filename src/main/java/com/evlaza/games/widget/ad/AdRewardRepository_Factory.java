/*
 * Dagger factory that builds an AdRewardRepository from an AdRewardApi provider and an EventBus
 * provider.
 */
package com.evlaza.games.widget.ad;

import com.evlaza.model.ad.AdRewardApi;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/** Dagger factory for AdRewardRepository. */
public final class AdRewardRepository_Factory implements Factory<AdRewardRepository> {
    private final Provider<AdRewardApi> apiProvider;
    private final Provider<EventBus> busProvider;

    public AdRewardRepository_Factory(Provider<AdRewardApi> apiProvider, Provider<EventBus> busProvider) {
        this.apiProvider = apiProvider;
        this.busProvider = busProvider;
    }

    public static AdRewardRepository_Factory create(Provider<AdRewardApi> apiProvider, Provider<EventBus> busProvider) {
        return new AdRewardRepository_Factory(apiProvider, busProvider);
    }

    @Override
    public AdRewardRepository get() {
        // Each get() asks both providers again and returns a new repository; whether the api and
        // bus are shared depends on how those providers are scoped.
        return new AdRewardRepository(apiProvider.get(), busProvider.get());
    }
}
