/*
 * Dagger factory for WebViewViewModel. create stores four providers, and each get() asks every
 * provider for a value and builds a new view model.
 */
package com.evlaza.games.controller.web_view.viewmodel;

import android.content.Context;

import com.google.gson.Gson;
import com.evlaza.model.user_info.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Dagger factory for WebViewViewModel; every get() builds a new instance.
 */
public final class WebViewViewModelFactory implements Factory<WebViewViewModel> {
    /**
     * Each provider is asked on every get(), never once up front, so what comes back each time
     * depends on its binding.
     */
    private final Provider<EventBus> eventBusProvider;

    private final Provider<UserRepository> userRepositoryProvider;

    private final Provider<Context> contextProvider;

    private final Provider<Gson> gsonProvider;

    private WebViewViewModelFactory(Provider<EventBus> eventBusProvider, Provider<UserRepository> userRepositoryProvider,
                                    Provider<Context> contextProvider, Provider<Gson> gsonProvider) {
        this.eventBusProvider = eventBusProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.contextProvider = contextProvider;
        this.gsonProvider = gsonProvider;
    }

    public static WebViewViewModelFactory create(Provider<EventBus> eventBusProvider, Provider<UserRepository> userRepositoryProvider,
                                                 Provider<Context> contextProvider, Provider<Gson> gsonProvider) {
        return new WebViewViewModelFactory(eventBusProvider, userRepositoryProvider, contextProvider, gsonProvider);
    }

    @Override
    public WebViewViewModel get() {
        // The argument order must match WebViewViewModel's constructor: bus, user repository,
        // Context, Gson. Swapping Context and Gson here would not compile, since the types differ.
        return new WebViewViewModel(eventBusProvider.get(), userRepositoryProvider.get(), contextProvider.get(), gsonProvider.get());
    }
}
