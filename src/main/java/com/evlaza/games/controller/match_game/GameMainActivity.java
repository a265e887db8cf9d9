/*
 * Hosts the match-three game as a local HTML page in a WebView and registers this activity with
 * the page's JavaScript as EvlaZaNative, so the page calls the @JavascriptInterface methods for
 * ads, sharing, level tracking, remote config, vibration and signing, while native code pushes
 * user info and reward windows back through EvlaZaNativeBridge. onCreate builds the WebView,
 * registers the bridge and loads the page, then starts ads, login, the version check and the
 * offline-reward check. Once the page calls gameInitCompleted, every change to the view model's
 * cash, balance, lucky-play or user properties re-sends the full user info to the page. A "lucky
 * play" mode, switched on from the version response, adds a floating lucky bag view and the daily
 * slot, newcomer and offline rewards, with progress and pending bag ids kept in PrefsHelper.
 * onDestroy tears down the WebView before anything else and ends the process when the game screen
 * finishes for good.
 */
package com.evlaza.games.controller.match_game;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Process;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityOptionsCompat;
import androidx.databinding.Observable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fruit.glory.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ishumei.smantifraud.SmAntiFraud;
import com.evlaza.common.core.ActivityHelper;
import com.evlaza.common.core.AppTimeZone;
import com.evlaza.common.core.callback.Callback;
import com.evlaza.common.core.callback.ErrorHandlers;
import com.evlaza.common.core.callback.ResultCallback;
import com.evlaza.common.core.ids.RandomIds;
import com.evlaza.common.core.prefs.PrefsHelper;
import com.evlaza.common.core.ui.ScreenUtils;
import com.evlaza.common.core.ui.ToastUtils;
import com.evlaza.common.di.provider.GsonProvider;
import com.evlaza.common.utils.net.NetUtils;
import com.evlaza.common.widget.SafeWebView;
import com.evlaza.common.widget.event.LoginSuccessEvent;
import com.evlaza.common.widget.event.LogoutEvent;
import com.evlaza.common.widget.loading.LoadingManager;
import com.evlaza.games.app.App;
import com.evlaza.games.app.di.AppConfigModule;
import com.evlaza.games.base.BaseLoginActivity;
import com.evlaza.games.bootstrap.BannerAds;
import com.evlaza.games.bootstrap.RemoteConfig;
import com.evlaza.games.bootstrap.ShareHelper;
import com.evlaza.games.bootstrap.EventLogger;
import com.evlaza.games.controller.match_game.fragment.LuckyBagDialog;
import com.evlaza.games.controller.match_game.fragment.LuckyBagRuleDialog;
import com.evlaza.games.controller.match_game.fragment.SpecialRewardDialog;
import com.evlaza.games.controller.match_game.js.EvlaZaNativeBridge;
import com.evlaza.games.controller.match_game.viewmodel.UnityMatchGameViewModel;
import com.evlaza.games.databinding.ActivityUnityMatchGameBinding;
import com.evlaza.games.push.types.CustomPushContent;
import com.evlaza.games.utils.AppUpdateManager;
import com.evlaza.games.utils.DailyTimeUtils;
import com.evlaza.games.utils.DeepLinkRouter;
import com.evlaza.games.utils.GameTracker;
import com.evlaza.games.utils.NumberFormatter;
import com.evlaza.games.utils.ShareUtils;
import com.evlaza.games.utils.UpdateState;
import com.evlaza.games.utils.events.BranchLinkEvent;
import com.evlaza.games.utils.events.InterstitialEvent;
import com.evlaza.games.utils.events.RemoteConfigActiveEvent;
import com.evlaza.games.widget.ad.AdLifecycleObserver;
import com.evlaza.games.widget.ad.AdQuotaUtils;
import com.evlaza.games.widget.ad.AdRewardRepository;
import com.evlaza.games.widget.LuckyBagView;
import com.evlaza.games.widget.dialog.RewardPopupDialog;
import com.evlaza.games.widget.types.CommonUnityParams;
import com.evlaza.games.widget.types.EventJsonData;
import com.evlaza.games.widget.types.GameEnvironment;
import com.evlaza.games.widget.types.LuckyBagPositioned;
import com.evlaza.games.widget.types.ShowReward;
import com.evlaza.games.widget.types.ShowVideo;
import com.evlaza.games.widget.types.ToggleBanner;
import com.evlaza.model.ad.types.AdRewardInfo;
import com.evlaza.model.auth.types.SignInfo;
import com.evlaza.model.base.types.WebShareData;
import com.evlaza.model.common.types.VersionInfo;
import com.evlaza.model.joy.types.LuckyBagInfo;
import com.umeng.analytics.game.UMGameAgent;

import java.lang.ref.WeakReference;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import org.apache.commons.codec.binary.Hex;
import org.apache.commons.codec.digest.DigestUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;
import org.threeten.bp.Instant;
import org.threeten.bp.ZoneId;
import org.threeten.bp.ZonedDateTime;
import timber.log.Timber;

/**
 * 三消游戏
 */

@Route(path = "/match_game/activity")
public class GameMainActivity extends BaseLoginActivity<UnityMatchGameViewModel, ActivityUnityMatchGameBinding> {

    /**
     * Loaded in onCreate; isGameUrl also derives from it the directory prefix that URLs arriving
     * in onNewIntent must start with.
     */
    private static final String GAME_URL = "file:android_asset/game/index.html";

    /**
     * Only checked in onActivityResult, where a result other than RESULT_OK is logged as a warning
     * and nothing else happens.
     */
    public static final int UPDATE_REQUEST_CODE = 320;

    /**
     * Flipped by the BannerAds init callback; gameToggleBanner and gameToggleMrec return without
     * doing anything until it is true.
     */
    private boolean mInitAdSuccess = false;

