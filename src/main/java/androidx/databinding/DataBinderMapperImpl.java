/*
 * Resolves a layout resource id to its binding for DataBindingUtil. The single-view getDataBinder
 * matches the id against nine layouts and wraps the inflated view, while the multi-view, tag and
 * BR-name lookups give no result.
 */
package androidx.databinding;

import android.view.View;

import com.evlaza.games.databinding.ActivityUnityMatchGameBinding;
import com.evlaza.games.databinding.DialogLoginBinding;
import com.evlaza.games.databinding.DialogLuckyBagBinding;
import com.evlaza.games.databinding.DialogLuckyBagRuleBinding;
import com.evlaza.games.databinding.DialogRateUsBinding;
import com.evlaza.games.databinding.DialogSortRewardBinding;
import com.evlaza.games.databinding.DialogSpecialRewardBinding;
import com.evlaza.games.databinding.FragmentLoginBinding;
import com.evlaza.games.databinding.LayoutOrganicDescBinding;
import com.fruit.glory.R;

/** Maps each layout to its hand-written binding, the class the data binding compiler would generate. */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Compares the id with each layout in turn and builds a new binding around the given view on
     * every call; the component argument is not used.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.activity_unity_match_game) return new ActivityUnityMatchGameBinding(view);
        if (layoutId == R.layout.fragment_login) return new FragmentLoginBinding(view);
        if (layoutId == R.layout.dialog_login) return new DialogLoginBinding(view);
        if (layoutId == R.layout.dialog_lucky_bag) return new DialogLuckyBagBinding(view);
        if (layoutId == R.layout.dialog_lucky_bag_rule) return new DialogLuckyBagRuleBinding(view);
        if (layoutId == R.layout.dialog_rate_us) return new DialogRateUsBinding(view);
        if (layoutId == R.layout.dialog_sort_reward) return new DialogSortRewardBinding(view);
        if (layoutId == R.layout.dialog_special_reward) return new DialogSpecialRewardBinding(view);
        if (layoutId == R.layout.layout_organic_desc) return new LayoutOrganicDescBinding(view);
        // Any other layout id ends here with null.
        return null;
    }

    /**
     * A layout with several root views is never matched, so this always answers null.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        return null;
    }
}
