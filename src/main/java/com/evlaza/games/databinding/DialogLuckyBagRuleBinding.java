/*
 * Holds the close view and the title and content texts of the lucky bag rule dialog, looked up
 * once by id so callers can fill in the rule text directly.
 */
package com.evlaza.games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.fruit.glory.R;

/** Views of R.layout.dialog_lucky_bag_rule. */
public class DialogLuckyBagRuleBinding extends BaseBinding {
    public final View close;
    public final TextView title;
    public final TextView content;

    /**
     * findViewById gives null for an id missing from the layout, so a field is then null rather
     * than the constructor failing.
     */
    public DialogLuckyBagRuleBinding(View root) {
        super(root);
        close = root.findViewById(R.id.close);
        title = root.findViewById(R.id.title);
        content = root.findViewById(R.id.content);
    }

    /**
     * DataBindingUtil inflates the layout and creates its binding; attachToParent decides whether
     * the root is added to parent.
     */
    public static DialogLuckyBagRuleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_lucky_bag_rule, parent, attachToParent);
    }

    public static DialogLuckyBagRuleBinding bind(View view) {
        return (DialogLuckyBagRuleBinding) bind(null, view, R.layout.dialog_lucky_bag_rule);
    }
}
