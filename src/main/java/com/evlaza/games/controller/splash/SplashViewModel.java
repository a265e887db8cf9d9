package com.evlaza.games.controller.splash;

import com.evlaza.common.base.BaseViewModel;
import com.evlaza.model.common.CommonApi;

import org.greenrobot.eventbus.EventBus;

/**
 * View model of the splash page. The page needs none of what Dagger hands in yet.
 */
public class SplashViewModel extends BaseViewModel {
    public SplashViewModel(EventBus bus, CommonApi commonApi) {
    }
}
