// Stand-in for the SafeDK SDK's logger.
package com.safedk.android.utils;

import timber.log.Timber;

public final class Logger {
    public static void d(String message) {
        Timber.tag("SafeDK").d("%s", message);
    }
}
