package com.evlaza.model.common.types;

/** A granted reward and the balances after it. */
public class RewardBean {
    private int reward_amount;
    private long joy_balance;
    private long cash_balance;

    public int rewardAmount() {
        return reward_amount;
    }

    public long joyBalance() {
        return joy_balance;
    }

    public long cashBalance() {
        return cash_balance;
    }
}
