/*
 * Factory wrapper for AppConfigModule.provideClientConfig() that holds the module and a Context
 * provider. Each get() resolves the context again and builds a new ClientConfig from it.
 */
package com.evlaza.games.app.di;

import android.content.Context;
import com.evlaza.common.di.provider.config.ClientConfig;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/** Dagger factory for AppConfigModule.provideClientConfig(). */
public final class AppConfigModule_ProvideClientConfigFactory implements Factory<ClientConfig> {
    private final AppConfigModule mModule;
    private final Provider<Context> mContextProvider;

    public AppConfigModule_ProvideClientConfigFactory(AppConfigModule module, Provider<Context> contextProvider) {
        mModule = module;
        mContextProvider = contextProvider;
    }

    public static AppConfigModule_ProvideClientConfigFactory create(AppConfigModule module, Provider<Context> contextProvider) {
        return new AppConfigModule_ProvideClientConfigFactory(module, contextProvider);
    }

    @Override
    public ClientConfig get() {
        // The context provider is read on every call; a null result from the module throws a
        // NullPointerException with this message.
        return Preconditions.checkNotNull(mModule.provideClientConfig(mContextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
