/*
 * Builds a GsonBuilder that writes ZonedDateTime as a string in the configured format and reads it
 * back with the same formatter. Each call returns a new builder, so callers may add more settings
 * before create.
 */
package com.evlaza.common.di.provider.config;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializer;

import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.format.DateTimeFormatter;

/** Gson set-up: date-times travel as text in the given format. */
public class GsonConfig {
    private final DateTimeFormatter mFormatter;

    public GsonConfig(DateTimeFormatter formatter) {
        mFormatter = formatter;
    }

    public GsonBuilder builder() {
        return new GsonBuilder()
                .registerTypeAdapter(ZonedDateTime.class, (JsonSerializer<ZonedDateTime>) (src, type, context) ->
                        new JsonPrimitive(mFormatter.format(src)))
                .registerTypeAdapter(ZonedDateTime.class, (JsonDeserializer<ZonedDateTime>) (json, type, context) ->
                        ZonedDateTime.parse(json.getAsString(), mFormatter));
    }
}
