/*
 * Base activity for pages with a data-bound layout and a view model. onCreate injects route
 * arguments, inflates the layout, resolves the view model from the type argument, lets the
 * subclass bind views, and then registers on the bus if getBus() returns one. A back press goes
 * first to the topmost ISupportFragment. onDestroy disposes the subscriptions added through
 * addDisposable and unregisters from the bus.
 */
package com.evlaza.games.base;

import android.os.Bundle;
import android.view.MotionEvent;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evlaza.common.base.BaseDialogFragment;
import com.evlaza.common.base.BaseViewModel;
import com.evlaza.common.core.callback.Callback;
import com.evlaza.common.core.touch.TouchTimeMonitor;
import com.evlaza.common.widget.loading.LoadingManager;
import com.evlaza.games.app.App;

import java.lang.reflect.ParameterizedType;
import java.util.List;

import dagger.android.support.DaggerAppCompatActivity;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import me.yokeyword.fragmentation.ISupportActivity;
import me.yokeyword.fragmentation.ISupportFragment;
import org.greenrobot.eventbus.EventBus;

/** Activity base: data-bound layout, the VM from the app factory, bus registration, fragment back handling. */
public abstract class BaseLoginActivity<VM extends BaseViewModel, B extends ViewDataBinding>
        extends DaggerAppCompatActivity implements ISupportActivity {
    protected B mDataBinding;
    protected VM mViewModel;
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    protected abstract int getLayoutId();

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ARouter.getInstance().inject(this);
        // The binding exists before bindViewModel and bindView run, so subclasses may use it in
        // both.
        mDataBinding = DataBindingUtil.setContentView(this, getLayoutId());
        bindViewModel();
        bindView();
        EventBus bus = getBus();
        // Skipped when already registered, because registering twice makes EventBus throw.
        if (bus != null && !bus.isRegistered(this)) bus.register(this);
    }

    @SuppressWarnings("unchecked")
    protected void bindViewModel() {
        // Reads the first type argument of the direct superclass, so a subclass must extend
        // BaseLoginActivity itself with a concrete VM type; a deeper or raw subclass makes this
        // cast fail.
        Class<VM> cls = (Class<VM>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        // Scoped to this activity, so fragments that ask the same factory for the same class
        // through this activity get this same instance.
        mViewModel = new ViewModelProvider(this, App.getInstance().getViewModelFactory()).get(cls);
    }

    protected void bindView() {
    }

    protected EventBus getBus() {
        return null;
    }

    protected void addDisposable(Disposable disposable) {
        mDisposables.add(disposable);
    }

    protected void addLifecycleObserver(LifecycleObserver observer) {
        getLifecycle().addObserver(observer);
    }

    protected void hideProgress() {
        LoadingManager.getInstance().dismiss();
    }

    /** Adds the dialog even after onSaveInstanceState, so a late result still shows it. */
    protected void showDialog(BaseDialogFragment<?, ?> dialog) {
        // Skips a null dialog, a dialog already added, and a finishing activity; the dialog's
        // simple class name becomes its tag.
        if (dialog == null || dialog.isAdded() || isFinishing()) return;
        getSupportFragmentManager().beginTransaction().add(dialog, dialog.getClass().getSimpleName())
                .commitAllowingStateLoss();
    }

    public void loginWithGuest(Callback callback) {
    }

    @Override public boolean dispatchTouchEvent(MotionEvent ev) {
        // Records the time of each touch-down before normal dispatch continues.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) TouchTimeMonitor.getInstance().onTouch(ev.getEventTime());
        return super.dispatchTouchEvent(ev);
    }

    @Override public void onBackPressed() {
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        // Scans from the last-added fragment downward and asks only the first ISupportFragment it
        // finds; if that fragment does not consume the press, the loop stops and the default back
        // handling runs.
        for (int i = fragments.size() - 1; i >= 0; i--) {
            if (fragments.get(i) instanceof ISupportFragment) {
                if (((ISupportFragment) fragments.get(i)).onBackPressedSupport()) return;
                break;
            }
        }
        onBackPressedSupport();
    }

    @Override public void onBackPressedSupport() {
        // Goes straight to the platform's back handling, skipping the fragment scan.
        super.onBackPressed();
    }

    @Override protected void onDestroy() {
        // Subscriptions are disposed and the bus unregistered before super.onDestroy(), so they
        // end before the activity is torn down.
        mDisposables.dispose();
        EventBus bus = getBus();
        if (bus != null && bus.isRegistered(this)) bus.unregister(this);
        super.onDestroy();
    }
}
