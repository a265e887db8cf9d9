/*
 * Dagger module that hands out the single Context given at construction; App passes itself here.
 */
package com.evlaza.games.app.di;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

/** Supplies the application context. */
@Module
public class ProvidersModule {
    private final Context mContext;

    public ProvidersModule(Context context) {
        mContext = context;
    }

    @Provides
    public Context provideContext() {
        return mContext;
    }
}
