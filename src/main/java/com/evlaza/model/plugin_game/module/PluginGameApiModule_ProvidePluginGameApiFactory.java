/*
 * Lets Dagger create a PluginGameApi on request: get() takes a Retrofit from the held provider,
 * hands it to the module method and refuses a null result. Nothing is cached, so every get() call
 * runs the module method again.
 */
package com.evlaza.model.plugin_game.module;

import com.evlaza.model.plugin_game.PluginGameApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

/** Dagger factory for PluginGameApiModule.providePluginGameApi(). */
public final class PluginGameApiModule_ProvidePluginGameApiFactory implements Factory<PluginGameApi> {
    private final PluginGameApiModule mModule;
    private final Provider<Retrofit> mRetrofitProvider;

    public PluginGameApiModule_ProvidePluginGameApiFactory(PluginGameApiModule module, Provider<Retrofit> retrofitProvider) {
        mModule = module;
        mRetrofitProvider = retrofitProvider;
    }

    public static PluginGameApiModule_ProvidePluginGameApiFactory create(PluginGameApiModule module, Provider<Retrofit> retrofitProvider) {
        return new PluginGameApiModule_ProvidePluginGameApiFactory(module, retrofitProvider);
    }

    @Override
    public PluginGameApi get() {
        // checkNotNull throws a NullPointerException with this message when the module returns
        // null.
        return Preconditions.checkNotNull(mModule.providePluginGameApi(mRetrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
