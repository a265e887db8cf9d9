/*
 * Retrofit interface for app-wide reports, uploads and the version check, each returning an RxJava
 * Observable.
 */
package com.evlaza.model.common;

import com.evlaza.model.base.types.ApiResult;
import com.evlaza.model.common.types.VersionInfo;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/** Activity reports, uploads and the version check. */
public interface CommonApi {
    @POST("api/common/active")
    Observable<ApiResult> active();

    /**
     * Form-encoded, so raw_data is sent as a form field rather than as a JSON body.
     */
    @FormUrlEncoded
    @POST("api/common/branch_data")
    Observable<ApiResult> uploadBranchRawData(@Field("raw_data") String rawData);

    @FormUrlEncoded
    @POST("api/common/push_token")
    Observable<ApiResult> uploadPushRegInfo(@Field("token") String token);

    /**
     * platform and version go in the query string, and the answer is a VersionInfo.
     */
    @GET("api/common/latest_version")
    Observable<VersionInfo> latestVersion(@Query("platform") String platform, @Query("version") String version);
}
