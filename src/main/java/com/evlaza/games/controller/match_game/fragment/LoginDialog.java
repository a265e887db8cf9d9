/*
 * Login dialog whose agreement text carries two tappable phrases: one opens the terms page in the
 * in-app web view and the other routes the privacy policy deep link. A back press or an outside
 * touch dismisses it. It is 320 dp wide with its height sized to content, and it logs its
 * impression under login_dialog.
 */
package com.evlaza.games.controller.match_game.fragment;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fruit.glory.R;
import com.klinker.android.link_builder.Link;
import com.klinker.android.link_builder.LinkBuilder;
import com.evlaza.common.base.BaseDialogFragment;
import com.evlaza.common.base.NoViewModel;
import com.evlaza.common.core.ui.ScreenUtils;
import com.evlaza.games.bootstrap.EventLogger;
import com.evlaza.games.databinding.DialogLoginBinding;
import com.evlaza.games.utils.DeepLinkRouter;

/**
 * Registered with ARouter under this path, so it can be built and opened by route.
 */
@Route(path = "/match_game/login_dialog")
public class LoginDialog extends BaseDialogFragment<NoViewModel, DialogLoginBinding> {

    @Override protected int getLayoutRes() {
        return R.layout.dialog_login;
    }

    @Override protected void bindViews(View view) {
        setUserAgreement();
        listenOnClick(mDataBinding.dialogFacebookLogin, v -> {

        });
        listenOnClick(mDataBinding.dialogGoogleLogin, v -> {

        });
    }

    @Override protected void unbindViews() {
    }

    /**
     * Each Link matches the text of its string resource inside userAgreement. Both links get the
     * same color, bold and no underline so they stand out from the rest of the sentence.
     */
    private void setUserAgreement() {
        Link termsLink = new Link(getString(R.string.login_privacy_policy_hint_user));
        termsLink.setTextColor(Color.parseColor("#36f8ff"));
        termsLink.setUnderlined(false);
        termsLink.setBold(true);
        // greenChannel makes this navigation bypass any registered ARouter interceptors.
        termsLink.setOnClickListener((Link.OnClickListener) (clickedText) -> ARouter.getInstance()
                .build("/web_view/activity")
                .greenChannel()
                .withString("url", "https://www.app-terms.example/tos.html")
                .navigation());

        Link policyLink = new Link(getString(R.string.login_privacy_policy_hint_policy));
        policyLink.setTextColor(Color.parseColor("#36f8ff"));
        policyLink.setUnderlined(false);
        policyLink.setBold(true);
        policyLink.setOnClickListener((Link.OnClickListener) (clickedText) -> DeepLinkRouter.route("fruitglory://privacy_policy"));

        // build comes after both addLink calls because it applies only the links added so far to
        // the text already in userAgreement.
        LinkBuilder linkBuilder = LinkBuilder.on(mDataBinding.userAgreement);
        linkBuilder.addLink(termsLink);
        linkBuilder.addLink(policyLink);
        linkBuilder.build();
    }

    @Override protected boolean isCanceledOnBackPressed() {
        return true;
    }

    @Override protected boolean isCanceledOnTouchOutside() {
        return true;
    }

    /**
     * 320 dp is converted to pixels by ScreenUtils.dp, so the width stays the same physical size
     * across screen densities.
     */
    @Override protected int getWidth() {
        return ScreenUtils.dp(320);
    }

    @Override protected int getHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override protected void firebaseStatisticImpression() {
        EventLogger.logEventWithContentType("custom_dialog_impressions", "login_dialog");
    }
}
