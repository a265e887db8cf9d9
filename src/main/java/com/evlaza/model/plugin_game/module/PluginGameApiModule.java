/*
 * Supplies Dagger with a PluginGameApi by having the injected Retrofit build an implementation of
 * that interface.
 */
package com.evlaza.model.plugin_game.module;

import com.evlaza.model.plugin_game.PluginGameApi;

import dagger.Module;
import dagger.Provides;

import retrofit2.Retrofit;

/** Binds PluginGameApi to the shared Retrofit. */
@Module
public class PluginGameApiModule {
    @Provides
    public PluginGameApi providePluginGameApi(Retrofit retrofit) {
        return retrofit.create(PluginGameApi.class);
    }
}
