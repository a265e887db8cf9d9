package com.evlaza.games.widget.types;

import com.google.gson.JsonElement;

/** An analytics event sent by the game page: {"key": name, "json": params}. */
public class EventJsonData {
    private String key;
    private JsonElement json;

    public String getKey() {
        return key;
    }

    public JsonElement getJson() {
        return json;
    }
}
