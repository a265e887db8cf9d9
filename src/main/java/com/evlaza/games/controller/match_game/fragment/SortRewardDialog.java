/*
 * Shows a full-screen reward result dialog reached through the router path, with the reward info,
 * source and ad-button flag already injected. On bind it shows the joy and cash amounts and picks
 * between an ad-style button (when ad mode is on or nothing was won) and a plain collect button.
 * It also shows an ad through BannerAds.showMrec and the remaining ad quota, and starts a
 * countdown that unlocks the close button. Clicks report back through the callback set by
 * setAdObtainAction; without one, the ad button just dismisses. After dismissal, a follow-up popup
 * for the main reward type is shown.
 */
package com.evlaza.games.controller.match_game.fragment;

import android.animation.Animator;
import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.fruit.glory.R;
import com.ishumei.smantifraud.SmAntiFraud;
import com.evlaza.common.utils.RandomUtils;
import com.evlaza.common.core.callback.ErrorHandlers;
import com.evlaza.common.core.callback.ResultCallback;
import com.evlaza.common.core.ui.ScreenUtils;
import com.evlaza.common.base.BaseDialogFragment;
import com.evlaza.common.base.NoViewModel;
import com.evlaza.common.widget.anim.SimpleAnimatorListener;
import com.evlaza.common.widget.loading.LoadingManager;
import com.evlaza.games.app.App;
import com.evlaza.games.bootstrap.BannerAds;
import com.evlaza.games.bootstrap.EventLogger;
import com.evlaza.games.databinding.DialogSortRewardBinding;
import com.evlaza.games.utils.NumberFormatter;
import com.evlaza.games.widget.ad.AdQuotaUtils;
import com.evlaza.games.widget.dialog.RewardPopupDialog;
import com.evlaza.model.ad.types.RewardInfo;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

@Route(path = "/sort_reward/dialog")
public class SortRewardDialog extends BaseDialogFragment<NoViewModel, DialogSortRewardBinding> {

    /**
     * Routed arguments: the reward amounts, the source used for event logging and the ad, and
     * whether to offer the ad-style button.
     */
    @Autowired(name = "reward_info", required = true)
    RewardInfo mRewardInfo;
    @Autowired(name = "source", required = true)
    String mSource;
    @Autowired(name = "show_ad_button", required = true)
    boolean mShowAdAction;
    /**
     * 0 when no reward is positive, 1 when joy is the main reward and 2 when cash is; cash wins
     * when both are positive. It is read on dismiss to choose the follow-up popup.
     */
    private int mMainRewardType;
    /**
     * Receives the amount chosen on the ad button, or -1 when the user closes. It is cleared in
     * unbindViews, so no caller reference outlives the views.
     */
    private ResultCallback<Integer> mObtainAction;

    @Override
    protected int getHeight() {
        return ScreenUtils.screenHeight();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.dialog_sort_reward;
    }

    @Override
    protected int getWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    /**
     * Neither outside touches nor back cancel this dialog, so the user leaves through the close
     * button once its countdown ends, or through the ad button's handler.
     */
    @Override
    protected boolean isCanceledOnTouchOutside() {
        return false;
    }

    @Override
    protected boolean isCanceledOnBackPressed() {
        return false;
    }

    @Override
    protected void bindViews(View rootView) {
        initAd();
        mDataBinding.rewardBoxLottie.setAnimation("lottie/reward_box.json");
        // A joy amount of 0 or less hides its label, and mMainRewardType stays 0 unless the cash
        // branch sets it.
        if (mRewardInfo.rewardJoy() > 0) {
            mMainRewardType = 1;
            mDataBinding.joyReward.setText(NumberFormatter.formatCount(mRewardInfo.rewardJoy()));
            mDataBinding.joyReward.setVisibility(View.VISIBLE);
        } else {
            mDataBinding.joyReward.setVisibility(View.GONE);
        }
        if (mRewardInfo.rewardCash() > 0) {
            // Overwrites the joy type, so with joy 100 and cash 0.5 the main type is 2 and the
            // follow-up popup is for cash.
            mMainRewardType = 2;
            mDataBinding.cashReward.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    TextUtils.equals(App.getInstance().getRegion(), "IN") ? R.drawable.ic_reward_cash_in : R.drawable.ic_reward_cash_us, 0, 0, 0);
            mDataBinding.cashReward.setText(NumberFormatter.formatAmount(mRewardInfo.rewardCash()));
            mDataBinding.cashReward.setVisibility(View.VISIBLE);
        } else {
            mDataBinding.cashReward.setVisibility(View.GONE);
        }
        // When both amounts are exactly zero, the title switches to the no-reward text. The
        // ad-style button is then offered whatever mShowAdAction says.
        if (isRewardNone()) {
            mDataBinding.title.setText(R.string.unity_reward_none);
            mDataBinding.rewardNoneTip.setVisibility(View.VISIBLE);
        }

        setRewardButton();

        showAdBubble();

        delayShowClose();

