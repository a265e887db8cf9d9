package com.evlaza.games.controller.upgrade.di;

import com.evlaza.common.di.PerActivity;
import com.evlaza.games.controller.upgrade.UpgradeActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Subcomponent that injects a UpgradeActivity; its builder is seeded with that activity.
 */
@PerActivity
@Subcomponent
public interface UpgradeActivitySubcomponent extends AndroidInjector<UpgradeActivity> {
        @Subcomponent.Builder
        abstract class UpgradeActivitySubcomponentBuilder extends AndroidInjector.Builder<UpgradeActivity> {
        }
}
