/*
 * Builds the Retrofit instance for the injection graph. It stores the module and one provider per
 * argument of provideRetrofit, and each get resolves all five providers and builds a new Retrofit
 * around a new API client. Nothing is cached here; whether the resolved client, checker, Gson,
 * endpoint and config are new objects depends on those providers.
 */
package com.evlaza.common.di.provider;

import com.evlaza.common.di.provider.config.ApiEndpoint;
import com.evlaza.common.di.provider.config.ClientConfig;
import com.evlaza.common.utils.net.NetworkChecker;
import com.google.gson.Gson;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/** Dagger factory for CommonProviderModule.provideRetrofit(). */
public final class CommonProviderModule_ProvideRetrofitFactory implements Factory<Retrofit> {
    private final CommonProviderModule mModule;
    private final Provider<OkHttpClient> mOkHttpClientProvider;
    private final Provider<NetworkChecker> mNetworkCheckerProvider;
    private final Provider<Gson> mGsonProvider;
    private final Provider<ApiEndpoint> mApiEndpointProvider;
    private final Provider<ClientConfig> mClientConfigProvider;

    /**
     * The providers are held, not resolved, so building the factory triggers no work.
     */
    public CommonProviderModule_ProvideRetrofitFactory(CommonProviderModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<NetworkChecker> networkCheckerProvider, Provider<Gson> gsonProvider, Provider<ApiEndpoint> apiEndpointProvider, Provider<ClientConfig> clientConfigProvider) {
        mModule = module;
        mOkHttpClientProvider = okHttpClientProvider;
        mNetworkCheckerProvider = networkCheckerProvider;
        mGsonProvider = gsonProvider;
        mApiEndpointProvider = apiEndpointProvider;
        mClientConfigProvider = clientConfigProvider;
    }

    /**
     * Static twin of the constructor, taking the providers in the same order as provideRetrofit's
     * parameters.
     */
    public static CommonProviderModule_ProvideRetrofitFactory create(CommonProviderModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<NetworkChecker> networkCheckerProvider, Provider<Gson> gsonProvider, Provider<ApiEndpoint> apiEndpointProvider, Provider<ClientConfig> clientConfigProvider) {
        return new CommonProviderModule_ProvideRetrofitFactory(module, okHttpClientProvider, networkCheckerProvider, gsonProvider, apiEndpointProvider, clientConfigProvider);
    }

    @Override
    public Retrofit get() {
        // Providers are called in argument order, then the module. A null Retrofit becomes a
        // NullPointerException with this message.
        return Preconditions.checkNotNull(mModule.provideRetrofit(mOkHttpClientProvider.get(), mNetworkCheckerProvider.get(), mGsonProvider.get(), mApiEndpointProvider.get(), mClientConfigProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
