/*
 * Dagger Android subcomponent that injects members into SortRewardDialog under the PerActivity
 * scope; its nested builder, an AndroidInjector.Builder, creates it for each dialog instance.
 */
package com.evlaza.games.controller.match_game.di;

import com.evlaza.common.di.PerActivity;
import com.evlaza.games.controller.match_game.fragment.SortRewardDialog;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@PerActivity
@Subcomponent
public interface SortRewardDialogSubcomponent extends AndroidInjector<SortRewardDialog> {
        @Subcomponent.Builder
        abstract class SortRewardDialogSubcomponentBuilder extends AndroidInjector.Builder<SortRewardDialog> {
        }
}
