package com.evlaza.games.controller.web_view.di;

import com.evlaza.common.di.PerActivity;
import com.evlaza.games.controller.web_view.fragment.WebViewFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Subcomponent that injects a WebViewFragment; its builder is seeded with that fragment.
 */
@PerActivity
@Subcomponent
public interface WebViewFragmentSubcomponent extends AndroidInjector<WebViewFragment> {
        @Subcomponent.Builder
        abstract class WebViewFragmentSubcomponentBuilder extends AndroidInjector.Builder<WebViewFragment> {
        }
}
