package com.evlaza.common.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.webkit.WebSettings;
import android.webkit.WebView;

/** WebView set up for the bundled game page: JavaScript, DOM storage and file access on. */
public class SafeWebView extends WebView {
    @SuppressLint("SetJavaScriptEnabled")
    public SafeWebView(Context context) {
        super(context);
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(true);
        // Interfaces some system WebViews inject by themselves.
        removeJavascriptInterface("searchBoxJavaBridge_");
        removeJavascriptInterface("accessibility");
        removeJavascriptInterface("accessibilityTraversal");
    }
}
