/*
 * Supplies Dagger with a UserInfoApi by having the injected Retrofit implement that interface for
 * each request.
 */
package com.evlaza.model.user_info.module;

import com.evlaza.model.user_info.UserInfoApi;

import dagger.Module;
import dagger.Provides;

import retrofit2.Retrofit;

/** Binds UserInfoApi to the shared Retrofit. */
@Module
public class UserInfoModule {
    @Provides
    public UserInfoApi provideUserInfoApi(Retrofit retrofit) {
        return retrofit.create(UserInfoApi.class);
    }
}
