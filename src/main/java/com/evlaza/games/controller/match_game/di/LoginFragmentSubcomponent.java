/*
 * Dagger Android subcomponent that injects members into LoginFragment under the PerActivity scope;
 * its nested builder, an AndroidInjector.Builder, creates it for each fragment.
 */
package com.evlaza.games.controller.match_game.di;

import com.evlaza.common.di.PerActivity;
import com.evlaza.games.controller.match_game.fragment.LoginFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@PerActivity
@Subcomponent
public interface LoginFragmentSubcomponent extends AndroidInjector<LoginFragment> {
        @Subcomponent.Builder
        abstract class LoginFragmentSubcomponentBuilder extends AndroidInjector.Builder<LoginFragment> {
        }
}
