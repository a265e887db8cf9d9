// Stand-in for the Shumei anti-fraud SDK (device id and click tracking).
package com.ishumei.smantifraud;

import com.evlaza.common.core.prefs.PrefsHelper;

import java.util.Map;
import java.util.UUID;

import timber.log.Timber;

public final class SmAntiFraud {
    private static final String KEY = "sm_device_id";

    public static void track(String event, String label, Map<String, Object> params) {
        Timber.tag("SmAntiFraud").d("%s %s %s", event, label, params);
    }

    /** A random id made on first use and kept. */
    public static synchronized String getDeviceId() {
        String id = PrefsHelper.getString(KEY, null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            PrefsHelper.setString(KEY, id);
        }
        return id;
    }
}
