/*
 * Builds a NetworkChecker for the injection graph. Each get resolves the ClientConfig provider and
 * hands the config to the module, producing a new checker every time.
 */
package com.evlaza.common.di.provider;

import com.evlaza.common.di.provider.config.ClientConfig;
import com.evlaza.common.utils.net.NetworkChecker;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/** Dagger factory for CommonProviderModule.provideNetworkChecker(). */
public final class CommonProviderModule_ProvideNetworkCheckerFactory implements Factory<NetworkChecker> {
    private final CommonProviderModule mModule;
    private final Provider<ClientConfig> mClientConfigProvider;

    public CommonProviderModule_ProvideNetworkCheckerFactory(CommonProviderModule module, Provider<ClientConfig> clientConfigProvider) {
        mModule = module;
        mClientConfigProvider = clientConfigProvider;
    }

    public static CommonProviderModule_ProvideNetworkCheckerFactory create(CommonProviderModule module, Provider<ClientConfig> clientConfigProvider) {
        // create only stores the module and provider; no config is read until get.
        return new CommonProviderModule_ProvideNetworkCheckerFactory(module, clientConfigProvider);
    }

    @Override
    public NetworkChecker get() {
        // A null result fails with a NullPointerException holding this message instead of entering
        // the graph.
        return Preconditions.checkNotNull(mModule.provideNetworkChecker(mClientConfigProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
