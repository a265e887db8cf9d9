/*
 * Builds a screen whose two buttons call schemeTest and webApiTest on GodViewViewModel. Dagger
 * fills mBus in onAttach before the base attach work runs. The view model comes from the
 * activity's ViewModelProvider with the app-wide factory, so other fragments of the same activity
 * get the same instance.
 */
package com.evlaza.games.controller.god_view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.fruit.glory.R;
import com.evlaza.games.app.App;
import com.evlaza.games.controller.god_view.viewmodel.GodViewViewModel;

import javax.inject.Inject;

import dagger.android.support.AndroidSupportInjection;

import org.greenrobot.eventbus.EventBus;

/**
 * Two test buttons that open the scheme and web API test pages.
 */
public class GodViewFragment extends Fragment {
    @Inject EventBus mBus;

    @Override
    public void onAttach(@NonNull Context context) {
        // Injection comes before super.onAttach, so the injected fields are already set when the
        // fragment's own attach steps run.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_god_view, container, false);
        // Scoped to the activity, so the view model outlives this view and is reused when the view
        // is rebuilt.
        GodViewViewModel viewModel = new ViewModelProvider(requireActivity(), App.getInstance().getViewModelFactory())
                .get(GodViewViewModel.class);
        view.findViewById(R.id.god_view_scheme_test).setOnClickListener(v -> viewModel.schemeTest());
        view.findViewById(R.id.god_view_web_api_test).setOnClickListener(v -> viewModel.webApiTest());
        return view;
    }
}
