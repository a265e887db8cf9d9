/*
 * Keeps the match game screen's user, cash and joy observables in step with App's shared state and
 * the server. The constructor registers the bus handlers and subscribes to App's user-property
 * stream, which writes cash and joy into the observables on the main thread. Bus events for login,
 * logout, push tokens, web actions and refresh requests start server calls whose results are
 * patched into App. Fire-and-forget calls go through addDisposable. The public methods that return
 * an Observable do nothing until the caller subscribes; they patch App's balances in doOnNext
 * before switching to the main thread.
 */
package com.evlaza.games.controller.match_game.viewmodel;

import android.text.TextUtils;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableLong;

import com.google.gson.Gson;
import com.evlaza.common.core.prefs.PrefsHelper;
import com.evlaza.common.core.callback.ErrorHandlers;
import com.evlaza.common.util.rx.RxCallbacks;
import com.evlaza.common.base.BaseViewModel;
import com.evlaza.common.widget.event.CashAutoRefreshEvent;
import com.evlaza.common.widget.event.LoginSuccessEvent;
import com.evlaza.common.widget.event.LogoutEvent;
import com.evlaza.common.widget.event.SelfInfoUpdateEvent;
import com.evlaza.games.app.App;
import com.evlaza.games.bootstrap.EventLogger;
import com.evlaza.games.push.PushTokenEvent;
import com.evlaza.games.utils.observable.ObservableUser;
import com.evlaza.games.utils.event.BranchDataEvent;
import com.evlaza.games.utils.event.RefreshJoyEvent;
import com.evlaza.games.widget.ad.AdQuotaUtils;
import com.evlaza.games.widget.ad.AdRewardRepository;
import com.evlaza.model.ad.types.AdScreenReward;
import com.evlaza.model.auth.AuthRepository;
import com.evlaza.model.base.types.WebEvent;
import com.evlaza.model.cash.CashApi;
import com.evlaza.model.cash.types.BalanceResult;
import com.evlaza.model.common.CommonApi;
import com.evlaza.model.common.types.RewardBean;
import com.evlaza.model.common.types.VersionInfo;
import com.evlaza.model.joy.JoyApi;
import com.evlaza.model.joy.types.LuckyBagInfo;
import com.evlaza.model.plugin_game.PluginGameApi;
import com.evlaza.model.plugin_game.types.GameLevelReward;
import com.evlaza.model.user_info.UserRepository;
import com.evlaza.model.user_info.types.Self;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UnityMatchGameViewModel extends BaseViewModel {

    /**
     * Returned from getBus; onBranchDataEvent also removes its handled sticky event from this bus.
     */
    private final EventBus mBus;

    private CashApi mCashApi;
    private JoyApi mJoyApi;
    private final Gson mGson;
    private final CommonApi mCommonApi;
    private final PluginGameApi mPluginGameApi;
    private final UserRepository mUserRepository;
    private final AuthRepository mAuthRepository;
    private final AdRewardRepository mAdRewardRepository;

    public final ObservableUser mObservableUser;
    public final ObservableLong mJoyBalance;
    public final ObservableLong mCashObservable;
    public final ObservableBoolean mLuckyPlay;

    private List<GameLevelReward> mGameLevelRewards;

    @Inject
    public UnityMatchGameViewModel(
            EventBus eventBus,
            CashApi cashApi,
            JoyApi joyApi,
            Gson gson,
            CommonApi commonApi,
            PluginGameApi pluginGameApi,
            AuthRepository authRepository,
            UserRepository userRepository,
            AdRewardRepository adRewardRepository) {
        this.mBus = eventBus;
        this.mCashApi = cashApi;
        this.mJoyApi = joyApi;
        this.mGson = gson;

        // Both balances start at 0 until the user-property stream first emits.
        this.mJoyBalance = new ObservableLong(0);
        this.mCashObservable = new ObservableLong(0);
        // Seeded with App's current self; the login, logout and self-update handlers later refresh
        // it from App.
        this.mObservableUser = new ObservableUser(App.getInstance().getSelf());
        // Read once at construction; nothing in this class updates it later.
        this.mLuckyPlay = new ObservableBoolean(AdQuotaUtils.isLuckyPlayEnabled());

        this.mCommonApi = commonApi;
        this.mPluginGameApi = pluginGameApi;
        this.mAuthRepository = authRepository;
        this.mUserRepository = userRepository;
        this.mAdRewardRepository = adRewardRepository;

        // The handlers include a sticky one, so a pending BranchDataEvent can be delivered as soon
        // as registration happens.
        registerEventBus();

        observeUserProperty();
    }

    /**
     * Fire-and-forget: the result is dropped and errors go to ERROR_CONSUMER.
     */
    private void active() {
        addDisposable(mCommonApi.active().subscribe(RxCallbacks.emptyConsumer(), ErrorHandlers.ERROR_CONSUMER));
    }

    /**
     * defer postpones the login check until subscription, which delaySubscription pushes 3 seconds
     * past this call. The logged-in check is repeated on emission, so a logout during the request
     * stores nothing. A user with uid -1 is never stored.
     */
    private void delayRefreshSelfInfo() {
        addDisposable(Observable.defer(() -> {
            if (App.getInstance().isLoggedIn()) {
                return mUserRepository.refreshUser(App.getInstance().getUid());
            }

            return Observable.just(Self.fake());
        }).delaySubscription(3, TimeUnit.SECONDS).subscribe(user -> {
            if (App.getInstance().isLoggedIn() && user.getUid() != -1) {
                App.getInstance().updateSelf(Self.createWithUser(user));
            }
        }, ErrorHandlers.ERROR_CONSUMER));
    }

    /**
     * No subscribeOn here, so the request runs on whatever scheduler CashApi uses; only the patch
     * into App runs on the main thread, and failures are only logged.
     */
    private void getCashBalance() {
        addDisposable(mCashApi.balance()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> App.getInstance().patchCash(result), ErrorHandlers.ERROR_LOGGER));
    }

    private void getJoyBalance() {
        addDisposable(mJoyApi.joyBalance()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> App.getInstance().patchJoy(result.balance()), ErrorHandlers.ERROR_LOGGER));
    }

    /**
     * Both observables are written on the main thread, from cash_balance().balance() and
     * joy_amount() of each emitted property.
     */
    private void observeUserProperty() {
        addDisposable(
                App.getInstance().userPropertyFlowable()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                property -> {
                                    mCashObservable.set(property.cash_balance().balance());
                                    mJoyBalance.set(property.joy_amount());
                                },
                                ErrorHandlers.ERROR_CONSUMER));
    }

    /**
     * Uploads at most once per install. The prefs flag is set only when the server reports
     * success, so a failed or unsuccessful upload leaves it false and a later BranchDataEvent
     * tries again.
     */
    private void uploadBranchRawData(String rawData) {
        boolean hasUpload = PrefsHelper.getBoolean("has_upload_branch_raw_date", false);
        if (!hasUpload) {
            addDisposable(mCommonApi
                    .uploadBranchRawData(rawData)
                    .subscribe(result -> {
                        if (result.isSuccess()) {
                            PrefsHelper.setBoolean("has_upload_branch_raw_date", true);
                        }
                    }, ErrorHandlers.ERROR_CONSUMER)
            );
        }
    }

    /**
     * Runs only while logged in and until one upload has succeeded. A null or empty token becomes
     * "", which the filter drops, so onLoginSuccessEvent's null call sends nothing. The flag
     * stores result.isSuccess(), so a failed response leaves it false for the next token event.
     */
    private void uploadPushToken(String token) {
        if (App.getInstance().isLoggedIn() && !PrefsHelper.getBoolean("fcm_message_token_upload", false)) {
            addDisposable(Observable.defer(() -> {
                if (TextUtils.isEmpty(token)) {
                    return Observable.just("");
                }

                return Observable.just(token);
            }).filter(s -> !TextUtils.isEmpty(s))
                    .flatMap(mCommonApi::uploadPushRegInfo)
                    .subscribeOn(Schedulers.io())
                    .subscribe(
                            result -> PrefsHelper.setBoolean("fcm_message_token_upload", result.isSuccess()),
                            ErrorHandlers.ERROR_CONSUMER));
        }
    }

    /**
     * Refreshes cash and joy and reports activity; unlike onLoginSuccessEvent it does not update
     * the user observable, upload a push token or schedule the delayed self refresh.
     */
    public void doOnLogin() {
        getCashBalance();
        getJoyBalance();
        active();
    }

    @Override
    protected EventBus getBus() {
        return mBus;
    }

    /**
     * Both balances from the reward are patched into App before the hop to the main thread, so App
     * is already updated when the caller's onNext runs.
     */
    public Observable<RewardBean> getNewcomerRedEnvelopeReward(int level) {
        return mPluginGameApi.getNewcomerRedEnvelopeReward(level)
                .doOnNext(rewardBean -> {
                    App.getInstance().patchJoy(rewardBean.joyBalance());
                    App.getInstance().patchCash(BalanceResult.create(rewardBean.cashBalance()));
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Returned unchanged, with no main-thread switch, so the caller chooses the observing thread.
     */
    public Observable<AdScreenReward> getOfflineReward() {
        return mAdRewardRepository.fetchScreenReward();
    }

    /**
     * Sends a fixed platform and version string; the reply is held back 1 second, then delivered
     * on the main thread.
     */
    public Observable<VersionInfo> latestVersion() {
        return mCommonApi.latestVersion("android", "1.2.1")
                .delay(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * App's self is set, and a new-user registration event is logged when isIs_new is true, before
     * the main-thread subscriber sees the result.
     */
    public Observable<Self> loginWithDeviceId(String deviceId) {
        return mAuthRepository.deviceToken(deviceId)
                .doOnNext(self -> {
                    App.getInstance().setSelf(self);
                    if (self.isIs_new()) {
                        EventLogger.logEvent("custom_register_success_guest");
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Reward type "joy" patches the joy balance, "cash" patches the cash balance, and any other
     * type patches nothing.
     */
    public Observable<LuckyBagInfo> luckyBagOpen(int counter) {
        return mJoyApi.luckyBagOpen(counter)
                .doOnNext(luckyBagInfo -> {
                    if (TextUtils.equals("joy", luckyBagInfo.rewardType())) {
                        App.getInstance().patchJoy(luckyBagInfo.joyBalance());
                    } else if (TextUtils.equals("cash", luckyBagInfo.rewardType())) {
                        App.getInstance().patchCash(BalanceResult.create(luckyBagInfo.cashBalance()));
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Only a "joy" reward is patched here; any other reward type leaves App's balances untouched.
     */
    public Observable<LuckyBagInfo> luckyBagReceiveReward() {
        return mJoyApi.luckyBagReceiveReward()
                .doOnNext(luckyBagInfo -> {
                    if (TextUtils.equals("joy", luckyBagInfo.rewardType())) {
                        App.getInstance().patchJoy(luckyBagInfo.joyBalance());
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Re-reads App's self instead of using the event's contents.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelfInfoUpdateEvent(SelfInfoUpdateEvent event) {
        mObservableUser.update(App.getInstance().getSelf());
    }

    /**
     * Removing the sticky event stops it being redelivered on a later registration, whether or not
     * the upload succeeds.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onBranchDataEvent(BranchDataEvent event) {
        uploadBranchRawData(event.getRawData());
        mBus.removeStickyEvent(event);
    }

    /**
     * No threadMode is set, so this runs on the posting thread; getCashBalance still patches App
     * on the main thread.
     */
    @Subscribe
    public void onCashAutoRefreshEvent(CashAutoRefreshEvent event) {
        getCashBalance();
    }

    /**
     * Refreshes the displayed user, tries a pending push-token upload, fetches both balances,
     * reports activity, and re-fetches the user 3 seconds later.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccessEvent(LoginSuccessEvent event) {
        mObservableUser.update(App.getInstance().getSelf());
        uploadPushToken(null);
        getCashBalance();
        getJoyBalance();
        active();
        delayRefreshSelfInfo();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogoutEvent(LogoutEvent event) {
        mObservableUser.update(App.getInstance().getSelf());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPushTokenEvent(PushTokenEvent event) {
        uploadPushToken(event.getToken());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshJoyEvent(RefreshJoyEvent event) {
        getJoyBalance();
    }

    /**
     * Runs on the posting thread. The cash flags are checked first, so an event that is both a
     * cash change and a joy change only refreshes cash.
     */
    @Subscribe
    public void onWebEvent(WebEvent event) {
        if (event.isWithdrawalSuccess() || event.isTopUpSuccess() || event.isCashBalanceChange()) {
            getCashBalance();
        } else if (event.isJoyBalanceChange()) {
            getJoyBalance();
        }
    }

    /**
     * Fire-and-forget: the server reply is ignored and errors go to ERROR_CONSUMER.
     */
    public void uploadPluginGameRecord(final String uploadData) {
        addDisposable(mPluginGameApi.uploadPluginGameRecord(uploadData)
                .subscribe(RxCallbacks.emptyConsumer(), ErrorHandlers.ERROR_CONSUMER));
    }
}
