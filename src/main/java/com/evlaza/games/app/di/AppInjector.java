package com.evlaza.games.app.di;

import com.evlaza.games.app.App;

import dagger.android.AndroidInjector;

/** The application's root injector. */
public interface AppInjector extends AndroidInjector<App> {
}
