/*
 * Writes each injected dependency into App's package-private fields, with one static setter per
 * field. It sits in App's package because those fields are not private, and the App methods that
 * read them depend on these setters having run first.
 */
package com.evlaza.games.app;

import com.evlaza.common.di.provider.ViewModelFactory;
import com.evlaza.common.utils.net.NetworkChecker;
import com.evlaza.games.utils.LocalStore;
import com.google.gson.Gson;

import dagger.Lazy;
import okhttp3.OkHttpClient;
import org.greenrobot.eventbus.EventBus;

/** Members injector for App's fields, called by AppComponent.injectApp. */
public final class BaseApplicationInjector {
    public static void setViewModelFactory(App app, ViewModelFactory factory) {
        app.mViewModelFactory = factory;
    }

    public static void setEventBus(App app, Lazy<EventBus> bus) {
        app.mEventBus = bus;
    }

    public static void setOkHttpClient(App app, Lazy<OkHttpClient> client) {
        app.mOkHttpClient = client;
    }

    public static void setNetworkChecker(App app, Lazy<NetworkChecker> checker) {
        app.mNetworkChecker = checker;
    }

    public static void setGson(App app, Lazy<Gson> gson) {
        app.mGson = gson;
    }

    public static void setLocalStore(App app, Lazy<LocalStore> store) {
        app.mLocalStore = store;
    }
}
