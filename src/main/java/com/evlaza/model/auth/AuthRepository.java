/*
 * Thin repository that forwards a device id to TokenApi and returns its Self response unchanged,
 * without storing it.
 */
package com.evlaza.model.auth;

import com.evlaza.model.user_info.types.Self;

import io.reactivex.Observable;

import javax.inject.Inject;

/** Signs in with a device id. */
public class AuthRepository {
    private final TokenApi mTokenApi;

    @Inject
    public AuthRepository(TokenApi tokenApi) {
        mTokenApi = tokenApi;
    }

    public Observable<Self> deviceToken(String deviceId) {
        return mTokenApi.deviceToken(deviceId);
    }
}
