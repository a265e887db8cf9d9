/*
 * Base fragment with a data-bound layout and a view model taken from the host activity's
 * ViewModelStore, so it shares the instance the activity gets for the same class. Setup runs in
 * this order: injection in onAttach, route arguments and optional bus registration in onCreate,
 * inflation and the view model in onCreateView, then bindViews in onViewCreated. pop() removes the
 * fragment directly through its parent FragmentManager.
 */
package com.evlaza.games.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evlaza.common.base.BaseViewModel;
import com.evlaza.games.app.App;

import java.lang.reflect.ParameterizedType;

import dagger.android.support.AndroidSupportInjection;
import me.yokeyword.fragmentation.ISupportFragment;
import me.yokeyword.fragmentation.anim.FragmentAnimator;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;
import timber.log.Timber;

/** Injected, data-bound fragment whose VM is shared with its activity. */
public abstract class BaseViewModelFragment<VM extends BaseViewModel, B extends ViewDataBinding>
        extends Fragment implements ISupportFragment {
    protected B mDataBinding;
    protected VM mViewModel;
    protected FragmentActivity mActivity;

    protected abstract int getLayoutRes();

    protected abstract void bindViews(View view);

    @Override public void onAttach(@NonNull Context context) {
        // Injection runs before super.onAttach, as dagger-android expects for fragments.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
        mActivity = requireActivity();
    }

    @Override public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ARouter.getInstance().inject(this);
        EventBus bus = getBus();
        // A registration failure is logged rather than rethrown, so a fragment that returns a bus
        // but has no subscriber methods still starts.
        if (bus != null && !bus.isRegistered(this)) {
            try {
                bus.register(this);
            } catch (EventBusException e) {
                // EventBus refuses a subscriber without @Subscribe methods.
                Timber.w(e, "not registered on the bus");
            }
        }
    }

    @Override public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the root view to the container
        // itself.
        mDataBinding = DataBindingUtil.inflate(inflater, getLayoutRes(), container, false);
        bindViewModel();
        return mDataBinding.getRoot();
    }

    @Override public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViews(view);
    }

    @SuppressWarnings("unchecked")
    protected void bindViewModel() {
        // Takes the first type argument of the direct superclass, so subclasses must extend this
        // class directly with a concrete VM; requireActivity() throws if the fragment is detached.
        Class<VM> cls = (Class<VM>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        mViewModel = new ViewModelProvider(requireActivity(), App.getInstance().getViewModelFactory()).get(cls);
    }

    protected EventBus getBus() {
        return null;
    }

    protected void listenOnClick(View view, View.OnClickListener listener) {
        if (view != null) view.setOnClickListener(listener);
    }

    /** Removes this fragment with the exit animation of onCreateFragmentAnimator(). */
    @Override public void pop() {
        // A fragment that is not added has nothing to remove.
        if (!isAdded()) return;
        FragmentAnimator anim = onCreateFragmentAnimator();
        // For a removal the exit animation plays; commitAllowingStateLoss avoids an exception once
        // the activity has saved its state.
        getParentFragmentManager().beginTransaction()
                .setCustomAnimations(anim.getEnter(), anim.getExit(), anim.getPopEnter(), anim.getPopExit())
                .remove(this)
                .commitAllowingStateLoss();
    }

    @Override public boolean onBackPressedSupport() {
        // Returning false lets the activity fall back to its default back handling.
        return false;
    }

    @Override public FragmentAnimator onCreateFragmentAnimator() {
        // Zero resource ids mean no animation for any of the four transitions.
        return new FragmentAnimator(0, 0, 0, 0);
    }

    @Override public void onDestroy() {
        EventBus bus = getBus();
        if (bus != null && bus.isRegistered(this)) bus.unregister(this);
        super.onDestroy();
    }
}
