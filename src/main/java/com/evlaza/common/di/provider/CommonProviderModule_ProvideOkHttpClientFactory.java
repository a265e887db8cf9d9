/*
 * Factory with no dependencies: every get calls provideOkHttpClient, so each request receives a
 * new client.
 */
package com.evlaza.common.di.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;

/** Dagger factory for CommonProviderModule.provideOkHttpClient(). */
public final class CommonProviderModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
    /**
     * Holds just the module, since the provider method takes no arguments.
     */
    private final CommonProviderModule mModule;

    public CommonProviderModule_ProvideOkHttpClientFactory(CommonProviderModule module) {
        mModule = module;
    }

    public static CommonProviderModule_ProvideOkHttpClientFactory create(CommonProviderModule module) {
        return new CommonProviderModule_ProvideOkHttpClientFactory(module);
    }

    @Override
    public OkHttpClient get() {
        // A null result throws NullPointerException with this message.
        return Preconditions.checkNotNull(mModule.provideOkHttpClient(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
