/*
 * Factory wrapper for ProvidersModule.provideContext(); each get() returns the context stored in
 * the module.
 */
package com.evlaza.games.app.di;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/** Dagger factory for ProvidersModule.provideContext(). */
public final class ProvidersModule_ProvideContextFactory implements Factory<Context> {
    private final ProvidersModule mModule;

    public ProvidersModule_ProvideContextFactory(ProvidersModule module) {
        mModule = module;
    }

    public static ProvidersModule_ProvideContextFactory create(ProvidersModule module) {
        return new ProvidersModule_ProvideContextFactory(module);
    }

    @Override
    public Context get() {
        // A null from the module throws a NullPointerException with this message.
        return Preconditions.checkNotNull(mModule.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
