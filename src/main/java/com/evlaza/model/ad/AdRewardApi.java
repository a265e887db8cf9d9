/*
 * Retrofit interface for the two ad reward calls; results arrive as RxJava Observables.
 */
package com.evlaza.model.ad;

import com.evlaza.model.ad.types.AdScreenReward;
import com.evlaza.model.base.types.ApiResult;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/** Rewards granted after ads. */
public interface AdRewardApi {
    @POST("api/ad/screen_reward")
    Observable<AdScreenReward> screenReward();

    @FormUrlEncoded
    @POST("api/ad/reward")
    Observable<ApiResult> recordReward(@Field("placement") String placement);
}
