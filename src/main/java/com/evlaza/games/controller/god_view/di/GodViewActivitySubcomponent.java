package com.evlaza.games.controller.god_view.di;

import com.evlaza.common.di.PerActivity;
import com.evlaza.games.controller.god_view.GodViewActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Subcomponent that injects a GodViewActivity; its builder is seeded with that activity.
 */
@PerActivity
@Subcomponent
public interface GodViewActivitySubcomponent extends AndroidInjector<GodViewActivity> {
        @Subcomponent.Builder
        abstract class GodViewActivitySubcomponentBuilder extends AndroidInjector.Builder<GodViewActivity> {
        }
}
