package com.evlaza.common.core;

import android.app.Activity;
import android.content.Context;

/** Keeps the application context for helpers that have no context of their own. */
public final class ActivityHelper {
    private static Context sContext;

    public static void init(Activity activity) {
        sContext = activity.getApplicationContext();
    }

    public static Context getContext() {
        return sContext;
    }
}
