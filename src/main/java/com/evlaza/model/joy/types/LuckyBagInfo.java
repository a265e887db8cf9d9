package com.evlaza.model.joy.types;

/** A lucky bag: a joy reward, or a cash bag (id) whose amount is known once opened. */
public class LuckyBagInfo {
    private String reward_type;
    private int id;
    private int reward_amount;
    private long joy_balance;
    private long cash_balance;

    public String rewardType() {
        return reward_type;
    }

    public int id() {
        return id;
    }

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
