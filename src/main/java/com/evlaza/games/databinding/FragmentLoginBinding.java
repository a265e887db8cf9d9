/*
 * Holds the views of the login screen: help, guest login, two other login buttons, a gift
 * animation and the agreement text, each looked up once by id. It also keeps a game view model
 * passed in through setViewmodel.
 */
package com.evlaza.games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.airbnb.lottie.LottieAnimationView;
import com.evlaza.games.controller.match_game.viewmodel.UnityMatchGameViewModel;
import com.fruit.glory.R;

/** Views of R.layout.fragment_login. */
public class FragmentLoginBinding extends BaseBinding {
    public final View help;
    public final View guestLogin;
    public final View facebookLogin;
    public final View googleLogin;
    public final LottieAnimationView giftLottie;
    public final TextView userAgreement;
    private UnityMatchGameViewModel mViewmodel;

    public FragmentLoginBinding(View root) {
        super(root);
        help = root.findViewById(R.id.help);
        guestLogin = root.findViewById(R.id.guest_login);
        facebookLogin = root.findViewById(R.id.facebook_login);
        googleLogin = root.findViewById(R.id.google_login);
        giftLottie = root.findViewById(R.id.gift_lottie);
        // findViewById gives null for an id missing from the layout, so a field is then null
        // rather than the constructor failing.
        userAgreement = root.findViewById(R.id.user_agreement);
    }

    public void setViewmodel(UnityMatchGameViewModel viewmodel) {
        mViewmodel = viewmodel;
    }

    /**
     * DataBindingUtil inflates the layout and creates its binding; attachToParent decides whether
     * the new root is added to parent.
     */
    public static FragmentLoginBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_login, parent, attachToParent);
    }

    /**
     * Wraps a view that is already inflated; the cast fails if the inherited bind returns a
     * binding for another layout.
     */
    public static FragmentLoginBinding bind(View view) {
        return (FragmentLoginBinding) bind(null, view, R.layout.fragment_login);
    }
}
