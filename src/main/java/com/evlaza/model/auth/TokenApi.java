/*
 * Retrofit interface for device login: posts device_id as a form field and emits the signed-in
 * Self.
 */
package com.evlaza.model.auth;

import com.evlaza.model.user_info.types.Self;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/** Device login. */
public interface TokenApi {
    @FormUrlEncoded
    @POST("api/auth/device_token")
    Observable<Self> deviceToken(@Field("device_id") String deviceId);
}
