/*
 * Lets Dagger create a UserInfoApi: get() takes a Retrofit from the provider, passes it to the
 * module and rejects a null result. Every call repeats the module method; nothing is kept.
 */
package com.evlaza.model.user_info.module;

import com.evlaza.model.user_info.UserInfoApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

/** Dagger factory for UserInfoModule.provideUserInfoApi(). */
public final class UserInfoModule_ProvideUserInfoApiFactory implements Factory<UserInfoApi> {
    private final UserInfoModule mModule;
    /**
     * Queried on each get(), not at construction, so the Retrofit need not exist when the factory
     * is made.
     */
    private final Provider<Retrofit> mRetrofitProvider;

    public UserInfoModule_ProvideUserInfoApiFactory(UserInfoModule module, Provider<Retrofit> retrofitProvider) {
        mModule = module;
        mRetrofitProvider = retrofitProvider;
    }

    public static UserInfoModule_ProvideUserInfoApiFactory create(UserInfoModule module, Provider<Retrofit> retrofitProvider) {
        return new UserInfoModule_ProvideUserInfoApiFactory(module, retrofitProvider);
    }

    @Override
    public UserInfoApi get() {
        return Preconditions.checkNotNull(mModule.provideUserInfoApi(mRetrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
