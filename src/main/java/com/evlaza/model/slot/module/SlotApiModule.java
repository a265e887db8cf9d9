/*
 * Supplies Dagger with a SlotApi by having the injected Retrofit implement the spin endpoint
 * interface.
 */
package com.evlaza.model.slot.module;

import com.evlaza.model.slot.SlotApi;

import dagger.Module;
import dagger.Provides;

import retrofit2.Retrofit;

/** Binds SlotApi to the shared Retrofit. */
@Module
public class SlotApiModule {
    @Provides
    public SlotApi provideSlotApi(Retrofit retrofit) {
        return retrofit.create(SlotApi.class);
    }
}
