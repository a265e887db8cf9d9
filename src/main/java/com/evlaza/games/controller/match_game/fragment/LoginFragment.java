/*
 * Login screen hosted in the game activity and bound to UnityMatchGameViewModel through data
 * binding. Guest login asks the hosting GameMainActivity to log in as guest and passes this
 * fragment's pop as the callback. The help button routes a customer-service deep link, and the
 * agreement text gets the same two styled links as the login dialog. A back press pops the
 * fragment for a guest and finishes the whole activity otherwise, and every transition fades.
 */
package com.evlaza.games.controller.match_game.fragment;

import android.graphics.Color;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fruit.glory.R;
import com.klinker.android.link_builder.Link;
import com.klinker.android.link_builder.LinkBuilder;
import com.evlaza.games.app.App;
import com.evlaza.games.base.BaseViewModelFragment;
import com.evlaza.games.controller.match_game.GameMainActivity;
import com.evlaza.games.controller.match_game.viewmodel.UnityMatchGameViewModel;
import com.evlaza.games.databinding.FragmentLoginBinding;
import com.evlaza.games.utils.DeepLinkRouter;

import javax.inject.Inject;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/match_game/login_fragment")
public class LoginFragment extends BaseViewModelFragment<UnityMatchGameViewModel, FragmentLoginBinding> {
    /**
     * Injected bus, supplied to the base fragment through getBus.
     */
    @Inject EventBus mBus;

    @Override protected int getLayoutRes() {
        return R.layout.fragment_login;
    }

    /**
     * The base binding runs first; the layout then receives mViewModel as its viewmodel variable.
     */
    @Override protected void bindViewModel() {
        super.bindViewModel();
        mDataBinding.setViewmodel(mViewModel);
    }

    @Override protected void bindViews(View view) {
        adaptViewByRegion();
        setUserAgreement();
        // direct_feedback=true is sent as a query parameter on the customer-service deep link.
        listenOnClick(mDataBinding.help, v -> DeepLinkRouter.route("fruitglory://customer_service?direct_feedback=true"));
        listenOnClick(mDataBinding.guestLogin, v -> guestLogin());
        listenOnClick(mDataBinding.facebookLogin, v -> {

        });
        listenOnClick(mDataBinding.googleLogin, v -> {

        });
    }

    /**
     * Loads the same gift box Lottie animation from assets whatever the region.
     */
    private void adaptViewByRegion() {
        mDataBinding.giftLottie.setAnimation("lottie/gift_box.json");
    }

    /**
     * Acts only when the host is GameMainActivity; in any other activity the tap does nothing.
     * this::pop is handed to loginWithGuest as its callback.
     */
    private void guestLogin() {
        if (mActivity instanceof GameMainActivity) {
            ((GameMainActivity) mActivity)
                    .loginWithGuest(this::pop);
        }
    }

    private void setUserAgreement() {
        Link termsLink = new Link(getString(R.string.login_privacy_policy_hint_user));
        termsLink.setTextColor(Color.parseColor("#36f8ff"));
        termsLink.setUnderlined(false);
        termsLink.setBold(true);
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

        LinkBuilder linkBuilder = LinkBuilder.on(mDataBinding.userAgreement);
        linkBuilder.addLink(termsLink);
        linkBuilder.addLink(policyLink);
        linkBuilder.build();
    }

    @Override protected EventBus getBus() {
        return mBus;
    }

    /**
     * Returning true consumes the back press in both branches. A guest goes back to whatever lies
     * beneath this fragment, while any other user leaves the activity.
     */
    @Override public boolean onBackPressedSupport() {
        if(App.getInstance().isGuest()) {
            pop();
        } else {
            mActivity.finish();
        }
        return true;
    }

    /**
     * The same fade animation is used for enter, exit, pop-enter and pop-exit.
     */
    @Override public FragmentAnimator onCreateFragmentAnimator() {
        return new FragmentAnimator(R.anim.fade_in, R.anim.fade_out, R.anim.fade_in, R.anim.fade_out);
    }
}
