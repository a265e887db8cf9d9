/*
 * Dagger module that turns the injected Retrofit into an AdRewardApi implementation through
 * Retrofit.create.
 */
package com.evlaza.model.ad.module;

import com.evlaza.model.ad.AdRewardApi;

import dagger.Module;
import dagger.Provides;

import retrofit2.Retrofit;

/** Binds AdRewardApi to the shared Retrofit. */
@Module
public class AdRewardApiModule {
    @Provides
    public AdRewardApi provideAdRewardApi(Retrofit retrofit) {
        return retrofit.create(AdRewardApi.class);
    }
}