        // The organic tip appears only for the lucky-chest quota in ad mode; tapping it opens
        // organicDesc.
        mDataBinding.organicTip.setVisibility(AdQuotaUtils.isLuckyChest() && (mShowAdAction || isRewardNone()) ? View.VISIBLE : View.GONE);
        setViewListeners();
        // Hides the shared loading indicator once the dialog's content is in place.
        LoadingManager.getInstance().dismiss();
    }

    @Override
    protected void unbindViews() {
        // Detaches the lottie end listener and the ad views so neither outlives the binding.
        mDataBinding.lottie.removeAllAnimatorListeners();
        mObtainAction = null;
        mDataBinding.adContainer.removeAllViews();
    }

    @SuppressLint("StringFormatMatches")
    private void setRewardButton() {
        // Ad mode shows the reward box animation and the start icon. The label is either the
        // lucky-chest text or an approximate amount built from the currency symbol and
        // RandomUtils.nextInt(5, 10) divided by 10, so a draw of 7 shows 0.7.
        if (mShowAdAction || isRewardNone()) {
            mDataBinding.rewardBoxLottie.setVisibility(View.VISIBLE);
            mDataBinding.startIcon.setVisibility(View.VISIBLE);
            mDataBinding.adRewardButton.setText(AdQuotaUtils.isLuckyChest()
                    ? getString(R.string.treasure_box_lucky_chest)
                    : getString(R.string.treasure_box_approximate_amount,
                    App.getInstance().getCurrencySymbol(),
                    String.valueOf(RandomUtils.nextInt(5, 10) / 10.f)));
        } else {
            mDataBinding.rewardBoxLottie.setVisibility(View.GONE);
            mDataBinding.startIcon.setVisibility(View.GONE);
            mDataBinding.adRewardButton.setText(getString(R.string.task_get));
        }
    }

    private void setViewListeners() {
        listenOnClick(mDataBinding.organicTip, (v) -> mDataBinding.organicDesc.getRoot().setVisibility(View.VISIBLE));

        listenOnClick(mDataBinding.organicDesc.close, (v) -> mDataBinding.organicDesc.getRoot().setVisibility(View.GONE));

        // With a callback set, it gets rewardPoints when positive and otherwise the joy amount,
        // then the quota use is recorded; the dialog is not dismissed here. Without a callback,
        // the tap only dismisses.
        listenOnClick(mDataBinding.adReward, (v) -> {
            EventLogger.logEventWithContentType("custom_dialog_video_button_click", mSource);
            SmAntiFraud.track("onClick", String.valueOf(v.getId()), null);
            if (mObtainAction != null) {
                if (mRewardInfo.rewardPoints() > 0) {
                    mObtainAction.accept(mRewardInfo.rewardPoints());
                } else {
                    mObtainAction.accept(getAdRewardJoyAmount());
                }
                AdQuotaUtils.recordReward();
            } else {
                safeDismiss();
            }
        });

        listenOnClick(mDataBinding.close, (v) -> {
            SmAntiFraud.track("onClick", String.valueOf(v.getId()), null);
            // The text is non-empty during the countdown, so taps before it ends are ignored.
            // Afterwards, -1 tells the callback the user closed without the ad.
            if (TextUtils.isEmpty(mDataBinding.close.getText())) {
                if (mObtainAction != null)mObtainAction.accept(-1);
                safeDismiss();
            }
        });

        // Hides the lottie view once its animation ends.
        mDataBinding.lottie.addAnimatorListener(new SimpleAnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                mDataBinding.lottie.setVisibility(View.GONE);
            }
        });
    }

    private int getAdRewardJoyAmount() {
        // Joy counts only when there is no positive cash. Joy 30 with cash 0 gives 30; any cash
        // above 0, or no positive joy, gives the fixed 50.
        return mRewardInfo.rewardCash() <= 0 && mRewardInfo.rewardJoy() > 0 ? mRewardInfo.rewardJoy() : 50;
    }

    private boolean isRewardNone() {
        // Negative amounts don't count as none here, though bindViews hides their labels.
        return mRewardInfo.rewardJoy() == 0 && mRewardInfo.rewardCash() == 0;
    }

    @SuppressLint("StringFormatMatches")
    private void showAdBubble() {
        // The quota bubble needs both a positive remaining count and ad mode; with 0 left it stays
        // hidden even in ad mode.
        int remainingQuota = AdQuotaUtils.getRemaining();
        if ((remainingQuota > 0) && (mShowAdAction || isRewardNone())) {
            mDataBinding.adLeft.setVisibility(View.VISIBLE);
            mDataBinding.adLeft.setText(getString(R.string.plugin_game_gift_bag_open_hint, remainingQuota));
        } else {
            mDataBinding.adLeft.setVisibility(View.GONE);
        }
    }

    // Counts down 3..1 on the close button; it only becomes usable once its text is cleared.
    private void delayShowClose() {
        mDataBinding.close.setBackgroundResource(R.drawable.bg_oval_grey);
        // Emits 0 to 3 one second apart, the first at once. At count 3 it writes 0, then at once
        // clears the text and swaps in the close icon; the close handler checks for that empty
        // text.
        addDisposable(Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(4)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(count -> {
                    mDataBinding.close.setText(String.valueOf(3 - count));
                    if (count == 3) {
                        mDataBinding.close.setText(null);
                        mDataBinding.close.setBackgroundResource(R.drawable.ic_reward_dialog_close);
                    }
                }, ErrorHandlers.ERROR_LOGGER));
    }

    private void initAd() {
        // Skipped when detached; the cast expects the host activity to be an AppCompatActivity.
        if (getActivity() != null)
            BannerAds.showMrec((AppCompatActivity) getActivity(), mDataBinding.adContainer, mSource);
    }

    @Override
    protected void firebaseStatisticImpression() {
        // Logs the impression under the same source as the video button click event.
        EventLogger.logEventWithContentType("custom_dialog_impressions", mSource);
    }

    /**
     * A later call replaces the earlier callback.
     */
    public void setAdObtainAction(ResultCallback<Integer> adObtainAction) {
        mObtainAction = adObtainAction;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        behindDismissAction();
    }

    private void behindDismissAction() {
        // The popup appears only with an activity attached, a main type set in bindViews and
        // reward info reporting hasReward. A dismiss before binding leaves the type at 0 and shows
        // nothing.
        if (getActivity() == null) return;
        if (mMainRewardType == 0) return;
        if (mRewardInfo == null || !mRewardInfo.hasReward()) return;
        new RewardPopupDialog(getActivity(), mMainRewardType).show();
    }
}
