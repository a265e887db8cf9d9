/*
 * Dagger factory for UnityMatchGameViewModel. It holds one Provider per constructor parameter.
 * Each get() passes them to newInstance, which calls get() on every provider and invokes the
 * @Inject constructor. Nothing is cached here, so every get() builds a new view model, and that
 * constructor registers with the event bus and subscribes to App's user stream each time. create
 * is the static entry point that builds the factory from the nine providers.
 */
package com.evlaza.games.controller.match_game.viewmodel;

import com.google.gson.Gson;
import com.evlaza.games.widget.ad.AdRewardRepository;
import com.evlaza.model.auth.AuthRepository;
import com.evlaza.model.cash.CashApi;
import com.evlaza.model.common.CommonApi;
import com.evlaza.model.joy.JoyApi;
import com.evlaza.model.plugin_game.PluginGameApi;
import com.evlaza.model.user_info.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Each get() returns a new view model, so any scoping has to come from the component that uses
 * this factory.
 */
public final class UnityMatchGameViewModelFactory implements Factory<UnityMatchGameViewModel> {
    /**
     * One provider per constructor parameter, stored in the constructor's parameter order.
     */
    private final Provider<EventBus> eventBusProvider;

    private final Provider<CashApi> cashApiProvider;

    private final Provider<JoyApi> joyApiProvider;

    private final Provider<Gson> gsonProvider;

    private final Provider<CommonApi> commonApiProvider;

    private final Provider<PluginGameApi> pluginGameApiProvider;

    private final Provider<AuthRepository> authRepositoryProvider;

    private final Provider<UserRepository> userRepositoryProvider;

    private final Provider<AdRewardRepository> adRewardRepositoryProvider;

    /**
     * Only stores the providers; no provider's get() is called until the factory's own get().
     */
    public UnityMatchGameViewModelFactory(Provider<EventBus> eventBusProvider,
                                          Provider<CashApi> cashApiProvider,
                                          Provider<JoyApi> joyApiProvider,
                                          Provider<Gson> gsonProvider,
                                          Provider<CommonApi> commonApiProvider,
                                          Provider<PluginGameApi> pluginGameApiProvider,
                                          Provider<AuthRepository> authRepositoryProvider,
                                          Provider<UserRepository> userRepositoryProvider,
                                          Provider<AdRewardRepository> adRewardRepositoryProvider) {
        this.eventBusProvider = eventBusProvider;
        this.cashApiProvider = cashApiProvider;
        this.joyApiProvider = joyApiProvider;
        this.gsonProvider = gsonProvider;
        this.commonApiProvider = commonApiProvider;
        this.pluginGameApiProvider = pluginGameApiProvider;
        this.authRepositoryProvider = authRepositoryProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.adRewardRepositoryProvider = adRewardRepositoryProvider;
    }

    /**
     * Static creation path with the same parameters, in the same order, as the constructor.
     */
    public static UnityMatchGameViewModelFactory create(Provider<EventBus> eventBusProvider, Provider<CashApi> cashApiProvider, Provider<JoyApi> joyApiProvider, Provider<Gson> gsonProvider, Provider<CommonApi> commonApiProvider, Provider<PluginGameApi> pluginGameApiProvider, Provider<AuthRepository> authRepositoryProvider, Provider<UserRepository> userRepositoryProvider, Provider<AdRewardRepository> adRewardRepositoryProvider) {
        return new UnityMatchGameViewModelFactory(eventBusProvider, cashApiProvider, joyApiProvider, gsonProvider, commonApiProvider, pluginGameApiProvider, authRepositoryProvider, userRepositoryProvider, adRewardRepositoryProvider);
    }

    /**
     * Arguments are passed in the view model constructor's order, where the auth repository comes
     * before the user repository. Swapping same-typed positions would still compile if the types
     * matched, so the order must follow the constructor. Each provider's get() runs once per call.
     */
    public static UnityMatchGameViewModel newInstance(Provider<EventBus> eventBusProvider, Provider<CashApi> cashApiProvider, Provider<JoyApi> joyApiProvider, Provider<Gson> gsonProvider, Provider<CommonApi> commonApiProvider, Provider<PluginGameApi> pluginGameApiProvider, Provider<AuthRepository> authRepositoryProvider, Provider<UserRepository> userRepositoryProvider, Provider<AdRewardRepository> adRewardRepositoryProvider) {
        return new UnityMatchGameViewModel(eventBusProvider.get(), cashApiProvider.get(), joyApiProvider.get(), gsonProvider.get(), commonApiProvider.get(), pluginGameApiProvider.get(), authRepositoryProvider.get(), userRepositoryProvider.get(), adRewardRepositoryProvider.get());
    }

    @Override
    public UnityMatchGameViewModel get() {
        // Delegates to newInstance with the stored providers, so every call resolves fresh
        // dependency values and builds a separate view model.
        return newInstance(eventBusProvider, cashApiProvider, joyApiProvider, gsonProvider, commonApiProvider, pluginGameApiProvider, authRepositoryProvider, userRepositoryProvider, adRewardRepositoryProvider);
    }
}
