/*
 * Dagger module that creates the CommonApi implementation from the injected Retrofit instance.
 */
package com.evlaza.model.common.module;

import com.evlaza.model.common.CommonApi;

import dagger.Module;
import dagger.Provides;

import retrofit2.Retrofit;

/** Binds CommonApi to the shared Retrofit. */
@Module
public class CommonApiModule {
    @Provides
    public CommonApi provideCommonApi(Retrofit retrofit) {
        return retrofit.create(CommonApi.class);
    }
}
