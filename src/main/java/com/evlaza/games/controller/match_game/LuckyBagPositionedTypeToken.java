/*
 * Gives Gson a concrete TypeToken for LuckyBagPositioned and keeps the GameMainActivity passed to
 * its constructor.
 */
package com.evlaza.games.controller.match_game;

import com.google.gson.reflect.TypeToken;
import com.evlaza.games.widget.types.LuckyBagPositioned;

class LuckyBagPositionedTypeToken extends TypeToken<LuckyBagPositioned> {
    final GameMainActivity activity;

    LuckyBagPositionedTypeToken(GameMainActivity activity) {
        this.activity = activity;
    }
}
