/*
 * Holds the views of the lucky bag dialog: close and open buttons, an organic tip, an animation
 * view and the ad-left text. The included organic description block gets a nested binding of its
 * own, so its close view is reached through organicDesc.
 */
package com.evlaza.games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.airbnb.lottie.LottieAnimationView;
import com.fruit.glory.R;

/** Views of R.layout.dialog_lucky_bag. */
public class DialogLuckyBagBinding extends BaseBinding {
    public final View close;
    public final View open;
    public final View organicTip;
    public final LayoutOrganicDescBinding organicDesc;
    public final LottieAnimationView lottiePlus;
    public final TextView adLeft;

    public DialogLuckyBagBinding(View root) {
        super(root);
        close = root.findViewById(R.id.close);
        open = root.findViewById(R.id.open);
        organicTip = root.findViewById(R.id.organic_tip);
        // The included block is bound over the view found by its id, so organicDesc.close is
        // looked up inside that block only.
        organicDesc = LayoutOrganicDescBinding.bind(root.findViewById(R.id.organic_desc));
        lottiePlus = root.findViewById(R.id.lottie_plus);
        adLeft = root.findViewById(R.id.ad_left);
    }

    public static DialogLuckyBagBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_lucky_bag, parent, attachToParent);
    }

    /**
     * Wraps a view that is already inflated; the cast fails if the inherited bind returns a
     * binding for another layout.
     */
    public static DialogLuckyBagBinding bind(View view) {
        return (DialogLuckyBagBinding) bind(null, view, R.layout.dialog_lucky_bag);
    }
}
