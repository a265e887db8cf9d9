package com.evlaza.games.utils;

import android.app.Activity;
import android.view.View;

import timber.log.Timber;

/** In-app updates. No app store is linked in, so no update is ever offered. */
public final class AppUpdateManager {
    private static final AppUpdateManager INSTANCE = new AppUpdateManager();

    public static AppUpdateManager getInstance() {
        return INSTANCE;
    }

    public void checkForUpdate(Activity activity, View anchor) {
        Timber.d("No app store linked in: no update to install");
    }
}
