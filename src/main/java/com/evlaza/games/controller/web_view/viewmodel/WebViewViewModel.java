package com.evlaza.games.controller.web_view.viewmodel;

import android.content.Context;

import com.google.gson.Gson;
import com.evlaza.common.base.BaseViewModel;
import com.evlaza.model.user_info.UserRepository;

import org.greenrobot.eventbus.EventBus;

/**
 * View model of the web page. The page needs none of what Dagger hands in yet.
 */
public class WebViewViewModel extends BaseViewModel {
    public WebViewViewModel(EventBus bus, UserRepository userRepository, Context context, Gson gson) {
    }
}
