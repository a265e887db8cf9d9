/*
 * Dagger factory that builds a ShareUtils from a CommonApi provider and a Context provider.
 */
package com.evlaza.games.utils;

import android.content.Context;

import com.evlaza.model.common.CommonApi;

import dagger.internal.Factory;

import javax.inject.Provider;

/** Dagger factory for ShareUtils. */
public final class ShareUtilsFactory implements Factory<ShareUtils> {
    private final Provider<CommonApi> commonApiProvider;
    private final Provider<Context> contextProvider;

    public ShareUtilsFactory(Provider<CommonApi> commonApiProvider, Provider<Context> contextProvider) {
        this.commonApiProvider = commonApiProvider;
        this.contextProvider = contextProvider;
    }

    /**
     * Static entry point that gives the same result as the constructor.
     */
    public static ShareUtilsFactory create(Provider<CommonApi> commonApiProvider, Provider<Context> contextProvider) {
        return new ShareUtilsFactory(commonApiProvider, contextProvider);
    }

    @Override
    public ShareUtils get() {
        // Every call builds a new ShareUtils and pulls a fresh value from each provider; any reuse
        // of one instance has to come from the component.
        return new ShareUtils(commonApiProvider.get(), contextProvider.get());
    }
}
