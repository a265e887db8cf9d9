/*
 * Hand-written binding for the Unity match game layout. The constructor looks up five views by id
 * once and keeps them in final fields. setViewmodel only stores the view model, since BaseBinding
 * runs no binding expressions. inflate and bind go through the data binding library with this
 * layout's id.
 */
package com.evlaza.games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;

import com.evlaza.games.controller.match_game.viewmodel.UnityMatchGameViewModel;
import com.fruit.glory.R;

/** Views of R.layout.activity_unity_match_game. */
public class ActivityUnityMatchGameBinding extends BaseBinding {
    public final FrameLayout adContainer;
    public final FrameLayout mrecContainer;
    public final FrameLayout webViewController;
    public final RelativeLayout parent;
    public final View holderLayout;
    private UnityMatchGameViewModel mViewmodel;

    public ActivityUnityMatchGameBinding(View root) {
        super(root);
        // findViewById returns null for an id the inflated layout lacks, so a missing view
        // surfaces only when its field is used.
        adContainer = root.findViewById(R.id.ad_container);
        mrecContainer = root.findViewById(R.id.mrec_container);
        webViewController = root.findViewById(R.id.web_view_controller);
        parent = root.findViewById(R.id.parent);
        holderLayout = root.findViewById(R.id.holder_layout);
    }

    public void setViewmodel(UnityMatchGameViewModel viewmodel) {
        mViewmodel = viewmodel;
    }

    public static ActivityUnityMatchGameBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_unity_match_game, parent, attachToParent);
    }

    public static ActivityUnityMatchGameBinding bind(View view) {
        // Passes no binding component; the cast assumes the binding returned for this layout is
        // this class.
        return (ActivityUnityMatchGameBinding) bind(null, view, R.layout.activity_unity_match_game);
    }
}
