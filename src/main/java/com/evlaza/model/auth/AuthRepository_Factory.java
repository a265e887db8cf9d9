/*
 * Dagger factory that builds AuthRepository from a TokenApi provider.
 */
package com.evlaza.model.auth;

import dagger.internal.Factory;
import javax.inject.Provider;

/** Dagger factory for AuthRepository's constructor. */
public final class AuthRepository_Factory implements Factory<AuthRepository> {
    private final Provider<TokenApi> mTokenApiProvider;

    public AuthRepository_Factory(Provider<TokenApi> tokenApiProvider) {
        mTokenApiProvider = tokenApiProvider;
    }

    public static AuthRepository_Factory create(Provider<TokenApi> tokenApiProvider) {
        return new AuthRepository_Factory(tokenApiProvider);
    }

    @Override
    public AuthRepository get() {
        // Each get() pulls a TokenApi from the provider and returns a new AuthRepository; no
        // instance is cached here.
        return new AuthRepository(mTokenApiProvider.get());
    }
}
