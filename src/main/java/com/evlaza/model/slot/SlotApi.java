package com.evlaza.model.slot;

import com.evlaza.model.common.types.RewardBean;

import io.reactivex.Observable;
import retrofit2.http.POST;

/** Lucky slot: a spin costs 10 joy and wins 0-50 joy. */
public interface SlotApi {
    @POST("api/slot/spin")
    Observable<RewardBean> spin();
}
