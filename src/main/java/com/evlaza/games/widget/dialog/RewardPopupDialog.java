/*
 * Shows a title-less dialog whose text depends on the type given at construction, and closes it
 * when the OK button is tapped.
 */
package com.evlaza.games.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import com.fruit.glory.R;

/** Tells the user that a reward reached the balance: type 1 joy, 2 cash. */
public class RewardPopupDialog extends Dialog {
    private final int mType;

    public RewardPopupDialog(Context context, int type) {
        super(context);
        // In onCreate any type other than 1, not only 2, gets the cash text.
        mType = type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, because Android rejects window features requested after
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_reward_popup);
        ((TextView) findViewById(R.id.reward_popup_text))
                .setText(mType == 1 ? R.string.reward_popup_joy : R.string.reward_popup_cash);
        findViewById(R.id.reward_popup_ok).setOnClickListener(v -> dismiss());
    }
}
