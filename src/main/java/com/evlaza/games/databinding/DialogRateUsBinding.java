/*
 * Holds the views of the rate-us dialog: a close view and the star rating widget.
 */
package com.evlaza.games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.evlaza.games.widget.RateView;
import com.fruit.glory.R;

/** Views of R.layout.dialog_rate_us. */
public class DialogRateUsBinding extends BaseBinding {
    public final View close;
    public final RateView rateView;

    public DialogRateUsBinding(View root) {
        super(root);
        close = root.findViewById(R.id.close);
        // Typed as RateView, so the dialog can call setUserRating and release on it without a
        // cast.
        rateView = root.findViewById(R.id.rate_view);
    }

    public static DialogRateUsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_rate_us, parent, attachToParent);
    }

    /**
     * Wraps a view that is already inflated, cast to this binding type.
     */
    public static DialogRateUsBinding bind(View view) {
        return (DialogRateUsBinding) bind(null, view, R.layout.dialog_rate_us);
    }
}
