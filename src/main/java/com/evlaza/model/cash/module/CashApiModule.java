/*
 * Dagger module that creates the CashApi implementation from the injected Retrofit instance.
 */
package com.evlaza.model.cash.module;

import com.evlaza.model.cash.CashApi;

import dagger.Module;
import dagger.Provides;

import retrofit2.Retrofit;

/** Binds CashApi to the shared Retrofit. */
@Module
public class CashApiModule {
    @Provides
    public CashApi provideCashApi(Retrofit retrofit) {
        return retrofit.create(CashApi.class);
    }
}
