/*
 * Empty Dagger module that contributes no bindings to any component.
 */
package com.evlaza.games.controller.match_game.di;

import dagger.Module;

@Module
public abstract class MatchGameModule {
}
