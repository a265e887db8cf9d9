/*
 * Shows a full-screen dialog with a reward amount string supplied through the router argument
 * reward_amount. The collect button runs the callback from setCollectAction, if one is set, and
 * then dismisses; the close button only dismisses. The close button is made visible three seconds
 * after binding, and unbindViews drops the callback.
 */
package com.evlaza.games.controller.match_game.fragment;

import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.fruit.glory.R;
import com.evlaza.common.core.callback.ErrorHandlers;
import com.evlaza.common.core.callback.Callback;
import com.evlaza.common.base.BaseDialogFragment;
import com.evlaza.common.base.NoViewModel;
import com.evlaza.games.databinding.DialogSpecialRewardBinding;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

@Route(path = "/match_game/special_reward_dialog")
public class SpecialRewardDialog extends BaseDialogFragment<NoViewModel, DialogSpecialRewardBinding> {

    @Autowired(name = "reward_amount", required = true)
    String rewardAmount;
    private Callback mCollectAction;

    @Override
    protected int getWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int getHeight() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.dialog_special_reward;
    }

    @Override
    protected void bindViews(View rootView) {
        mDataBinding.rewardAmount.setText(rewardAmount);
        listenOnClick(mDataBinding.collect, (v) -> {
            // The callback runs first, then the dialog dismisses whether or not a callback was
            // set.
            if (mCollectAction != null) mCollectAction.call();
            safeDismiss();
        });
        listenOnClick(mDataBinding.close, (v) -> safeDismiss());
        // A single emission after three seconds, delivered on the main thread so it can change the
        // view.
        addDisposable(Observable.timer(3, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(timer ->
                mDataBinding.close.setVisibility(View.VISIBLE), ErrorHandlers.ERROR_LOGGER));
    }

    @Override
    protected void unbindViews() {
        mCollectAction = null;
    }

    /**
     * A later call replaces the earlier callback, and it is cleared again in unbindViews.
     */
    public void setCollectAction(Callback collectAction) {
        this.mCollectAction = collectAction;
    }
}
