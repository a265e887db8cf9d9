/*
 * Holds the views of the sort reward dialog: two animation views, the joy and cash reward texts,
 * the title, an ad reward button with its ad-left count, the close text, tips, the ad reward block
 * and a frame that hosts an ad. Every view is looked up once by id in the constructor; the
 * included organic description block is bound separately and exposed as a nested binding.
 */
package com.evlaza.games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.airbnb.lottie.LottieAnimationView;
import com.fruit.glory.R;

/** Views of R.layout.dialog_sort_reward. */
public class DialogSortRewardBinding extends BaseBinding {
    public final LottieAnimationView rewardBoxLottie;
    public final LottieAnimationView lottie;
    public final TextView joyReward;
    public final TextView cashReward;
    public final TextView title;
    public final TextView adRewardButton;
    public final TextView adLeft;
    public final TextView close;
    public final View rewardNoneTip;
    public final View organicTip;
    public final View startIcon;
    public final View adReward;
    public final FrameLayout adContainer;
    public final LayoutOrganicDescBinding organicDesc;

    /**
     * Each lookup runs against root, so views outside this layout are never found; an id missing
     * from the layout leaves its field null.
     */
    public DialogSortRewardBinding(View root) {
        super(root);
        rewardBoxLottie = root.findViewById(R.id.reward_box_lottie);
        lottie = root.findViewById(R.id.lottie);
        joyReward = root.findViewById(R.id.joy_reward);
        cashReward = root.findViewById(R.id.cash_reward);
        title = root.findViewById(R.id.title);
        adRewardButton = root.findViewById(R.id.ad_reward_button);
        adLeft = root.findViewById(R.id.ad_left);
        close = root.findViewById(R.id.close);
        rewardNoneTip = root.findViewById(R.id.reward_none_tip);
        organicTip = root.findViewById(R.id.organic_tip);
        startIcon = root.findViewById(R.id.start_icon);
        adReward = root.findViewById(R.id.ad_reward);
        adContainer = root.findViewById(R.id.ad_container);
        // Binding the included block separately means its close view is searched only inside that
        // block, not mixed up with this dialog's own close view.
        organicDesc = LayoutOrganicDescBinding.bind(root.findViewById(R.id.organic_desc));
    }

    /**
     * DataBindingUtil inflates the layout and creates its binding; attachToParent decides whether
     * the root is added to parent.
     */
    public static DialogSortRewardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_sort_reward, parent, attachToParent);
    }

    public static DialogSortRewardBinding bind(View view) {
        return (DialogSortRewardBinding) bind(null, view, R.layout.dialog_sort_reward);
    }
}
