/*
 * Holds a view model's Rx subscriptions and optional EventBus registration, and releases both in
 * onCleared. A subclass opts into the bus by returning it from getBus and calling
 * registerEventBus.
 */
package com.evlaza.common.base;

import androidx.lifecycle.ViewModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import timber.log.Timber;

/** ViewModel base: keeps Rx subscriptions and the bus registration until cleared. */
public class BaseViewModel extends ViewModel {
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    protected void addDisposable(Disposable disposable) {
        mDisposables.add(disposable);
    }

    protected void registerEventBus() {
        EventBus bus = getBus();
        // Repeated calls are harmless: nothing happens with no bus, which is the default, or when
        // already registered.
        if (bus == null || bus.isRegistered(this)) return;
        try {
            bus.register(this);
        } catch (EventBusException e) {
            // EventBus refuses a subscriber without @Subscribe methods.
            Timber.w(e, "not registered on the bus");
        }
    }

    protected EventBus getBus() {
        return null;
    }

    @Override protected void onCleared() {
        // dispose, not clear, since the view model is finished.
        mDisposables.dispose();
        EventBus bus = getBus();
        if (bus != null && bus.isRegistered(this)) bus.unregister(this);
    }
}
