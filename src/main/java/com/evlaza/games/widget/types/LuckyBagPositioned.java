package com.evlaza.games.widget.types;

/** The game page's lucky bag request: status 0 hides it, else it moves to the screen fractions. */
public class LuckyBagPositioned {
    private int status;
    private float rowPercent;
    private float columnPercent;

    public int status() {
        return status;
    }

    public float rowPercent() {
        return rowPercent;
    }

    public float columnPercent() {
        return columnPercent;
    }
}
