/*
 * Retrofit interface for match game calls: one posts a level and returns the reward with balances,
 * the other posts a record as one string field.
 */
package com.evlaza.model.plugin_game;

import com.evlaza.model.base.types.ApiResult;
import com.evlaza.model.common.types.RewardBean;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/** Match game rewards and records. */
public interface PluginGameApi {
    @FormUrlEncoded
    @POST("api/plugin_game/newcomer_red_envelope")
    Observable<RewardBean> getNewcomerRedEnvelopeReward(@Field("level") int level);

    @FormUrlEncoded
    @POST("api/plugin_game/record")
    Observable<ApiResult> uploadPluginGameRecord(@Field("data") String data);
}
