/*
 * Loads the bundled defaults JSON once, lazily, into a held JsonObject and answers typed lookups
 * from it. Every typed getter goes through getRemoteString, so a missing or null key reads as an
 * empty string, false or 0.
 */
package com.evlaza.games.bootstrap;

import com.evlaza.games.app.App;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

import timber.log.Timber;

/** Remote config values; only the defaults shipped in assets/remote_config_defaults.json. */
public final class RemoteConfig {
    private static RemoteConfig sInstance;
    private final JsonObject mValues;

    private RemoteConfig(JsonObject values) {
        mValues = values;
    }

    /**
     * Synchronized so that concurrent first calls read the asset only once; App.getInstance() must
     * already be set.
     */
    public static synchronized RemoteConfig getInstance() {
        if (sInstance == null) {
            JsonObject values = new JsonObject();
            try (Reader reader = new InputStreamReader(App.getInstance().getAssets()
                    .open("remote_config_defaults.json"), StandardCharsets.UTF_8)) {
                values = JsonParser.parseReader(reader).getAsJsonObject();
            } catch (Exception e) {
                // A missing asset, bad JSON or a non-object root all end here and leave the config
                // empty, so every lookup falls back to its default.
                Timber.e(e, "remote config defaults not read");
            }
            sInstance = new RemoteConfig(values);
        }
        return sInstance;
    }

    public boolean isOfflineRewardEnabled() {
        return getBoolean("offline_reward_enabled");
    }

    public int getNewcomerLevel() {
        return getInt("newcomer_level");
    }

    /** The lucky bag's full progress. */
    public int getDefaultLimit() {
        return getInt("default_limit");
    }

    public String getRemoteString(String key) {
        JsonElement value = mValues.get(key);
        if (value == null || value.isJsonNull()) {
            return "";
        }
        // A primitive gives its text (for example, 3 gives "3" and true gives "true"); an array or
        // object gives its JSON text.
        return value.isJsonPrimitive() ? value.getAsString() : value.toString();
    }

    public boolean getBoolean(String key) {
        // parseBoolean is true only for "true" in any letter case; any other text, including
        // empty, gives false.
        return Boolean.parseBoolean(getRemoteString(key));
    }

    public int getInt(String key) {
        try {
            // Empty or non-numeric text, such as "2.5", makes parseInt throw, and the method then
            // returns 0.
            return Integer.parseInt(getRemoteString(key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
