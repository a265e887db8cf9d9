package com.evlaza.games.widget.ad;

import com.evlaza.common.widget.event.CashAutoRefreshEvent;
import com.evlaza.model.ad.AdRewardApi;
import com.evlaza.model.ad.types.AdScreenReward;
import com.evlaza.model.base.types.ApiResult;

import javax.inject.Inject;

import io.reactivex.Observable;
import org.greenrobot.eventbus.EventBus;

/** Server side of ad rewards. */
public class AdRewardRepository {
    private final AdRewardApi mApi;
    private final EventBus mBus;

    @Inject
    public AdRewardRepository(AdRewardApi api, EventBus bus) {
        mApi = api;
        mBus = bus;
    }

    /** The offline (screen) reward; it is cash, so the cash balance is refreshed after it. */
    public Observable<AdScreenReward> fetchScreenReward() {
        return mApi.screenReward().doOnNext(reward -> mBus.post(new CashAutoRefreshEvent()));
    }

    /** Tells the server that a rewarded ad was watched for this placement. */
    public Observable<ApiResult> recordReward(String placement) {
        return mApi.recordReward(placement);
    }
}
