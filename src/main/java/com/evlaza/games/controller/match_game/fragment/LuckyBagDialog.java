/*
 * Full-screen dialog that lets the player open a lucky bag by watching a reward video. The open
 * button asks the hosting GameMainActivity to show a reward ad. On success, the caller's open
 * action runs and the dialog dismisses; on error, the shared ad error consumer receives the
 * result. It also shows how many ads remain, a region-specific animation, and an explanation panel
 * for non-organic users. Back press and outside touches do not cancel it.
 */
package com.evlaza.games.controller.match_game.fragment;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fruit.glory.R;
import com.evlaza.common.base.BaseDialogFragment;
import com.evlaza.common.base.NoViewModel;
import com.evlaza.common.core.callback.Callback;
import com.evlaza.common.core.ui.ScreenUtils;
import com.evlaza.games.app.App;
import com.evlaza.games.bootstrap.EventLogger;
import com.evlaza.games.controller.match_game.GameMainActivity;
import com.evlaza.games.databinding.DialogLuckyBagBinding;
import com.evlaza.games.widget.ad.AdLifecycleObserver;
import com.evlaza.games.widget.ad.AdQuotaUtils;

@Route(path = "/main/lucky_bag_dialog")
public class LuckyBagDialog extends BaseDialogFragment<NoViewModel, DialogLuckyBagBinding> {
    /**
     * Set by the caller through setOpenAction and run after a successful reward. It is cleared in
     * unbindViews so the dialog drops the caller's callback once its views are torn down.
     */
    private Callback mOpenAction;

    @Override protected int getLayoutRes() {
        return R.layout.dialog_lucky_bag;
    }

    @Override protected void bindViews(View view) {
        adaptViewByRegion();
        listenOnClick(mDataBinding.close, v -> safeDismiss());
        listenOnClick(mDataBinding.open, v -> showAd());
        // The tip is visible only when AdQuotaUtils reports a non-organic user. Tapping it reveals
        // the description panel, and the panel's own close button hides it again.
        mDataBinding.organicTip.setVisibility(AdQuotaUtils.isOrganic() ? View.GONE : View.VISIBLE);
        listenOnClick(mDataBinding.organicTip, v -> mDataBinding.organicDesc.getRoot().setVisibility(View.VISIBLE));
        listenOnClick(mDataBinding.organicDesc.close, v -> mDataBinding.organicDesc.getRoot().setVisibility(View.GONE));
        showAdBubble();
    }

    /**
     * Region IN gets its own large bag animation. Every other region, including a null region
     * since TextUtils.equals accepts null, falls back to the us_ file.
     */
    private void adaptViewByRegion() {
        if(TextUtils.equals(App.getInstance().getRegion(), "IN")) {
            mDataBinding.lottiePlus.setAnimation("lottie/in_lucky_bag_large.json");
        } else {
            mDataBinding.lottiePlus.setAnimation("lottie/us_lucky_bag_large.json");
        }
    }

    /**
     * Outside GameMainActivity nothing happens and no click is logged. The click is logged before
     * the ad request, so it is counted even if the ad then fails.
     */
    private void showAd() {
        if(getActivity() instanceof GameMainActivity) {
            EventLogger.logEventWithContentType("custom_dialog_video_button_click", "lucky_bag");

            ((GameMainActivity) getActivity()).showRewardVideoAd("extra_game_chances", "lucky_bag_open", reward -> {
                if(reward.isError()) {
                    AdLifecycleObserver.errorConsumer().accept(reward);
                } else {
                    // mOpenAction can be null if no caller set it, so a successful reward may
                    // dismiss the dialog without running any action.
                    if(mOpenAction != null) mOpenAction.call();
                    safeDismiss();
                }
            });
        }
    }

    /**
     * Lint's format-argument check is suppressed for this string. With 3 ads remaining the bubble
     * shows the hint formatted with 3; with 0 or a negative count the bubble is hidden.
     */
    @SuppressLint("StringFormatMatches") private void showAdBubble() {
        int remaining = AdQuotaUtils.getRemaining();
        if(remaining <= 0) {
            mDataBinding.adLeft.setVisibility(View.GONE);
        } else {
            mDataBinding.adLeft.setVisibility(View.VISIBLE);
            mDataBinding.adLeft.setText(getString(R.string.plugin_game_gift_bag_open_hint, remaining));
        }
    }

    public void setOpenAction(Callback action) {
        mOpenAction = action;
    }

    @Override protected void unbindViews() {
        mOpenAction = null;
    }

    @Override protected boolean isCanceledOnBackPressed() {
        return false;
    }

    @Override protected boolean isCanceledOnTouchOutside() {
        return false;
    }

    @Override protected int getWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    /**
     * Width fills the parent and height is the full screen height, so the dialog covers the
     * screen.
     */
    @Override protected int getHeight() {
        return ScreenUtils.screenHeight();
    }

    @Override protected void firebaseStatisticImpression() {
        EventLogger.logEventWithContentType("custom_dialog_impressions", "lucky_bag");
    }
}
