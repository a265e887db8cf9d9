/*
 * Builds a Gson for the injection graph. On every get it asks the GsonConfig provider for a config
 * and passes it to the module, keeping no cached result.
 */
package com.evlaza.common.di.provider;

import com.evlaza.common.di.provider.config.GsonConfig;
import com.google.gson.Gson;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/** Dagger factory for CommonProviderModule.provideGson(). */
public final class CommonProviderModule_ProvideGsonFactory implements Factory<Gson> {
    private final CommonProviderModule mModule;
    private final Provider<GsonConfig> mGsonConfigProvider;

    public CommonProviderModule_ProvideGsonFactory(CommonProviderModule module, Provider<GsonConfig> gsonConfigProvider) {
        mModule = module;
        mGsonConfigProvider = gsonConfigProvider;
    }

    /**
     * create only wraps the arguments; nothing is resolved until get.
     */
    public static CommonProviderModule_ProvideGsonFactory create(CommonProviderModule module, Provider<GsonConfig> gsonConfigProvider) {
        return new CommonProviderModule_ProvideGsonFactory(module, gsonConfigProvider);
    }

    @Override
    public Gson get() {
        // A null from provideGson becomes a NullPointerException carrying this message.
        return Preconditions.checkNotNull(mModule.provideGson(mGsonConfigProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
