/*
 * Dagger Android subcomponent that injects members into GameMainActivity under the PerActivity
 * scope; its nested builder, an AndroidInjector.Builder, creates it for each instance.
 */
package com.evlaza.games.controller.match_game.di;

import com.evlaza.common.di.PerActivity;
import com.evlaza.games.controller.match_game.GameMainActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@PerActivity
@Subcomponent
public interface GameMainActivitySubcomponent extends AndroidInjector<GameMainActivity> {
        @Subcomponent.Builder
        abstract class GameMainActivitySubcomponentBuilder extends AndroidInjector.Builder<GameMainActivity> {
        }
}
