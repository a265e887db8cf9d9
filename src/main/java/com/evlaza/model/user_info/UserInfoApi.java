/*
 * Declares the user-info request: a GET on api/user/info with the uid as a query parameter,
 * emitting the server's Self.
 */
package com.evlaza.model.user_info;

import com.evlaza.model.user_info.types.Self;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;

/** The signed-in user's own record. */
public interface UserInfoApi {
    @GET("api/user/info")
    Observable<Self> userInfo(@Query("uid") long uid);
}
