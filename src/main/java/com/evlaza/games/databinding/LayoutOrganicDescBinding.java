/*
 * Holds the close view of the organic description block, which the lucky bag and sort reward
 * dialog bindings bind over their included copy of this layout.
 */
package com.evlaza.games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.fruit.glory.R;

/** Views of R.layout.layout_organic_desc. */
public class LayoutOrganicDescBinding extends BaseBinding {
    public final View close;

    public LayoutOrganicDescBinding(View root) {
        super(root);
        close = root.findViewById(R.id.close);
    }

    public static LayoutOrganicDescBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_organic_desc, parent, attachToParent);
    }

    /**
     * Called by those two dialog bindings with the view found by R.id.organic_desc, so close is
     * looked up inside that block only.
     */
    public static LayoutOrganicDescBinding bind(View view) {
        return (LayoutOrganicDescBinding) bind(null, view, R.layout.layout_organic_desc);
    }
}
