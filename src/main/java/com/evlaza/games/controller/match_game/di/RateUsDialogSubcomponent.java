/*
 * Dagger Android subcomponent that injects members into RateUsDialog under the PerActivity scope;
 * its nested builder, an AndroidInjector.Builder, creates it for each dialog.
 */
package com.evlaza.games.controller.match_game.di;

import com.evlaza.common.di.PerActivity;
import com.evlaza.games.controller.match_game.fragment.RateUsDialog;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@PerActivity
@Subcomponent
public interface RateUsDialogSubcomponent extends AndroidInjector<RateUsDialog> {
        @Subcomponent.Builder
        abstract class RateUsDialogSubcomponentBuilder extends AndroidInjector.Builder<RateUsDialog> {
        }
}
