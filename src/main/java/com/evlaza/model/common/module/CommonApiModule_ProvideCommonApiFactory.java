/*
 * Dagger factory for the CommonApi binding, holding the module and a Retrofit provider.
 */
package com.evlaza.model.common.module;

import com.evlaza.model.common.CommonApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

/** Dagger factory for CommonApiModule.provideCommonApi(). */
public final class CommonApiModule_ProvideCommonApiFactory implements Factory<CommonApi> {
    private final CommonApiModule mModule;
    private final Provider<Retrofit> mRetrofitProvider;

    public CommonApiModule_ProvideCommonApiFactory(CommonApiModule module, Provider<Retrofit> retrofitProvider) {
        mModule = module;
        mRetrofitProvider = retrofitProvider;
    }

    public static CommonApiModule_ProvideCommonApiFactory create(CommonApiModule module, Provider<Retrofit> retrofitProvider) {
        return new CommonApiModule_ProvideCommonApiFactory(module, retrofitProvider);
    }

    @Override
    public CommonApi get() {
        // Each get() calls the module again with the current Retrofit; a null from the module
        // throws NullPointerException with this message instead of reaching injection.
        return Preconditions.checkNotNull(mModule.provideCommonApi(mRetrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