    /**
     * Fetched lazily on the first gameVibrator call and cancelled in onDestroy so a running
     * vibration stops with the screen.
     */
    private Vibrator mVibrator;

    private FrameLayout adContainer;
    private FrameLayout mrecContainer;

    /**
     * Filled from the intent's "push_content" extra by the companion injector; checkLogin routes
     * its redirect_url only when the user is already logged in.
     */
    @Autowired(name = "push_content")
    CustomPushContent mPushContent;

    @Inject EventBus mBus;
    @Inject ShareUtils mShareUtils;
    @Inject AdRewardRepository mAdRewardRepository;

    /**
     * Created in createGameView and nulled by releaseWebView; onDestroy uses whether it is still
     * non-null to tell the instance that set up the game from a duplicate that finished early.
     */
    WebView mGameView;
    @Inject Gson mGson;

    /**
     * Created at most once per activity by luckyPlayInit, so it stays null while lucky play is
     * off; every use checks for null, and onDestroy releases and nulls it.
     */
    private LuckyBagView mLuckyBagLayout;

    /**
     * Set when the page reports it has finished initialising; until then property changes send
     * nothing and login events skip the daily slot.
     */
    private boolean mGameInitComplete = false;

    private AdLifecycleObserver mAdLifecycleObserver;

    /**
     * Guard that keeps luckyPlayInit from adding a second floating view; onDestroy resets it.
     */
    private boolean mLuckyPlayInit;
    /**
     * Deep link held back by onBranchLinkEvent when it needs a real login; onLoginSuccessEvent
     * routes it and clears it once the user is no longer a guest.
     */
    private String mDelayDeepLink;
    /**
     * Set once the offline dialog has been shown, which makes the remaining polling ticks in
     * showOfflineReward do nothing.
     */
    private boolean mShowOfflineRewardDialog = false;

