/*
 * Lets Dagger create a SlotApi: get() pulls a Retrofit from its provider, runs the module method
 * on it and rejects a null result, repeating all of this on every call.
 */
package com.evlaza.model.slot.module;

import com.evlaza.model.slot.SlotApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

/** Dagger factory for SlotApiModule.provideSlotApi(). */
public final class SlotApiModule_ProvideSlotApiFactory implements Factory<SlotApi> {
    private final SlotApiModule mModule;
    private final Provider<Retrofit> mRetrofitProvider;

    public SlotApiModule_ProvideSlotApiFactory(SlotApiModule module, Provider<Retrofit> retrofitProvider) {
        mModule = module;
        mRetrofitProvider = retrofitProvider;
    }

    public static SlotApiModule_ProvideSlotApiFactory create(SlotApiModule module, Provider<Retrofit> retrofitProvider) {
        return new SlotApiModule_ProvideSlotApiFactory(module, retrofitProvider);
    }

    @Override
    public SlotApi get() {
        // checkNotNull throws a NullPointerException with this message if provideSlotApi returns
        // null.
        return Preconditions.checkNotNull(mModule.provideSlotApi(mRetrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
