/*
 * Hosts a SafeWebView built in code, loads the "url" argument into it, and exposes this fragment
 * to the page's script as "EvlaZaNative". The page calls webEvent with JSON, which is parsed into
 * a WebEvent and posted on the bus. mWebView is created in onCreateView and destroyed in
 * onDestroyView, so it lasts for a single view lifetime.
 */
package com.evlaza.games.controller.web_view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.evlaza.common.widget.SafeWebView;
import com.evlaza.games.utils.ShareUtils;
import com.evlaza.games.widget.ad.AdRewardRepository;
import com.evlaza.model.base.types.WebEvent;

import javax.inject.Inject;

import dagger.android.support.AndroidSupportInjection;

import org.greenrobot.eventbus.EventBus;
import timber.log.Timber;

/**
 * Shows the page at the "url" argument in a SafeWebView.
 */
public class WebViewFragment extends Fragment {
    @Inject EventBus mBus;
    @Inject Gson mGson;
    @Inject ShareUtils mShareUtils;
    @Inject AdRewardRepository mAdRewardRepository;

    private WebView mWebView;

    @Override
    public void onAttach(@NonNull Context context) {
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mWebView = new SafeWebView(requireContext());
        // Of this fragment's methods, the page can call only those marked @JavascriptInterface,
        // which here means webEvent.
        mWebView.addJavascriptInterface(this, "EvlaZaNative");
        // requireArguments throws IllegalStateException if the fragment was added without
        // arguments.
        mWebView.loadUrl(requireArguments().getString("url"));
        return mWebView;
    }

    /** The page reports a balance change as WebEvent JSON; bad JSON is dropped. */
    @JavascriptInterface
    public void webEvent(String json) {
        // The WebView calls this on a background thread, so the post happens on that thread, not
        // the main one. Any exception from parsing or posting is logged with the raw JSON instead
        // of reaching the page.
        try {
            mBus.post(mGson.fromJson(json, WebEvent.class));
        } catch (Exception e) {
            Timber.w(e, "webEvent %s", json);
        }
    }

    @Override
    public void onDestroyView() {
        // The field still refers to the destroyed WebView afterwards, so no code may use it past
        // this point.
        mWebView.destroy();
        super.onDestroyView();
    }
}
