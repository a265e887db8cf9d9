/*
 * Dagger factory for the TokenApi binding, holding the module and a Retrofit provider.
 */
package com.evlaza.model.auth.module;

import com.evlaza.model.auth.TokenApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

/** Dagger factory for TokenApiModule.provideTokenApi(). */
public final class TokenApiModule_ProvideTokenApiFactory implements Factory<TokenApi> {
    private final TokenApiModule mModule;
    private final Provider<Retrofit> mRetrofitProvider;

    public TokenApiModule_ProvideTokenApiFactory(TokenApiModule module, Provider<Retrofit> retrofitProvider) {
        mModule = module;
        mRetrofitProvider = retrofitProvider;
    }

    public static TokenApiModule_ProvideTokenApiFactory create(TokenApiModule module, Provider<Retrofit> retrofitProvider) {
        return new TokenApiModule_ProvideTokenApiFactory(module, retrofitProvider);
    }

    @Override
    public TokenApi get() {
        // Calls the module with a fresh Retrofit lookup on each get(); if the module returned
        // null, checkNotNull throws NullPointerException with this message.
        return Preconditions.checkNotNull(mModule.provideTokenApi(mRetrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
