/*
 * Base for the app's dialogs: a subclass supplies the layout and view hooks, and the base runs
 * them through the fragment lifecycle. onAttach may inject, and onCreate fills ARouter extras and
 * may fetch a view model shared with the host activity. onCreateView inflates the binding, and
 * onViewCreated passes its root to bindViews. onStart applies the cancel rules and window size,
 * onDestroyView calls unbindViews and drops subscriptions, and onDismiss runs the dismiss
 * callback.
 */
package com.evlaza.common.base;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evlaza.common.di.provider.ViewModelFactory;
import com.evlaza.common.core.callback.Callback;

import java.lang.reflect.ParameterizedType;

import dagger.android.support.AndroidSupportInjection;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/** DialogFragment base: data-bound layout, window size, cancel flags, ARouter and optional Dagger injection. */
public abstract class BaseDialogFragment<VM extends BaseViewModel, B extends ViewDataBinding> extends DialogFragment {
    protected B mDataBinding;
    /**
     * Null unless getViewModelFactory returns a factory. The instance is scoped to the activity,
     * so the activity and sibling fragments asking for the same class share it.
     */
    protected VM mViewModel;
    private final CompositeDisposable mDisposables = new CompositeDisposable();
    private Callback mOnDismissCallback;

    protected abstract int getLayoutRes();

    protected abstract void bindViews(View view);

    protected abstract void unbindViews();

    protected int getWidth() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    protected int getHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    protected boolean isCanceledOnBackPressed() {
        return true;
    }

    protected boolean isCanceledOnTouchOutside() {
        return true;
    }

    protected void firebaseStatisticImpression() {
    }

    /** A non-null factory makes the base fetch the VM shared with the activity. */
    protected ViewModelFactory getViewModelFactory() {
        return null;
    }

    protected boolean needToInject() {
        return false;
    }

    @Override public void onAttach(@NonNull Context context) {
        // Injecting before super.onAttach puts injected fields in place before onCreate calls
        // getViewModelFactory.
        if (needToInject()) AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @SuppressWarnings("unchecked")
    @Override public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle must come before the dialog is created, which happens after onCreate.
        setStyle(STYLE_NO_TITLE, 0);
        ARouter.getInstance().inject(this);
        ViewModelFactory factory = getViewModelFactory();
        if (factory != null) {
            // Works only if the concrete class extends BaseDialogFragment directly with concrete
            // type arguments; otherwise the cast throws ClassCastException.
            Class<VM> cls = (Class<VM>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
            mViewModel = new ViewModelProvider(requireActivity(), factory).get(cls);
        }
        // Logged once per show, after the @Autowired fields are set.
        if (savedInstanceState == null) firebaseStatisticImpression();
    }

    @Override public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        mDataBinding = DataBindingUtil.inflate(inflater, getLayoutRes(), container, false);
        return mDataBinding.getRoot();
    }

    @Override public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViews(view);
    }

    @Override public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // No dialog exists when the fragment is shown embedded, so nothing is applied.
        if (dialog == null) return;
        // Outside touches only cancel a cancelable dialog, so back-press cancelling governs both.
        dialog.setCanceledOnTouchOutside(isCanceledOnTouchOutside());
        setCancelable(isCanceledOnBackPressed());
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Reapplied on every start, after super.onStart has shown the dialog.
            window.setLayout(getWidth(), getHeight());
        }
    }

    @Override public void onDestroyView() {
        unbindViews();
        // clear, not dispose, so the set stays usable if the view is created again.
        mDisposables.clear();
        super.onDestroyView();
    }

    @Override public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Also runs after a cancel by back press or outside touch. The callback field is not
        // saved, so it is null after recreation.
        if (mOnDismissCallback != null) mOnDismissCallback.call();
    }

    public void setOnDismissCallback(Callback callback) {
        mOnDismissCallback = callback;
    }

    protected void listenOnClick(View view, View.OnClickListener listener) {
        if (view != null) view.setOnClickListener(listener);
    }

    protected void safeDismiss() {
        // Allowing state loss avoids the exception a dismiss after onSaveInstanceState would
        // throw, and isAdded skips a detached fragment.
        if (isAdded()) dismissAllowingStateLoss();
    }

    protected void addDisposable(Disposable disposable) {
        mDisposables.add(disposable);
    }
}
