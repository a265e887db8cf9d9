package com.evlaza.games.controller.slot.di;

import com.evlaza.common.di.PerActivity;
import com.evlaza.games.controller.slot.fragment.SlotFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Subcomponent that injects a SlotFragment; its builder is seeded with that fragment.
 */
@PerActivity
@Subcomponent
public interface SlotFragmentSubcomponent extends AndroidInjector<SlotFragment> {
        @Subcomponent.Builder
        abstract class SlotFragmentSubcomponentBuilder extends AndroidInjector.Builder<SlotFragment> {
        }
}
