/*
 * Cash balance holder; create() builds one locally, otherwise the field is filled from the CashApi
 * response.
 */
package com.evlaza.model.cash.types;

/** Cash balance in cents. */
public class BalanceResult {
    private long balance;

    public static BalanceResult create(long balance) {
        BalanceResult result = new BalanceResult();
        result.balance = balance;
        return result;
    }

    public long balance() {
        return balance;
    }
}
