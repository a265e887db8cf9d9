package com.evlaza.common.core;

import android.app.Activity;
import android.content.Context;

import java.lang.ref.WeakReference;

/** Keeps the application context for helpers that have no context of their own, and the running game screen. */
public final class ActivityHelper {
    private static Context sContext;
    private static WeakReference<Activity> sActivity = new WeakReference<>(null);

    public static void init(Activity activity) {
        sContext = activity.getApplicationContext();
        sActivity = new WeakReference<>(activity);
    }

    public static Activity getActivity() {
        return sActivity.get();
    }

    public static Context getContext() {
        return sContext;
    }
}
