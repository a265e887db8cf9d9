package com.evlaza.games.bootstrap;

import android.app.Activity;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.evlaza.stubs.ads.AdNetwork;

/** Starts the ad network and puts banner and MREC ads into their containers. */
public final class BannerAds {
    private static final BannerAds INSTANCE = new BannerAds();

    public static BannerAds getInstance() {
        return INSTANCE;
    }

    /** onReady runs once the ad network can serve ads. */
    public void initAds(Activity activity, Runnable onReady) {
        AdNetwork.init(activity, onReady);
    }

    public static void showBanner(Activity activity, FrameLayout container, String placement) {
        show(activity, container, "banner", placement);
    }

    public static void showMrec(AppCompatActivity activity, FrameLayout container, String placement) {
        show(activity, container, "mrec", placement);
    }

    private static void show(Activity activity, FrameLayout container, String format, String placement) {
        container.addView(AdNetwork.adView(activity, format, placement));
        EventLogger.logEventWithContentType("custom_" + format + "_show", placement);
    }
}
