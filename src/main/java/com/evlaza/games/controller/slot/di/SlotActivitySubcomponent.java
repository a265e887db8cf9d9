package com.evlaza.games.controller.slot.di;

import com.evlaza.common.di.PerActivity;
import com.evlaza.games.controller.slot.SlotActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Subcomponent that injects a SlotActivity; its builder is seeded with that activity.
 */
@PerActivity
@Subcomponent
public interface SlotActivitySubcomponent extends AndroidInjector<SlotActivity> {
        @Subcomponent.Builder
        abstract class SlotActivitySubcomponentBuilder extends AndroidInjector.Builder<SlotActivity> {
        }
}
