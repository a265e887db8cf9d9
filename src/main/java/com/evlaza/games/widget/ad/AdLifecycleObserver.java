/*
 * Shows interstitial and rewarded ads for one activity through AdNetwork and logs each outcome
 * with its channel. A rewarded result also updates the local quota and is reported to the
 * repository, with that request held in a CompositeDisposable. After the activity's ON_DESTROY the
 * subscriptions are disposed and the activity reference is dropped, so later show calls report
 * failure at once without showing anything.
 */
package com.evlaza.games.widget.ad;

import android.app.Activity;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.evlaza.common.core.callback.ErrorHandlers;
import com.evlaza.common.core.callback.ResultCallback;
import com.evlaza.common.core.ui.ToastUtils;
import com.evlaza.games.app.App;
import com.evlaza.games.bootstrap.EventLogger;
import com.evlaza.model.ad.types.AdRewardInfo;
import com.evlaza.stubs.ads.AdNetwork;
import com.fruit.glory.R;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import timber.log.Timber;

/** Shows interstitial and rewarded ads for one activity, and records the rewards earned. */
public class AdLifecycleObserver implements LifecycleObserver {
    private final CompositeDisposable mDisposables = new CompositeDisposable();
    private final AdRewardRepository mRepository;
    private Activity mActivity;

    public AdLifecycleObserver(Activity activity, AdRewardRepository repository) {
        mActivity = activity;
        mRepository = repository;
    }

    /** Tells the user that no ad could be shown. */
    public static Consumer<AdRewardInfo> errorConsumer() {
        // The consumer ignores the info it receives and only shows the ad-not-available toast.
        return info -> ToastUtils.show(App.getInstance().getString(R.string.ad_not_available));
    }

    public boolean isRewardReady() {
        return AdNetwork.isRewardReady();
    }

    /** callback (may be null) gets whether the ad was shown. */
    public void showInterstitialAd(String channel, ResultCallback<Boolean> callback) {
        show(false, channel, shown -> {
            // Logs a shown or failed event under the channel before the optional callback runs.
            EventLogger.logEventWithContentType(shown ? "custom_interstitial_shown" : "custom_interstitial_failed", channel);
            if (callback != null) {
                callback.accept(shown);
            }
        });
    }

    /** consumer gets an AdRewardInfo whose isError() is false once the reward is earned. */
    public void showRewardVideoAd(String placement, String channel, Consumer<AdRewardInfo> consumer) {
        show(true, channel, rewarded -> {
            EventLogger.logEventWithContentType(rewarded ? "custom_reward_ad_rewarded" : "custom_reward_ad_failed", channel);
            if (rewarded) {
                // The local quota is updated at once, while the repository report runs
                // asynchronously and only logs its errors.
                AdQuotaUtils.recordReward();
                // The subscription is kept so onDestroy can dispose it; once the composite has
                // been disposed, add disposes any new subscription at once.
                mDisposables.add(mRepository.recordReward(placement).subscribe(r -> { }, ErrorHandlers.ERROR_LOGGER));
            }
            try {
                // AdRewardInfo.create takes the error flag, so passing !rewarded marks an earned
                // reward as not an error; any exception from the consumer is caught and logged so
                // it does not propagate into the ad callback.
                consumer.accept(AdRewardInfo.create(!rewarded));
            } catch (Exception e) {
                Timber.e(e);
            }
        });
    }

    // After onDestroy nothing is shown and the listener gets false.
    private void show(boolean rewarded, String channel, AdNetwork.Listener listener) {
        // mActivity is null only after onDestroy, so the listener gets false without any ad being
        // shown.
        if (mActivity == null) {
            listener.onResult(false);
        } else if (rewarded) {
            AdNetwork.showRewarded(mActivity, channel, listener);
        } else {
            AdNetwork.showInterstitial(mActivity, channel, listener);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        // Disposing stops the pending reward reports, and clearing mActivity drops the reference
        // to the destroyed activity so this observer does not keep it.
        mDisposables.dispose();
        mActivity = null;
    }
}
