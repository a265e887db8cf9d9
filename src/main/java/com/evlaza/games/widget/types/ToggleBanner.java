package com.evlaza.games.widget.types;

/** The game page's banner or MREC request: status 1 shows, else hides. */
public class ToggleBanner {
    private int status;
    private String channel;

    public int status() {
        return status;
    }

    public String channel() {
        return channel;
    }
}
