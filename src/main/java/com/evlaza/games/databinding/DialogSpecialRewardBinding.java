/*
 * Holds the views of the special reward dialog: the reward amount text and the collect and close
 * views, each looked up once by id.
 */
package com.evlaza.games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.fruit.glory.R;

/** Views of R.layout.dialog_special_reward. */
public class DialogSpecialRewardBinding extends BaseBinding {
    public final TextView rewardAmount;
    public final View collect;
    public final View close;

    public DialogSpecialRewardBinding(View root) {
        super(root);
        rewardAmount = root.findViewById(R.id.reward_amount);
        collect = root.findViewById(R.id.collect);
        close = root.findViewById(R.id.close);
    }

    /**
     * DataBindingUtil inflates the layout and creates its binding; attachToParent decides whether
     * the new root is added to parent or only measured against it.
     */
    public static DialogSpecialRewardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_special_reward, parent, attachToParent);
    }

    public static DialogSpecialRewardBinding bind(View view) {
        return (DialogSpecialRewardBinding) bind(null, view, R.layout.dialog_special_reward);
    }
}
