/*
 * Dagger factory for the JoyApi binding, holding the module and a Retrofit provider.
 */
package com.evlaza.model.joy.module;

import com.evlaza.model.joy.JoyApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

/** Dagger factory for JoyApiModule.provideJoyApi(). */
public final class JoyApiModule_ProvideJoyApiFactory implements Factory<JoyApi> {
    private final JoyApiModule mModule;
    private final Provider<Retrofit> mRetrofitProvider;

    public JoyApiModule_ProvideJoyApiFactory(JoyApiModule module, Provider<Retrofit> retrofitProvider) {
        mModule = module;
        mRetrofitProvider = retrofitProvider;
    }

    public static JoyApiModule_ProvideJoyApiFactory create(JoyApiModule module, Provider<Retrofit> retrofitProvider) {
        return new JoyApiModule_ProvideJoyApiFactory(module, retrofitProvider);
    }

    @Override
    public JoyApi get() {
        // Each get() calls the module again with the current Retrofit; a null from the module
        // throws NullPointerException with this message.
        return Preconditions.checkNotNull(mModule.provideJoyApi(mRetrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
