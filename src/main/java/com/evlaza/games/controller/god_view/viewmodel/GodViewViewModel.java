/*
 * Opens the web view route with a test URL: schemeTest passes a scheme URL built from a test page
 * path and webApiTest passes a web API URL, both built by UrlBuilder. The injected EventBus is
 * stored before registerEventBus runs and is what getBus hands back.
 */
package com.evlaza.games.controller.god_view.viewmodel;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evlaza.common.base.BaseViewModel;
import com.evlaza.games.utils.UrlBuilder;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class GodViewViewModel extends BaseViewModel {
    private final EventBus mBus;

    @Inject public GodViewViewModel(EventBus bus) {
        mBus = bus;
        registerEventBus();
    }

    @Override protected EventBus getBus() {
        return mBus;
    }

    public void schemeTest() {  // 测试SchemeUrl/WebApiUrl
        ARouter.getInstance().build("/web_view/activity")
                .withString("url", UrlBuilder.buildSchemeUrl("/scheme/test.html"))
                .navigation();
    }

    public void webApiTest() {
        ARouter.getInstance().build("/web_view/activity")
                .withString("url", UrlBuilder.buildWebApiUrl("/test"))
                .navigation();
    }
}
