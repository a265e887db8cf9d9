/*
 * Concrete Gson TypeToken for ToggleBanner that also holds the GameMainActivity passed to its
 * constructor.
 */
package com.evlaza.games.controller.match_game;

import com.google.gson.reflect.TypeToken;
import com.evlaza.games.widget.types.ToggleBanner;

class ToggleBannerTypeToken extends TypeToken<ToggleBanner> {
    final GameMainActivity activity;

    ToggleBannerTypeToken(GameMainActivity activity) {
        this.activity = activity;
    }
}
