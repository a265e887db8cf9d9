package com.evlaza.games.controller.splash.di;

import com.evlaza.common.di.PerActivity;
import com.evlaza.games.controller.splash.SplashActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Subcomponent that injects a SplashActivity; its builder is seeded with that activity.
 */
@PerActivity
@Subcomponent
public interface SplashActivitySubcomponent extends AndroidInjector<SplashActivity> {
        @Subcomponent.Builder
        abstract class SplashActivitySubcomponentBuilder extends AndroidInjector.Builder<SplashActivity> {
        }
}
