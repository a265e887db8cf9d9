package com.evlaza.model.joy.types;

/** Joy (game currency) balance. */
public class JoyBalance {
    private long balance;

    public long balance() {
        return balance;
    }
}
