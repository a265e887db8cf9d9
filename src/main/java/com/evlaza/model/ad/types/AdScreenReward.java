package com.evlaza.model.ad.types;

/** Cash (cents) granted for the offline (screen) reward; 0 when none is left. */
public class AdScreenReward {
    private int reward_amount;

    public int rewardAmount() {
        return reward_amount;
    }
}
