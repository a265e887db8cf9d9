package com.evlaza.games.push.di;

import com.evlaza.common.di.PerActivity;
import com.evlaza.games.push.MyFirebaseMessagingService;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Subcomponent that injects a MyFirebaseMessagingService; its builder is seeded with that service.
 */
@PerActivity
@Subcomponent
public interface MyFirebaseMessagingServiceSubcomponent extends AndroidInjector<MyFirebaseMessagingService> {
        @Subcomponent.Builder
        abstract class MyFirebaseMessagingServiceSubcomponentBuilder extends AndroidInjector.Builder<MyFirebaseMessagingService> {
        }
}
