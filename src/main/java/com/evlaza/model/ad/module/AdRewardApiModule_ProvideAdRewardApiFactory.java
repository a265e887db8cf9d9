/*
 * Dagger factory that calls AdRewardApiModule.provideAdRewardApi with a Retrofit taken from its
 * provider.
 */
package com.evlaza.model.ad.module;

import com.evlaza.model.ad.AdRewardApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

/** Dagger factory for AdRewardApiModule.provideAdRewardApi(). */
public final class AdRewardApiModule_ProvideAdRewardApiFactory implements Factory<AdRewardApi> {
    private final AdRewardApiModule mModule;
    private final Provider<Retrofit> mRetrofitProvider;

    public AdRewardApiModule_ProvideAdRewardApiFactory(AdRewardApiModule module, Provider<Retrofit> retrofitProvider) {
        mModule = module;
        mRetrofitProvider = retrofitProvider;
    }

    public static AdRewardApiModule_ProvideAdRewardApiFactory create(AdRewardApiModule module, Provider<Retrofit> retrofitProvider) {
        return new AdRewardApiModule_ProvideAdRewardApiFactory(module, retrofitProvider);
    }

    @Override
    public AdRewardApi get() {
        // Runs the module method on every get(), so a new Retrofit proxy is created each time; a
        // null result throws NullPointerException with the given message instead of being
        // returned.
        return Preconditions.checkNotNull(mModule.provideAdRewardApi(mRetrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
