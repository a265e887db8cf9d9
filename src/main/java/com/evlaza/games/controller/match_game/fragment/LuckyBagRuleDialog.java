/*
 * Shows the lucky bag rules. The title states how much progress remains, the body states the full
 * target, and the close button dismisses the dialog. The dialog is 320 dp wide with its height
 * wrapping the content.
 */
package com.evlaza.games.controller.match_game.fragment;

import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.fruit.glory.R;
import com.evlaza.common.base.BaseDialogFragment;
import com.evlaza.common.base.NoViewModel;
import com.evlaza.common.core.prefs.PrefsHelper;
import com.evlaza.common.core.ui.ScreenUtils;
import com.evlaza.games.bootstrap.EventLogger;
import com.evlaza.games.databinding.DialogLuckyBagRuleBinding;

@Route(path = "/main/lucky_bag_rule_dialog")
public class LuckyBagRuleDialog extends BaseDialogFragment<NoViewModel, DialogLuckyBagRuleBinding> {
    /**
     * Filled from the max_progress route argument by ARouter autowiring.
     */
    @Autowired(name = "max_progress") int mMaxProgress;

    @Override protected int getLayoutRes() {
        return R.layout.dialog_lucky_bag_rule;
    }

    @Override protected void bindViews(View view) {
        listenOnClick(mDataBinding.close, v -> safeDismiss());
        // The remaining count is mMaxProgress minus the saved lucky_bag_progress, which defaults
        // to 0. With a maximum of 10 and saved progress 4, the title is formatted with "6" and the
        // body with "10"; both values are passed as strings.
        int progress = PrefsHelper.getInt("lucky_bag_progress", 0);
        mDataBinding.title.setText(getString(R.string.lucky_bag_reward_title, String.valueOf(mMaxProgress - progress)));
        mDataBinding.content.setText(getString(R.string.lucky_bag_rule, String.valueOf(mMaxProgress)));
    }

    @Override protected void unbindViews() {

    }

    @Override protected int getWidth() {
        return ScreenUtils.dp(320);
    }

    @Override protected int getHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override protected void firebaseStatisticImpression() {
        EventLogger.logEventWithContentType("custom_dialog_impressions", "lucky_bag_rule_dialog");
    }
}
