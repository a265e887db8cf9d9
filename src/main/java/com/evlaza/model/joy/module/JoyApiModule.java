/*
 * Dagger module that creates the JoyApi implementation from the injected Retrofit instance.
 */
package com.evlaza.model.joy.module;

import com.evlaza.model.joy.JoyApi;

import dagger.Module;
import dagger.Provides;

import retrofit2.Retrofit;

/** Binds JoyApi to the shared Retrofit. */
@Module
public class JoyApiModule {
    @Provides
    public JoyApi provideJoyApi(Retrofit retrofit) {
        return retrofit.create(JoyApi.class);
    }
}
