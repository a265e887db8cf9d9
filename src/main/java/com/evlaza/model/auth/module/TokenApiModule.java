/*
 * Dagger module that creates the TokenApi implementation from the injected Retrofit instance.
 */
package com.evlaza.model.auth.module;

import com.evlaza.model.auth.TokenApi;

import dagger.Module;
import dagger.Provides;

import retrofit2.Retrofit;

/** Binds TokenApi to the shared Retrofit. */
@Module
public class TokenApiModule {
    @Provides
    public TokenApi provideTokenApi(Retrofit retrofit) {
        return retrofit.create(TokenApi.class);
    }
}
