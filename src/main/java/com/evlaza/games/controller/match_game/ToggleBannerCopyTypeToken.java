package com.evlaza.games.controller.match_game;

import com.google.gson.reflect.TypeToken;
import com.evlaza.games.widget.types.ToggleBanner;

/**
 * Same target type as ToggleBannerTypeToken, kept as a separate TypeToken subclass.
 */
class ToggleBannerCopyTypeToken extends TypeToken<ToggleBanner> {
    final GameMainActivity activity;

    ToggleBannerCopyTypeToken(GameMainActivity activity) {
        this.activity = activity;
    }
}
