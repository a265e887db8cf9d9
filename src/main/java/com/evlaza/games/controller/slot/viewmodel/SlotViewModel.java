/*
 * Wraps the slot API's spin call. Each reward's joy balance is pushed into the app through
 * patchJoy, and only then is the result moved to the main thread for the caller.
 */
package com.evlaza.games.controller.slot.viewmodel;

import com.google.gson.Gson;
import com.evlaza.common.base.BaseViewModel;
import com.evlaza.games.app.App;
import com.evlaza.model.common.types.RewardBean;
import com.evlaza.model.slot.SlotApi;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import org.greenrobot.eventbus.EventBus;

/**
 * Spins the lucky slot and keeps the app's joy balance up to date.
 */
public class SlotViewModel extends BaseViewModel {
    private final SlotApi mSlotApi;

    public SlotViewModel(EventBus bus, SlotApi slotApi, Gson gson) {
        mSlotApi = slotApi;
    }

    public Observable<RewardBean> spin() {
        // patchJoy runs on whatever thread the API emits on, because observeOn comes after it in
        // the chain.
        return mSlotApi.spin()
                .doOnNext(reward -> App.getInstance().patchJoy(reward.joyBalance()))
                .observeOn(AndroidSchedulers.mainThread());
    }
}
