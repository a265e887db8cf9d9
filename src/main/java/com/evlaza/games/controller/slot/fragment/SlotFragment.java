/*
 * Lets the user spin the slot. A click disables the button and subscribes to SlotViewModel.spin().
 * On a reward or on an error, it writes the outcome into the result text and enables the button
 * again, so a click can't start a second spin while one is pending. The subscription is kept in
 * mSpin so onDestroyView can dispose it.
 */
package com.evlaza.games.controller.slot.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.fruit.glory.R;
import com.evlaza.games.app.App;
import com.evlaza.games.controller.slot.viewmodel.SlotViewModel;
import com.evlaza.games.widget.ad.AdRewardRepository;

import javax.inject.Inject;

import dagger.android.support.AndroidSupportInjection;
import io.reactivex.disposables.Disposable;
import timber.log.Timber;

import org.greenrobot.eventbus.EventBus;

/**
 * A spin button and the outcome of the last spin.
 */
public class SlotFragment extends Fragment {
    @Inject EventBus mBus;
    @Inject AdRewardRepository mAdRewardRepository;

    /**
     * Holds only the latest spin's subscription; each click overwrites it.
     */
    private Disposable mSpin;

    @Override
    public void onAttach(@NonNull Context context) {
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_slot, container, false);
        SlotViewModel viewModel = new ViewModelProvider(requireActivity(), App.getInstance().getViewModelFactory())
                .get(SlotViewModel.class);
        TextView result = view.findViewById(R.id.slot_result);
        View spin = view.findViewById(R.id.slot_spin);
        spin.setOnClickListener(v -> {
            spin.setEnabled(false);
            // spin() already observes on the main thread, so these callbacks may touch the views
            // directly.
            mSpin = viewModel.spin().subscribe(reward -> {
                // Formats slot_won with the reward amount first, then the new joy balance.
                result.setText(getString(R.string.slot_won, reward.rewardAmount(), reward.joyBalance()));
                spin.setEnabled(true);
            }, e -> {
                Timber.w(e, "slot spin failed");
                result.setText(R.string.slot_failed);
                spin.setEnabled(true);
            });
        });
        return view;
    }

    @Override
    public void onDestroyView() {
        // mSpin is null until the first click. Disposing it stops a pending callback from writing
        // into the views of a destroyed view hierarchy.
        if (mSpin != null) mSpin.dispose();
        super.onDestroyView();
    }
}
