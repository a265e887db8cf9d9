package com.evlaza.games.controller.match_game;

import com.google.gson.reflect.TypeToken;
import com.evlaza.games.widget.types.ToggleBanner;

/**
 * Subclassed so Gson can read the MREC toggle, which has the fields of a ToggleBanner.
 */
class ToggleMrecTypeToken extends TypeToken<ToggleBanner> {
    final GameMainActivity activity;

    ToggleMrecTypeToken(GameMainActivity activity) {
        this.activity = activity;
    }
}
