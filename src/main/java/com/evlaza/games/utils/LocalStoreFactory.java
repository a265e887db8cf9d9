/*
 * Dagger factory that builds a LocalStore from a UserDao provider and a Context provider.
 */
package com.evlaza.games.utils;

import android.content.Context;

import com.evlaza.model.db.user.UserDao;

import dagger.internal.Factory;

import javax.inject.Provider;

/** Dagger factory for LocalStore. */
public final class LocalStoreFactory implements Factory<LocalStore> {
    private final Provider<UserDao> userDaoProvider;
    private final Provider<Context> contextProvider;

    public LocalStoreFactory(Provider<UserDao> userDaoProvider, Provider<Context> contextProvider) {
        this.userDaoProvider = userDaoProvider;
        this.contextProvider = contextProvider;
    }

    public static LocalStoreFactory create(Provider<UserDao> userDaoProvider, Provider<Context> contextProvider) {
        return new LocalStoreFactory(userDaoProvider, contextProvider);
    }

    @Override
    public LocalStore get() {
        // Every call builds a new LocalStore and pulls a fresh value from each provider; any reuse
        // of one instance has to come from the component, not from here.
        return new LocalStore(userDaoProvider.get(), contextProvider.get());
    }
}
