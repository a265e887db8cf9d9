/*
 * Four independent balance flags reported by a web page; any flag absent from the data stays
 * false, and several may be true together, so callers check each one.
 */
package com.evlaza.model.base.types;

/** Balance-related flags a web page reports to the app. */
public class WebEvent {
    private boolean withdrawal_success;
    private boolean top_up_success;
    private boolean cash_balance_change;
    private boolean joy_balance_change;

    public boolean isWithdrawalSuccess() {
        return withdrawal_success;
    }

    public boolean isTopUpSuccess() {
        return top_up_success;
    }

    public boolean isCashBalanceChange() {
        return cash_balance_change;
    }

    public boolean isJoyBalanceChange() {
        return joy_balance_change;
    }
}
