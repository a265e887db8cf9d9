package com.evlaza.games.controller.match_game.js;

import android.webkit.WebView;

/**
 * Calls the page's evlaZaNativeCall with a command name and one single-quoted string argument. The
 * script is evaluated as it is, so unlike a javascript: URL no percent sequence in it is decoded.
 */
public final class EvlaZaNativeBridge {
    public static void setUserInfo(WebView webView, String data) {
        webView.evaluateJavascript("evlaZaNativeCall('NativeSetUserInfo','" + escapeJs(data) + "')", null);
    }

    public static void showInterstitialAd(WebView webView, String data) {
        webView.evaluateJavascript("evlaZaNativeCall('NativeShowInterstitialAd','" + escapeJs(data) + "')", null);
    }

    public static void showRewardVideoAd(WebView webView, String data) {
        webView.evaluateJavascript("evlaZaNativeCall('NativeShowRewardVideoAd','" + escapeJs(data) + "')", null);
    }

    public static void showRewardWindow(WebView webView, String data) {
        webView.evaluateJavascript("evlaZaNativeCall('NativeShowRewardWindow','" + escapeJs(data) + "')", null);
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
