/*
 * Holds joy, cash and points amounts and passes them between Android components as a Parcelable.
 */
package com.evlaza.model.ad.types;

import android.os.Parcel;
import android.os.Parcelable;

/** Joy, cash (cents) and points of a reward shown by the sort reward dialog. */
public class RewardInfo implements Parcelable {
    private int reward_joy;
    private int reward_cash;
    private int reward_points;

    public static RewardInfo create(int joy, int cash, int points) {
        RewardInfo info = new RewardInfo();
        info.reward_joy = joy;
        info.reward_cash = cash;
        info.reward_points = points;
        return info;
    }

    public int rewardJoy() {
        return reward_joy;
    }

    public int rewardCash() {
        return reward_cash;
    }

    public int rewardPoints() {
        return reward_points;
    }

    public boolean hasReward() {
        // True when any amount is above zero; for example 0, 0, 5 gives true, while 0, 0, 0 or all
        // negatives give false.
        return reward_joy > 0 || reward_cash > 0 || reward_points > 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order joy, cash, points must match the read order in createFromParcel.
        dest.writeInt(reward_joy);
        dest.writeInt(reward_cash);
        dest.writeInt(reward_points);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<RewardInfo> CREATOR = new Creator<RewardInfo>() {
        @Override
        public RewardInfo createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so the three reads land in joy, cash and
            // points in that order.
            return create(in.readInt(), in.readInt(), in.readInt());
        }

        @Override
        public RewardInfo[] newArray(int size) {
            return new RewardInfo[size];
        }
    };
}
