package com.evlaza.common.core;

import org.threeten.bp.ZoneId;

/** The zone the app computes local times in. */
public final class AppTimeZone {
    public static final ZoneId ZONE = ZoneId.systemDefault();
}
