/*
 * Retrofit interface for the joy balance and the two lucky bag steps, each returning an RxJava
 * Observable.
 */
package com.evlaza.model.joy;

import com.evlaza.model.joy.types.JoyBalance;
import com.evlaza.model.joy.types.LuckyBagInfo;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

/** Joy balance and lucky bags. */
public interface JoyApi {
    @GET("api/joy/balance")
    Observable<JoyBalance> joyBalance();

    /**
     * Opening sends the bag id as a form field; receiving the reward sends no body.
     */
    @FormUrlEncoded
    @POST("api/joy/lucky_bag/open")
    Observable<LuckyBagInfo> luckyBagOpen(@Field("id") int id);

    @POST("api/joy/lucky_bag/receive")
    Observable<LuckyBagInfo> luckyBagReceiveReward();
}
