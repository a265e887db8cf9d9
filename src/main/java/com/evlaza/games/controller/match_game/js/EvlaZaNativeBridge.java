package com.evlaza.games.controller.match_game.js;

import android.webkit.WebView;

/**
 * Calls the page's evlaZaNativeCall with a command name and one single-quoted string argument.
 */
public final class EvlaZaNativeBridge {
    public static void setUserInfo(WebView webView, String data) {
        webView.loadUrl("javascript:evlaZaNativeCall('NativeSetUserInfo','" + escapeJs(data) + "')");
    }

    public static void showInterstitialAd(WebView webView, String data) {
        webView.loadUrl("javascript:evlaZaNativeCall('NativeShowInterstitialAd','" + escapeJs(data) + "')");
    }

    public static void showRewardVideoAd(WebView webView, String data) {
        webView.loadUrl("javascript:evlaZaNativeCall('NativeShowRewardVideoAd','" + escapeJs(data) + "')");
    }

    public static void showRewardWindow(WebView webView, String data) {
        webView.loadUrl("javascript:evlaZaNativeCall('NativeShowRewardWindow','" + escapeJs(data) + "')");
    }

    // Keeps the value inside the single-quoted JavaScript string literal
    private static String escapeJs(String data) {
        // A null argument is concatenated as the bare text null.
        if (data == null) {
            return null;
        }
        // Backslashes go first, so the backslashes added for quotes and line breaks are not
        // doubled.
        return data.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r");
    }

}
