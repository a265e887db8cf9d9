package com.evlaza.games.controller.god_view.di;

import com.evlaza.common.di.PerActivity;
import com.evlaza.games.controller.god_view.fragment.GodViewFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Subcomponent that injects a GodViewFragment; its builder is seeded with that fragment.
 */
@PerActivity
@Subcomponent
public interface GodViewFragmentSubcomponent extends AndroidInjector<GodViewFragment> {
        @Subcomponent.Builder
        abstract class GodViewFragmentSubcomponentBuilder extends AndroidInjector.Builder<GodViewFragment> {
        }
}
