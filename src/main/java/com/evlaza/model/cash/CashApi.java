/*
 * Retrofit interface that fetches the cash balance as a one-value RxJava Single.
 */
package com.evlaza.model.cash;

import com.evlaza.model.cash.types.BalanceResult;

import io.reactivex.Single;
import retrofit2.http.GET;

/** Cash balance. */
public interface CashApi {
    @GET("api/cash/balance")
    Single<BalanceResult> balance();
}