    /**
     * Read by createGameView and initAd, so it must be set before initView runs; releaseWebView
     * clears it and sets it to null.
     */
    private WeakReference<GameMainActivity> webActivityReference;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_unity_match_game;
    }

    @Override
    protected void bindViewModel() {
        super.bindViewModel();
        mDataBinding.setViewmodel(mViewModel);
    }

    /**
     * createGameView must run before the containers are read because it adds the WebView into the
     * same binding's layout.
     */
    private void initView() {
        createGameView();
        adContainer = mDataBinding.adContainer;
        mrecContainer = mDataBinding.mrecContainer;
    }

    @Override
    protected void bindView() {
    }

    /**
     * One listener shared by four view-model observables; each change rebuilds and re-sends the
     * whole user info, but only after the page has initialised, because gameInitCompleted itself
     * sends the first snapshot.
     */
    private Observable.OnPropertyChangedCallback mPropertyChangedCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            if (mGameInitComplete) {
                nativeSetUserInfo();
            }
        }
    };

    /**
     * A logged-in user runs the view model's login work and routes any push redirect; otherwise a
     * guest login with the kept device id starts. The loading manager is attached in both cases
     * and detached in onDestroy.
     */
    private void checkLogin() {
        if (App.getInstance().isLoggedIn()) {
            mViewModel.doOnLogin();
            if (mPushContent != null && !TextUtils.isEmpty(mPushContent.redirect_url())) {
                DeepLinkRouter.route(mPushContent.redirect_url());
            }
        } else {
            // 设备ID 普通方式登录
            loginWithGuest(null);
        }
        // 对话框加载状态
        LoadingManager.getInstance().attach(this);
    }

    private void checkVersion() {
        // A forced update opens the upgrade screen; otherwise, if an update was already
        // downloaded, the saved state is cleared and the update manager checks again.
        addDisposable(mViewModel.latestVersion().subscribe(v -> {
            if (v.need_upgrade() && v.force_update() != null && v.force_update()) {
                openUpgrade(v);
            } else {
                // 检查是否有版本可更新
                if (UpdateState.isDownloaded()) {
                    UpdateState.clear();
                    AppUpdateManager.getInstance().checkForUpdate(this, mDataBinding.getRoot());
                }
            }
            // The response's fake flag decides lucky play: fake false turns it on. The observable
            // is only written when the value changes, and only a change to on creates the lucky
            // bag view; the write also triggers a user-info push through mPropertyChangedCallback.
            AdQuotaUtils.setLuckyPlayEnabled(!v.fake());
            boolean luckyPlay = AdQuotaUtils.isLuckyPlayEnabled();
            if (mViewModel.mLuckyPlay.get() != luckyPlay) {
                mViewModel.mLuckyPlay.set(luckyPlay);
                if (luckyPlay) {
                    // 先游戏化
                    luckyPlayInit();
                }
            }
        }, ErrorHandlers.ERROR_LOGGER));
    }

    private void openUpgrade(VersionInfo versionInfo) {
        // greenChannel makes the router skip its interceptors for this navigation, and the screen
        // fades in over a held background.
        ARouter.getInstance()
            .build("/upgrade/activity")
            .withParcelable("version_info", versionInfo)
            .greenChannel()
            .withOptionsCompat(ActivityOptionsCompat.makeCustomAnimation(this, R.anim.fade_in, R.anim.base_hold))
            .navigation();
    }

    private void initAd() {
        // The observer created here backs showInterstitial and showRewardVideoAd; before it exists
        // those methods only log and give up.
        BannerAds.getInstance().initAds(webActivityReference.get(), () -> mInitAdSuccess = true);
        mAdLifecycleObserver = new AdLifecycleObserver(webActivityReference.get(), mAdRewardRepository);
        addLifecycleObserver(mAdLifecycleObserver);
    }

    private void createGameView() {
        // Fills the webViewController container, and onResume is called right away so the new view
        // starts in the resumed state.
        mGameView = new SafeWebView(webActivityReference.get());
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        mDataBinding.webViewController.addView(mGameView, params);
        mGameView.onResume();
    }

    @Override
    public void loginWithGuest(Callback callback) {
        // Every guest login sends the same kept device id, so the server finds the same guest.
        addDisposable(mViewModel.loginWithDeviceId(obtainDeviceId())
                .subscribe(self -> handleLoginSuccess(callback), handleLoginError()));
    }

    // 设备ID: made on first use and kept, for guest login and the game's environment.
    private static String obtainDeviceId() {
        String deviceId = PrefsHelper.getString("device_id", null);
        if (deviceId == null) {
            deviceId = UUID.randomUUID().toString();
            PrefsHelper.setString("device_id", deviceId);
        }
        return deviceId;
    }

    /**
     * Hides the progress indicator before running the callback; the guest login started from
     * checkLogin passes a null callback, so only the hide happens.
     */
    private void handleLoginSuccess(Callback callback) {
        hideProgress();
        if (callback != null) {
            callback.call();
        }
    }

    // 检测是否有离线奖励
    private void showOfflineReward() {
        Timber.d("showOfflineReward -- isLogin: %s  OfflineRewardShown: %s", App.getInstance().isLoggedIn(), RemoteConfig.getInstance().isOfflineRewardEnabled());
        // All three must hold: logged in, the remote offline-reward switch on, and lucky play on;
        // checked once from onCreate, so lucky play turned on later by checkVersion does not count
        // here.
        if (App.getInstance().isLoggedIn() && RemoteConfig.getInstance().isOfflineRewardEnabled() && mViewModel.mLuckyPlay.get()) {
            long offlineTime = PrefsHelper.getLong("user_offline_time", 0L);
            // A stored time of 0 means none yet: the else branch only records now, so the first
            // eligible start never shows the dialog.
            if (offlineTime != 0) {
                // 离线大于1分钟, 弹出。
                ZonedDateTime offlineTimeDt = ZonedDateTime.ofInstant(Instant.ofEpochSecond(offlineTime), AppTimeZone.ZONE);
                ZonedDateTime now = ZonedDateTime.now(AppTimeZone.ZONE);
                // Needs more than 60 seconds since the stored time: stored 1000 and now 1075 gives
                // 75, which starts the checks; now 1050 gives 50, which does nothing.
                if (now.isAfter(offlineTimeDt) && now.toEpochSecond() - offlineTimeDt.toEpochSecond() > 60) {
                    // Ticks at 0, 2, 4, 6, 8 and 10 seconds; each tick tries the dialog until one
                    // is shown, giving the rewarded ad about ten seconds to become ready.
                    addDisposable(Flowable.interval(0L, 2L, TimeUnit.SECONDS)
                            .take(6L)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(i -> {
                                if (!mShowOfflineRewardDialog) {
                                    Timber.d("Check Ad and show offline reward dialog");
                                    showOfflineDialogImpl();
                                }
                            }, ErrorHandlers.ERROR_LOGGER));
                }
            } else {
                PrefsHelper.setLong("user_offline_time", ZonedDateTime.now(AppTimeZone.ZONE).toEpochSecond());
            }
        }
    }

    private void showOfflineDialogImpl() {
        // Without a ready rewarded ad the tick is skipped, because collecting the reward requires
        // watching one.
        if (!mAdLifecycleObserver.isRewardReady() || isFinishing()) {
            return;
        }
        mShowOfflineRewardDialog = true;
        EventLogger.logEvent("custom_show_offline_reward");
        // Storing now as the new offline time makes the next launch measure its gap from this
        // dialog.
        PrefsHelper.setLong("user_offline_time", ZonedDateTime.now(AppTimeZone.ZONE).toEpochSecond());
        SpecialRewardDialog specialRewardDialog = (SpecialRewardDialog) ARouter.getInstance()
                .build("/match_game/special_reward_dialog")
                .withString("reward_amount", getString(R.string.offline_reward))
                .navigation();
        // Only a rewarded video that finished without error asks the server for the offline
        // reward.
        specialRewardDialog.setCollectAction(() -> {
            EventLogger.logEvent("custom_obtain_offline_reward");
            // 看视频奖励
            showRewardVideoAd("extra_game_chances", "offline_reward", info -> {
                if (!info.isError()) {
                    getOfflineReward();
                }
            });
        });
        showDialog(specialRewardDialog);
    }

    // 获取离线奖励
    private void getOfflineReward() {
        addDisposable(mViewModel.getOfflineReward().subscribe(rewardBean -> {
            // A zero or negative amount shows nothing.
            if (rewardBean.rewardAmount() > 0) {
                showRewardDialog(rewardBean.rewardAmount());
            }
        }, ErrorHandlers.ERROR_CONSUMER));
    }

    // 获取新用户红包奖励
    private void obtainNewcomerRedEnvelopReward() {
        // Runs only for new users in lucky play, and only until the prefs flag is set; the flag is
        // set after any successful response, even one with no amount, so the claim is not
        // repeated.
        if (App.getInstance().getSelf().isIs_new() && mViewModel.mLuckyPlay.get()) {
            if (PrefsHelper.getBoolean("has_get_red_envelope_reward", false)) {
                return;
            }
            int level = RemoteConfig.getInstance().getNewcomerLevel();
            Timber.d("Obtain Newcomer Red Envelop Reward : %s", level);
            addDisposable(mViewModel.getNewcomerRedEnvelopeReward(level)
                    .subscribe(rewardBean -> {
                        PrefsHelper.setBoolean("has_get_red_envelope_reward", true);
                        if (rewardBean.rewardAmount() > 0) {
                            SpecialRewardDialog specialRewardDialog = (SpecialRewardDialog) ARouter.getInstance()
                                    .build("/match_game/special_reward_dialog")
                                    .withString("reward_amount", App.getInstance().getCurrencySymbol() + NumberFormatter.formatAmount(rewardBean.rewardAmount()))
                                    .navigation();
                            // When the newcomer dialog is dismissed, the reward-collect popup
                            // follows.
                            specialRewardDialog.setOnDismissCallback(this::showRewardCollect);
                            showDialog(specialRewardDialog);
                        }
                    }, throwable -> {
                        // 重复领取
                        if (NetUtils.getErrorCode(throwable) == 23509) {
                            PrefsHelper.setBoolean("has_get_red_envelope_reward", true);
                        }
                        ErrorHandlers.ERROR_CONSUMER.accept(throwable);
                    }));
        }
    }

    private void showRewardDialog(int reward) {
        // WebView calls must run on the UI thread, and this may be reached from a network
        // callback.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                EvlaZaNativeBridge.showRewardWindow(mGameView, mGson.toJson(ShowReward.create(reward, NumberFormatter.formatAmount(reward))));
            }
        });
    }

    // 游戏化
    private void luckyPlayInit() {
        if (!mLuckyPlayInit) {
            mLuckyPlayInit = true;
            addFloatWindow();
        }
    }

    private void addFloatWindow() {
        // The view starts at the top-left, 16dp from the left and 120dp from the top, until
        // gameToggleLuckyBag moves it; its maximum progress comes from remote config.
        mLuckyBagLayout = new LuckyBagView(this);
        mLuckyBagLayout.setUserRegion(App.getInstance().getRegion());
        mLuckyBagLayout.setMaxProgress(RemoteConfig.getInstance().getDefaultLimit());
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        params.leftMargin = ScreenUtils.dp(16);
        params.topMargin = ScreenUtils.dp(120);
        mLuckyBagLayout.setLayoutParams(params);
        mDataBinding.parent.addView(mLuckyBagLayout);
        mLuckyBagLayout.setOnClickListener(v -> {
            SmAntiFraud.track("onClick", String.valueOf(v.getId()), null);
            // Taps are ignored while logged out. With a maximum of 10, a stored progress of 10
            // opens the bag, while 9 only logs the event and shows the rules dialog.
            if (!App.getInstance().isLoggedIn() || mLuckyBagLayout == null) {
                return;
            }
            int progress = PrefsHelper.getInt("lucky_bag_progress", 0);
            if (progress >= mLuckyBagLayout.getMaxProgress()) {
                openLuckyBag();
            } else {
                EventLogger.logEventWithContentType("custom_lucky_bag", "not_reward");
                LuckyBagRuleDialog luckyBagRuleDialog = (LuckyBagRuleDialog) ARouter.getInstance()
                        .build("/main/lucky_bag_rule_dialog")
                        .withInt("max_progress", mLuckyBagLayout.getMaxProgress())
                        .navigation();
                showDialog(luckyBagRuleDialog);
            }
        });
        mLuckyBagLayout.resume();
    }

    private void openLuckyBag() {
        // 读取本地预存ID值
        int localBagId = PrefsHelper.getInt("lucky_bag_id", 0);
        if (localBagId != 0) {
            showLuckyBagDialog(localBagId);
        } else {
            if (mLuckyBagLayout != null) {
                // The view stays disabled while the request runs, so repeated taps cannot start a
                // second request; both the success and error paths enable it again.
                mLuckyBagLayout.setEnabled(false);
            }
            addDisposable(mViewModel.luckyBagReceiveReward().subscribe(detail -> {
                if (mLuckyBagLayout != null) {
                    mLuckyBagLayout.setEnabled(true);
                }
                // A "joy" reward is shown directly; any other type goes through the bag dialog
                // with the returned id.
                if (TextUtils.equals(detail.rewardType(), "joy")) {
                    EventLogger.logEventWithContentType("custom_lucky_bag", "get_reward_joy");
                    showLuckyBagRewardDialog(detail);
                } else {
                    showLuckyBagDialog(detail.id());
                }
            }, throwable -> {
                if (mLuckyBagLayout != null) {
                    mLuckyBagLayout.setEnabled(true);
                }
                ErrorHandlers.ERROR_CONSUMER.accept(throwable);
            }));
        }
    }

    private void showLuckyBagDialog(int id) {
        EventLogger.logEventWithContentType("custom_lucky_bag", "get_reward_cash");
        // 保存Bag ID
        PrefsHelper.setInt("lucky_bag_id", id);
        LuckyBagDialog luckyBagDialog = (LuckyBagDialog) ARouter.getInstance()
                .build("/main/lucky_bag_dialog")
                .navigation();
        luckyBagDialog.setOpenAction(() -> {
            PrefsHelper.setInt("lucky_bag_id", 0);
            addDisposable(mViewModel.luckyBagOpen(id).subscribe(this::showLuckyBagRewardDialog,
                    ErrorHandlers.ERROR_CONSUMER));
        });
        showDialog(luckyBagDialog);
    }

    private void showLuckyBagRewardDialog(LuckyBagInfo luckyBagInfo) {
        // Progress is reset in prefs and on the view before the game shows the reward window.
        PrefsHelper.setInt("lucky_bag_progress", 0);
        if (mLuckyBagLayout != null) {
            mLuckyBagLayout.reset();
        }
        EvlaZaNativeBridge.showRewardWindow(mGameView, mGson.toJson(ShowReward.create(luckyBagInfo.rewardAmount(),
                NumberFormatter.formatAmount(luckyBagInfo.rewardAmount()))));
    }

    // 显示领取奖励
    private void showRewardCollect() {
        RewardPopupDialog dialog = new RewardPopupDialog(this, 2);
        dialog.show();
    }


    // 添加属性改变事件
    private void addOnPropertyChangedCallbacks() {
        // Registered from gameInitCompleted and removed again by removeOnPropertyChangedCallbacks
        // in onDestroy.
        mViewModel.mCashObservable.addOnPropertyChangedCallback(mPropertyChangedCallback);
        mViewModel.mJoyBalance.addOnPropertyChangedCallback(mPropertyChangedCallback);
        mViewModel.mLuckyPlay.addOnPropertyChangedCallback(mPropertyChangedCallback);
        mViewModel.mObservableUser.addOnPropertyChangedCallback(mPropertyChangedCallback);
    }


    // 统一使用错误处理
    private Consumer<Throwable> handleLoginError() {
        // Errors go to the shared handler and the progress indicator is hidden, so a failed login
        // does not leave it showing.
        return t -> {
            ErrorHandlers.ERROR_CONSUMER.accept(t);
            hideProgress();
        };
    }

    private void startGame(String url) {
        mGameView.loadUrl(url);
    }

    /**
     * 显示插屏广告
     */
    public void showInterstitial(@NonNull String channel, @Nullable ResultCallback<Boolean> callback) {
        // When the ad observer does not exist yet, the callback gets false at once, so the page
        // still receives an answer.
        if (mAdLifecycleObserver != null) {
            mAdLifecycleObserver.showInterstitialAd(channel, callback);
        } else {
            Timber.e("show Interstitial Ad error, not init");
            if (callback != null) {
                callback.accept(false);
            }
        }
    }

    /**
     * 显示激励广告
     */
    public void showRewardVideoAd(String placement, @NonNull String channel, Consumer<AdRewardInfo> consumer) {
        // Unlike showInterstitial, without the observer the consumer is never called, so callers
        // receive no result at all.
        if (mAdLifecycleObserver != null) {
            mAdLifecycleObserver.showRewardVideoAd(placement, channel, consumer);
        } else {
            Timber.e("show Reward Ad error, not init");
        }
    }

    /// js 实现的接口

    // 重要: 游戏初始化完成
    @JavascriptInterface
    public void gameInitCompleted() {
        // JavaScript-interface methods run on a WebView background thread, so only the flag is set
        // here and the view work is posted to the UI thread.
        Timber.d("gameInitCompleted");
        mGameInitComplete = true;
        runOnUiThread(() -> {
            // The first user-info snapshot is sent before the callbacks are added; later changes
            // then re-send it through mPropertyChangedCallback.
            nativeSetUserInfo();
            addOnPropertyChangedCallbacks();
            if (mViewModel.mLuckyPlay.get()) {
                luckyPlayInit();
                showDailySlot();
            }
            // 隐藏原生启动页面
            mDataBinding.holderLayout.post(() -> mDataBinding.holderLayout.setVisibility(View.GONE));
        });
    }

    @JavascriptInterface
    public void gameShare(String json) {
        // Nothing happens for empty JSON or when ensureLoggedIn returns false; parsing and sharing
        // run on the UI thread.
        if (!TextUtils.isEmpty(json) && App.getInstance().ensureLoggedIn()) {
            runOnUiThread(() -> ShareHelper.share(this,
                    GsonProvider.getInstance().fromJson(json, WebShareData.class), mShareUtils));
        }
    }

    @JavascriptInterface
    public void gameEnterLevel(String json) {
        handlerTextToast(json);
        // Each level hook reads "level" through getLevel, where -1 means missing or unreadable and
        // is skipped; {"level":12} is reported to the game analytics agent as "12".
        int level = getLevel(json);
        if (level != -1) {
            Timber.d("gameEnterLevel %s", level);
            UMGameAgent.startLevel(String.valueOf(level));
        }
    }

    @JavascriptInterface
    public void gameExitLevel(String json) {
        handlerTextToast(json);
        int level = getLevel(json);
        if (level != -1) {
            Timber.d("gameExitLevel %s", level);
            // Leaving a level is reported to the analytics agent as a failed level.
            UMGameAgent.failLevel(String.valueOf(level));
        }
    }

    @JavascriptInterface
    public void gameCompleteLevel(String json) {
        handlerTextToast(json);
        int level = getLevel(json);
        if (level != -1) {
            Timber.d("gameCompleteLevel %s", level);
            UMGameAgent.finishLevel(String.valueOf(level));
            // Only a new highest level is recorded: with 7 stored, finishing 8 records and stores
            // 8, while replaying 5 changes nothing.
            if (level > PrefsHelper.getInt("match_3_finished_max_level", 0)) {
                GameTracker.recordMaxLevel(level);
                PrefsHelper.setInt("match_3_finished_max_level", level);
                UMGameAgent.setPlayerLevel(level);
            }
        }
    }

    @JavascriptInterface
    public void gameLogEvent(String json) {
        runOnUiThread(() -> {
            // A parse failure is caught and printed, and an event with an empty key is not logged.
            try {
                EventJsonData eventJsonData = mGson.fromJson(json, EventJsonData.class);
                Timber.d("gameLogEvent %s", json);
                if (!TextUtils.isEmpty(eventJsonData.getKey())) {
                    EventLogger.logEventWithParams(eventJsonData.getKey(), eventJsonData.getJson());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    @JavascriptInterface
    public void gameOpenAppPage(String appPage) {
        runOnUiThread(()-> {
            if (!TextUtils.isEmpty(appPage)) {
                try {
                    // appPageType is appended to the app's scheme prefix; "joy_redeem" becomes
                    // that prefix plus "joy_redeem", which logOpenAppPageEvent maps to
                    // custom_unity_game_joy before routing.
                    JSONObject object = new JSONObject(appPage);
                    String pageName = object.getString("appPageType");
                    Timber.d("gameOpenAppPage, scheme is %s", pageName);
                    String scheme = "fruitglory://" + pageName;
                    // The rate_app page is only logged and never routed.
                    if (TextUtils.equals("fruitglory://rate_app", scheme)) {
                        Timber.d("remove rate dialog");
                    } else {
                        logOpenAppPageEvent(scheme);
                        DeepLinkRouter.route(scheme);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    // 获取远程配置
    @JavascriptInterface
    public String gameObtainRemoteConfig(String json) {
        // The string is returned synchronously to the page's JavaScript; empty or unreadable input
        // and any exception give "".
        if (!TextUtils.isEmpty(json)) {
            try {
                JSONObject object = new JSONObject(json);
                String key = object.getString("key");
                // In staging the key gets a "_debug" suffix: "level_cfg" is looked up as
                // "level_cfg_debug".
                if (AppConfigModule.isStaging) {
                    key += "_debug";
                }
                Timber.d("gameObtainRemoteConfig %s", key);
                return RemoteConfig.getInstance().getRemoteString(key);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    @JavascriptInterface
    public void gameToggleBanner(String message) {
        runOnUiThread(() -> {
            Timber.d("gameToggleBanner %s", message);
            if (!mInitAdSuccess) {
                Timber.w("gameToggleBanner, Ad not init success");
                return;
            }
            ToggleBanner toggleBanner = mGson.fromJson(message, new ToggleBannerTypeToken(this).getType());
            // Status 1 shows the container and loads a banner only while it is still empty; later
            // shows call GameTracker.refreshBanner instead. Any other status only hides the
            // container.
            if (toggleBanner.status() == 1) {
                adContainer.setVisibility(View.VISIBLE);
                if (adContainer.getChildCount() == 0) {
                    BannerAds.showBanner(this, adContainer, toggleBanner.channel());
                } else {
                    GameTracker.refreshBanner(toggleBanner.channel());
                }
            } else {
                adContainer.setVisibility(View.GONE);
            }
        });
    }

    @JavascriptInterface
    public void gameToggleMrec(String message) {
        runOnUiThread(() -> {
            Timber.d("gameToggleMrec %s", message);
            // Same pattern as gameToggleBanner for the medium-rectangle container, but it returns
            // without a warning log when ads are not ready.
            if (!mInitAdSuccess) {
                return;
            }
            ToggleBanner toggleBanner = mGson.fromJson(message, new ToggleMrecTypeToken(this).getType());
            if (toggleBanner.status() == 1) {
                mrecContainer.setVisibility(View.VISIBLE);
                if (mrecContainer.getChildCount() == 0) {
                    BannerAds.showMrec(this, mrecContainer, toggleBanner.channel());
                } else {
                    GameTracker.refreshMrec(toggleBanner.channel());
                }
            } else {
                mrecContainer.setVisibility(View.GONE);
            }
        });
    }

    // 显示插屏广告
    @JavascriptInterface
    public void gameShowInterstitialAd(String json) {
        Timber.d("gameShowInterstitialAd %s", json);
        ShowVideo showVideo = mGson.fromJson(json, new TypeToken<ShowVideo>() {}.getType());
        // The result goes back to the page on the UI thread as 1 when the ad showed and 0
        // otherwise, with the same channel.
        showInterstitial(showVideo.channel(), adShow -> runOnUiThread(() -> {
            EvlaZaNativeBridge.showInterstitialAd(mGameView, mGson.toJson(ShowVideo.create(showVideo.channel(), adShow ? 1 : 0)));
        }));
    }

    // 显示激励广告
    @JavascriptInterface
    public void gameShowRewardVideoAd(String json) {
        Timber.d("gameShowRewardVideoAd %s", json);
        ShowVideo showVideo = mGson.fromJson(json, new TypeToken<ShowVideo>() {}.getType());
        EventLogger.logEvent("custom_unity_game_need_video");
        // The ad result is handed to VideoRewardRunnable on the UI thread whether or not the ad
        // ended in an error.
        showRewardVideoAd("extra_game_chances", showVideo.channel(), adRewardInfo -> {
            Timber.d("unity showRewardVideoAd callback error: %s", adRewardInfo.isError());
            runOnUiThread(new VideoRewardRunnable(this, showVideo, adRewardInfo));
        });
    }

    @JavascriptInterface
    public void gameToggleLuckyBag(String json) {
        Timber.d("gameToggleLuckyBag %s", json);
        runOnUiThread(() -> {
            // Ignored until the lucky bag view exists. Status 0 makes it INVISIBLE, so it keeps
            // its place in the layout; any other status shows it at percentages of the screen, so
            // a 1080px width and a rowPercent of 0.1 give a 108px left margin.
            if (mLuckyBagLayout != null) {
                LuckyBagPositioned positioned = mGson.fromJson(json, new LuckyBagPositionedTypeToken(this).getType());
                if (positioned.status() == 0) {
                    mLuckyBagLayout.setVisibility(View.INVISIBLE);
                } else {
                    mLuckyBagLayout.setVisibility(View.VISIBLE);
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mLuckyBagLayout.getLayoutParams();
                    params.leftMargin = (int) (ScreenUtils.screenWidth() * positioned.rowPercent());
                    params.topMargin = (int) (ScreenUtils.screenHeight() * positioned.columnPercent());
                    mLuckyBagLayout.setLayoutParams(params);
                }
            }
        });
    }

    @JavascriptInterface
    public void gameVibrator(String json) {
        if (!TextUtils.isEmpty(json)) {
            try {
                JSONObject object = new JSONObject(json);
                // Duration is in milliseconds; API 26 and later use a one-shot VibrationEffect at
                // default amplitude, older versions use the plain duration call. Devices without a
                // vibrator do nothing.
                long duration = object.getLong("duration");
                if (mVibrator == null) {
                    mVibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                }
                if (mVibrator.hasVibrator()) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        mVibrator.vibrate(VibrationEffect.createOneShot(duration, VibrationEffect.DEFAULT_AMPLITUDE));
                    } else {
                        mVibrator.vibrate(duration);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @JavascriptInterface
    public String getSign() {
        // The timestamp is in seconds. The string hashed with SHA-1 joins token, timestamp,
        // random_str and mac_key with no separators, and is encoded as lower-case hex of 40
        // characters.
        long timestamp = System.currentTimeMillis() / 1000;
        String random = RandomIds.create();
        String param = "token=" + App.getInstance().getSelf().getToken() + "timestamp=" + timestamp
                + "random_str=" + random;
        String sign = new String(Hex.encodeHex(DigestUtils.sha1(param
                + "mac_key=" + App.getInstance().getSelf().getMac_key()))).toLowerCase();
        // The returned JSON carries the timestamp, random string and signature together with the
        // anti-fraud device id and the app variant, so the page can send them with its own
        // requests.
        String json = mGson.toJson(SignInfo.create(timestamp, random, sign, SmAntiFraud.getDeviceId(),
                App.getInstance().getAppVariant()));
        Timber.d("Sign : %s", json);
        return json;
    }


    // JsBridge 实现代码

    // 游戏环境及基础用户信息
    private void nativeSetUserInfo() {
        // Rebuilt on every call, so the page always gets the current token, balances and locale.
        // The time zone is URI-encoded, so "America/New_York" is sent as "America%2FNew_York".
        GameEnvironment environment = GameEnvironment.builder()
                .env(AppConfigModule.getEnvironment())
                .appChannel("googleplay_lite_us_fruit")
                .appVersion("1.2.1")
                .appVersionCode(108)
                .mac(App.getInstance().getSelf().getMac_key())
                .token(App.getInstance().getSelf().getToken())
                .shumeiDeviceId(SmAntiFraud.getDeviceId())
                .deviceTimezone(Uri.encode(ZoneId.systemDefault().getId()))
                .deviceId(obtainDeviceId())
                .appLanguage("zh")
                .deviceLanguage(App.getInstance().getLocale().getLanguage())
                .deviceCountry(App.getInstance().getRegion())
                .isOversea(true)
                .packageId("unity.evlaza.level_challenge.fruitGlory")
                .build();
        CommonUnityParams commonUnityParams = CommonUnityParams.builder()
                .uid(App.getInstance().getUid())
                .avatarUrl(App.getInstance().getSelf().getAvatar_url())
                .cashBalance(mViewModel.mCashObservable.get())
                .joyBalance(mViewModel.mJoyBalance.get())
                .fake(!mViewModel.mLuckyPlay.get())
                .isGuest(App.getInstance().isGuest())
                .environment(environment)
                .build();
        EvlaZaNativeBridge.setUserInfo(mGameView, mGson.toJson(commonUnityParams));
    }

    /**
     * Returns -1 for empty input, invalid JSON or a missing or non-integer "level".
     */
    private int getLevel(String json) {
        int level = -1;
        if (!TextUtils.isEmpty(json)) {
            try {
                JSONObject object = new JSONObject(json);
                level = object.getInt("level");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return level;
    }

    private void logOpenAppPageEvent(String pageUrl) {
        // Only these three pages get an event; other pages are routed without one.
        if (TextUtils.equals("fruitglory://joy_redeem", pageUrl)) {
            EventLogger.logEvent("custom_unity_game_joy");
        } else if (TextUtils.equals("fruitglory://bonus_cash", pageUrl)) {
            EventLogger.logEvent("custom_unity_game_cash");
        } else if (TextUtils.equals("fruitglory://lucky_slot", pageUrl)) {
            EventLogger.logEvent("custom_unity_game_slot");
        }
    }

    private void showDailySlot() {
        // Needs a logged-in user in lucky play, and returns if the slot was already shown today.
        if (App.getInstance().isLoggedIn() && mViewModel.mLuckyPlay.get()) {
            if (DailyTimeUtils.isSameDayAsToday("slot_daily_shown")) {
                return;
            }
            // When the key does not exist yet, only 0 is stored and the slot does not open; a
            // later eligible call on a different day saves today's timestamp and opens the slot.
            if (!PrefsHelper.hasKey("slot_daily_shown")) {
                PrefsHelper.setLong("slot_daily_shown", 0L);
            } else {
                DailyTimeUtils.saveTimestamp("slot_daily_shown");
                DeepLinkRouter.route("fruitglory://lucky_slot");
            }
        }
    }

    // Activity 的 生命周期回调

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityHelper.init(this);
        super.onCreate(savedInstanceState);

        // Created before initView because createGameView and initAd read it.
        webActivityReference = new WeakReference<GameMainActivity>(this);

        // A second instance started on top of an existing task finishes here, before any WebView
        // or bridge exists.
        if (!isTaskRoot()) {
            finish();
            return;
        }
        initView();

        // Static flag read through isActive; it is shared by all instances and only cleared in
        // onDestroy.
        active = true;

        // Registered before the first load, so the page can see EvlaZaNative from the start.
        mGameView.addJavascriptInterface(this, "EvlaZaNative");
        // The page starts loading before ads and login begin, so its bridge calls can arrive
        // before those have finished.
        startGame(GAME_URL);

        initAd();
        // 检测登录状态，登录后调用
        checkLogin();
        checkVersion();

        // Runs last, and reads the login and lucky-play state as they are at this moment.
        showOfflineReward();
    }

    @Override
    protected void onResume() {
        super.onResume();
        active = true;
        if (mGameView != null) {
            // Resumes the WebView that onPause paused, so the page continues where it stopped.
            mGameView.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mGameView != null) {
            mGameView.onPause();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Resumed and paused together with onStart and onStop so the view's work matches
        // visibility.
        if (mLuckyBagLayout != null) {
            mLuckyBagLayout.resume();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mLuckyBagLayout != null) {
            mLuckyBagLayout.pause();
        }
    }

    @Override
    protected void onDestroy() {
        // The WebView and its bridge go first, so the page cannot call back into a tearing-down
        // activity. Only the instance that set up the game has a WebView.
        boolean gameScreen = mGameView != null;
        releaseWebView();
        // Removing the shared listener lets the view model drop its reference to this activity.
        removeOnPropertyChangedCallbacks();
        LoadingManager.getInstance().detach();
        active = false;
        if (mLuckyBagLayout != null) {
            mLuckyBagLayout.release();
            mLuckyBagLayout = null;
        }
        // Reset so a later instance can add its own lucky bag view.
        mLuckyPlayInit = false;

        if (mVibrator != null) {
            mVibrator.cancel();
        }

        super.onDestroy();
        // Ends the whole app process after the game screen closes for good, so nothing else in this
        // process outlives it. A duplicate that finished in onCreate, or a recreation for a
        // configuration change, leaves the process running.
        if (gameScreen && isFinishing()) {
            Process.killProcess(Process.myPid());
        }
    }

    private void releaseWebView() {
        // Detaches the view, loads a blank URL, removes the bridge, turns off JavaScript and then
        // destroys the view; any error from destroy is swallowed. The weak reference is cleared
        // only when a WebView existed.
        if (mGameView != null) {
            ViewParent viewParent = mGameView.getParent();
            if (viewParent != null) {
                ((ViewGroup) viewParent).removeView(mGameView);
            }
            mGameView.loadUrl("");
            mGameView.removeJavascriptInterface("EvlaZaNative");
            mGameView.getSettings().setJavaScriptEnabled(false);
            mGameView.clearHistory();
            mGameView.clearView();
            mGameView.removeAllViews();
            try {
                mGameView.destroy();
            } catch (Throwable e) {
                // ignore
            }
            mGameView = null;
            webActivityReference.clear();
            webActivityReference = null;
        }
    }

    private void removeOnPropertyChangedCallbacks() {
        // Mirrors addOnPropertyChangedCallbacks for the same four observables.
        mViewModel.mCashObservable.removeOnPropertyChangedCallback(mPropertyChangedCallback);
        mViewModel.mJoyBalance.removeOnPropertyChangedCallback(mPropertyChangedCallback);
        mViewModel.mLuckyPlay.removeOnPropertyChangedCallback(mPropertyChangedCallback);
        mViewModel.mObservableUser.removeOnPropertyChangedCallback(mPropertyChangedCallback);
    }

    /**
     * 登录成功事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccessEvent(LoginSuccessEvent event) {
        // 不是新用户 & 游戏初始化完成
        if (!App.getInstance().getSelf().isIs_new() && mGameInitComplete) {
            // New users are left out here, so the daily slot is not added on top of their newcomer
            // reward.
            showDailySlot();
        }
        // A deferred deep link is routed only after a non-guest login and is cleared once routed.
        if (!TextUtils.isEmpty(mDelayDeepLink) && !App.getInstance().isGuest()) {
            DeepLinkRouter.route(mDelayDeepLink);
            mDelayDeepLink = null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogoutEvent(LogoutEvent event) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onInterstitialEvent(InterstitialEvent event) {
        // The URL decides the interstitial channel: wheel pages use quit_joy_spin, the bonus-cash
        // withdraw page uses quit_withdraw; other URLs show nothing.
        if (event.getUrl().contains("/gp/wheel")) {
            showInterstitial("quit_joy_spin", null);
        } else if (event.getUrl().contains("/wallet/cashout.html?bonus_cash=1")) {
            showInterstitial("quit_withdraw", null);
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onBranchLinkEvent(BranchLinkEvent event) {
        // The link is acted on only in lucky play; one that needs login while the user is logged
        // out or a guest waits in mDelayDeepLink.
        if (mViewModel.mLuckyPlay.get()) {
            if (event.needLogin() && (!App.getInstance().isLoggedIn() || App.getInstance().isGuest())) {
                mDelayDeepLink = event.getUrl();
            } else {
                DeepLinkRouter.route(event.getUrl());
            }
        }
        // The sticky event is removed after any handling, including when lucky play is off, so it
        // is not delivered again.
        mBus.removeStickyEvent(event);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onRemoteConfigActiveEvent(RemoteConfigActiveEvent event) {
        // The newcomer reward needs remote config, so it is requested when config becomes active
        // and the sticky event is then consumed.
        obtainNewcomerRedEnvelopReward();
        mBus.removeStickyEvent(event);
    }

    @Override
    protected EventBus getBus() {
        return mBus;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls see the new intent; its url is loaded only when
        // isGameUrl accepts it.
        setIntent(intent);
        String url = getIntent().getStringExtra("url");
        if (!TextUtils.isEmpty(url) && isGameUrl(url)) {
            startGame(url);
        }
    }

    private static boolean isGameUrl(String url) {
        // The base is everything up to the last slash, "file:android_asset/game/". A URL like
        // "file:android_asset/game/index.html?lv=3" passes, while one containing ".." or a
        // backslash fails.
        String gameBase = GAME_URL.substring(0, GAME_URL.lastIndexOf('/') + 1);
        return url.startsWith(gameBase) && !url.contains("..") && !url.contains("\\");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == UPDATE_REQUEST_CODE && resultCode != RESULT_OK) {
            Timber.w("Update flow failed! Result code: %d", resultCode);
        }
    }

    public static boolean isActive() {
        // Stays true while paused; only onDestroy sets it to false.
        return active;
    }

    @Override
    public void onBackPressedSupport() {
        super.onBackPressedSupport();
    }

    public void handlerTextToast(String response) {
        // 只有测试环境 需要
        if (AppConfigModule.isTestEnv) {
            try {
                JSONObject jsonObject = new JSONObject(response);
                if (jsonObject.optBoolean("showJson")) {
                    ToastUtils.show("收到消息:" + response);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Static, so its value is shared by every instance of this activity.
     */
    private static boolean active;
}
