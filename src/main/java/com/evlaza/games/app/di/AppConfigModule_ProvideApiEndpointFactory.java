/*
 * Wraps AppConfigModule.provideApiEndpoint() as a Factory; each get() calls the module again, so
 * this class caches no endpoint.
 */
package com.evlaza.games.app.di;

import com.evlaza.common.di.provider.config.ApiEndpoint;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/** Dagger factory for AppConfigModule.provideApiEndpoint(). */
public final class AppConfigModule_ProvideApiEndpointFactory implements Factory<ApiEndpoint> {
    private final AppConfigModule mModule;

    public AppConfigModule_ProvideApiEndpointFactory(AppConfigModule module) {
        mModule = module;
    }

    public static AppConfigModule_ProvideApiEndpointFactory create(AppConfigModule module) {
        return new AppConfigModule_ProvideApiEndpointFactory(module);
    }

    @Override
    public ApiEndpoint get() {
        // A null from the module fails here with a NullPointerException carrying this message.
        return Preconditions.checkNotNull(mModule.provideApiEndpoint(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
