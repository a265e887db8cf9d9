/*
 * Writes WebViewFragment's four package-visible injected fields from outside the class. Each
 * static method sets exactly one field and checks nothing, so the fragment must share this
 * package.
 */
package com.evlaza.games.controller.web_view.fragment;

import com.google.gson.Gson;
import com.evlaza.games.utils.ShareUtils;
import com.evlaza.games.widget.ad.AdRewardRepository;

import org.greenrobot.eventbus.EventBus;

/**
 * Static setters that write the fragment's package-visible fields.
 */
public final class WebViewFragmentInjector {
    /**
     * A null bus is stored as is, and would fail only when webEvent or other code posts to it.
     */
    public static void injectBus(WebViewFragment instance, EventBus bus) {
        instance.mBus = bus;
    }

    public static void injectGson(WebViewFragment instance, Gson gson) {
        instance.mGson = gson;
    }

    public static void injectShareUtils(WebViewFragment instance, ShareUtils shareUtils) {
        instance.mShareUtils = shareUtils;
    }

    public static void injectAdRewardRepository(WebViewFragment instance, AdRewardRepository adRewardRepository) {
        instance.mAdRewardRepository = adRewardRepository;
    }
}
