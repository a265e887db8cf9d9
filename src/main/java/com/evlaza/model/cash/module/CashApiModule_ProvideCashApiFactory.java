/*
 * Dagger factory for the CashApi binding, holding the module and a Retrofit provider.
 */
package com.evlaza.model.cash.module;

import com.evlaza.model.cash.CashApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

/** Dagger factory for CashApiModule.provideCashApi(). */
public final class CashApiModule_ProvideCashApiFactory implements Factory<CashApi> {
    private final CashApiModule mModule;
    private final Provider<Retrofit> mRetrofitProvider;

    public CashApiModule_ProvideCashApiFactory(CashApiModule module, Provider<Retrofit> retrofitProvider) {
        mModule = module;
        mRetrofitProvider = retrofitProvider;
    }

    public static CashApiModule_ProvideCashApiFactory create(CashApiModule module, Provider<Retrofit> retrofitProvider) {
        return new CashApiModule_ProvideCashApiFactory(module, retrofitProvider);
    }

    @Override
    public CashApi get() {
        // Each get() calls the module again with the current Retrofit; a null from the module
        // throws NullPointerException with this message.
        return Preconditions.checkNotNull(mModule.provideCashApi(mRetrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
