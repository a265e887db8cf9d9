package com.evlaza.model.base.types;

/** What the game page asks to share. */
public class WebShareData {
    private String title;
    private String content;
    private String url;

    public String title() {
        return title;
    }

    public String content() {
        return content;
    }

    public String url() {
        return url;
    }
}
