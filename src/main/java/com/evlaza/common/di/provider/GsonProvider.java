package com.evlaza.common.di.provider;

import com.evlaza.common.di.provider.config.GsonConfig;
import com.google.gson.Gson;

import org.threeten.bp.format.DateTimeFormatter;

/** A Gson for code outside injection, set up like the injected one. */
public final class GsonProvider {
    private static final Gson INSTANCE = new GsonConfig(DateTimeFormatter.ISO_OFFSET_DATE_TIME).builder().create();

    private GsonProvider() {
    }

    public static Gson getInstance() {
        return INSTANCE;
    }
}
