package com.evlaza.games.controller.upgrade.viewmodel;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.evlaza.common.base.BaseViewModel;

import org.greenrobot.eventbus.EventBus;

/**
 * Opens the app's store page for the upgrade screen.
 */
public class UpgradeViewModel extends BaseViewModel {
    private final Context mContext;

    public UpgradeViewModel(EventBus bus, Context context) {
        mContext = context;
    }

    /** The store app's page, or the store's web page where no store app is installed. */
    public void openMarket() {
        String id = mContext.getPackageName();
        try {
            open("market://details?id=" + id);
        } catch (ActivityNotFoundException e) {
            open("https://play.google.com/store/apps/details?id=" + id);
        }
    }

    private void open(String uri) {
        mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
