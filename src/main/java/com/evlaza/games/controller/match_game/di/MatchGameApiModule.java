/*
 * Dagger module with no bindings of its own; any component that installs it gets the bindings of
 * the three included API modules.
 */
package com.evlaza.games.controller.match_game.di;

import com.evlaza.model.cash.module.CashApiModule;
import com.evlaza.model.joy.module.JoyApiModule;
import com.evlaza.model.plugin_game.module.PluginGameApiModule;

import dagger.Module;

@Module(
        includes = {
        PluginGameApiModule.class,
        CashApiModule.class,
        JoyApiModule.class
    }
)
public abstract class MatchGameApiModule {
}
