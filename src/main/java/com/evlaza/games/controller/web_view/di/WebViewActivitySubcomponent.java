package com.evlaza.games.controller.web_view.di;

import com.evlaza.common.di.PerActivity;
import com.evlaza.games.controller.web_view.WebViewActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Subcomponent that injects a WebViewActivity; its builder is seeded with that activity.
 */
@PerActivity
@Subcomponent
public interface WebViewActivitySubcomponent extends AndroidInjector<WebViewActivity> {
        @Subcomponent.Builder
        abstract class WebViewActivitySubcomponentBuilder extends AndroidInjector.Builder<WebViewActivity> {
        }
}
