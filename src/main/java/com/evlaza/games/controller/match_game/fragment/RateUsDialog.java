/*
 * Rate-us dialog that opens the app's own store page when the rating view is tapped. The close
 * button appears after three seconds, the rating view starts at five, and back press and outside
 * touches do not cancel the dialog. A tap on the rating view records a preference flag, tries to
 * launch a market URI for the app's package, and then dismisses whether or not the launch worked.
 * Injection is enabled and the view model factory comes from the application.
 */
package com.evlaza.games.controller.match_game.fragment;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fruit.glory.R;
import com.evlaza.common.base.BaseDialogFragment;
import com.evlaza.common.di.provider.ViewModelFactory;
import com.evlaza.common.core.prefs.PrefsHelper;
import com.evlaza.games.app.App;
import com.evlaza.games.bootstrap.EventLogger;
import com.evlaza.games.controller.match_game.viewmodel.UnityMatchGameViewModel;
import com.evlaza.games.databinding.DialogRateUsBinding;
import com.safedk.android.utils.Logger;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/dialog/rate_us")
public class RateUsDialog extends BaseDialogFragment<UnityMatchGameViewModel, DialogRateUsBinding> {

    /**
     * Injected event bus field.
     */
    @Inject EventBus mBus;

    @Override protected int getLayoutRes() {
        return R.layout.dialog_rate_us;
    }

    @Override protected void bindViews(View view) {
        // The close button is revealed 3000 ms after binding, posted through the button's own
        // message queue.
        mDataBinding.close.postDelayed(() -> mDataBinding.close.setVisibility(View.VISIBLE), 3000);
        mDataBinding.rateView.setUserRating(5);
        listenOnClick(mDataBinding.close, v -> safeDismiss());
        listenOnClick(mDataBinding.rateView, v -> goMarket());
    }

    @Override protected void unbindViews() {
        // The rating view is released when the views are unbound.
        mDataBinding.rateView.release();
    }

    private void goMarket() {
        // The flag is written before the launch attempt, so it stays set even if no app can handle
        // the market intent.
        PrefsHelper.setBoolean("has_show_rate_dialog", true);
        // Any Exception, such as no activity for the market scheme, and NoClassDefFoundError are
        // caught and only printed, so a failed launch still reaches safeDismiss.
        try {
            Uri uri = Uri.parse("market://details?id=" + App.getInstance().getPackageName());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // NEW_TASK starts the store page in its own task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            safedkStartActivity(this, intent);
        } catch (Exception| NoClassDefFoundError e) {
            e.printStackTrace();
        }
        safeDismiss();
    }

    /**
     * The factory comes from the application instance.
     */
    @Override protected ViewModelFactory getViewModelFactory() {
        return App.getInstance().getViewModelFactory();
    }

    @Override protected boolean needToInject() {
        return true;
    }

    @Override protected boolean isCanceledOnBackPressed() {
        return false;
    }

    @Override protected boolean isCanceledOnTouchOutside() {
        return false;
    }

    @Override protected int getWidth() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override protected int getHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override protected void firebaseStatisticImpression() {
        EventLogger.logEventWithContentType("custom_dialog_impressions", "rate_us_dialog");
    }

    /**
     * Logs the call, then starts the activity only when the intent is non-null.
     * Fragment.startActivity throws IllegalStateException when the fragment is not attached; in
     * goMarket that exception is caught along with the others.
     */
    public static void safedkStartActivity(Fragment fragment, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivity(Landroid/content/Intent;)V");
        if (intent != null)
        {
            fragment.startActivity(intent);
        }
    }
}
