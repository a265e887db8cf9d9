/*
 * Application object that builds the dependency graph, restores the stored user at start and
 * serves app-wide state. The current Self lives in a volatile field; setSelf and updateSelf both
 * persist it and push its token into ClientConfig before posting a bus event. Cash and joy
 * balances sit in a BehaviorProcessor that each patch call replaces as a whole pair, so
 * subscribers receive both values together.
 */
package com.evlaza.games.app;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evlaza.common.core.ActivityHelper;
import com.evlaza.common.di.provider.ViewModelFactory;
import com.evlaza.common.di.provider.config.ClientConfig;
import com.evlaza.common.utils.net.NetworkChecker;
import com.evlaza.common.widget.event.LoginSuccessEvent;
import com.evlaza.common.widget.event.SelfInfoUpdateEvent;
import com.evlaza.games.app.di.AppComponent;
import com.evlaza.games.app.di.AppConfigModule;
import com.evlaza.games.app.di.ProvidersModule;
import com.evlaza.games.bootstrap.RemoteConfig;
import com.evlaza.games.utils.LocalStore;
import com.evlaza.games.utils.events.RemoteConfigActiveEvent;
import com.evlaza.model.cash.types.BalanceResult;
import com.evlaza.model.user_info.types.Self;
import com.google.gson.Gson;

import java.util.Locale;

import dagger.Lazy;
import dagger.android.AndroidInjector;
import dagger.android.support.DaggerApplication;
import io.reactivex.Flowable;
import io.reactivex.processors.BehaviorProcessor;
import me.yokeyword.fragmentation.ISupportFragment;
import me.yokeyword.fragmentation.anim.FragmentAnimator;
import okhttp3.OkHttpClient;
import org.greenrobot.eventbus.EventBus;
import timber.log.Timber;

/** The application: holds the logged-in Self, the balances and the app-wide singletons. */
public class App extends DaggerApplication {
    private static App sInstance;

    /**
     * These fields are package-private so BaseApplicationInjector can set them; each Lazy wrapper
     * defers building its dependency until the first get().
     */
    ViewModelFactory mViewModelFactory;
    Lazy<EventBus> mEventBus;
    Lazy<OkHttpClient> mOkHttpClient;
    Lazy<NetworkChecker> mNetworkChecker;
    Lazy<Gson> mGson;
    Lazy<LocalStore> mLocalStore;

    /**
     * Starts as Self.fake() so there is a Self to read before onCreate restores the stored one.
     */
    private volatile Self mSelf = Self.fake();
    /**
     * Seeded with a zero cash balance and zero joy; a BehaviorProcessor replays its latest value
     * to each new subscriber.
     */
    private final BehaviorProcessor<UserProperty> mUserProperty =
            BehaviorProcessor.createDefault(new UserProperty(BalanceResult.create(0), 0));

    public static App getInstance() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        // Set first so that getInstance() returns this app for everything onCreate runs
        // afterwards, including the injection done in super.onCreate().
        sInstance = this;
        super.onCreate();
        // Guards against planting a second debug tree, which would log every message twice.
        if (Timber.treeCount() == 0) {
            Timber.plant(new Timber.DebugTree());
        }
        // ARouter logging and debug mode are switched on only in the test environment, and before
        // init.
        if (AppConfigModule.isTestEnv) {
            ARouter.openLog();
            ARouter.openDebug();
        }
        ARouter.init(this);
        // Reads injected fields, so it must come after super.onCreate(); the restored Self must
        // not be null, because keep reads its token.
        keep(mLocalStore.get().loadSelf());
        // Only the shipped defaults exist, so the config is active as soon as it is read.
        RemoteConfig.getInstance();
        // Posted sticky so that subscribers registering later still receive it.
        getEventBus().postSticky(new RemoteConfigActiveEvent());
    }

    @Override
    protected AndroidInjector<? extends DaggerApplication> applicationInjector() {
        return AppComponent.builder().setAppConfigModule(new AppConfigModule())
                .setProvidersModule(new ProvidersModule(this)).build();
    }

    public EventBus getEventBus() {
        return mEventBus.get();
    }

    public Gson getGson() {
        return mGson.get();
    }

    public ViewModelFactory getViewModelFactory() {
        return mViewModelFactory;
    }

    public Self getSelf() {
        return mSelf;
    }

    public long getUid() {
        return mSelf.getUid();
    }

    public boolean isLoggedIn() {
        // A uid of -1 means no user is logged in.
        return mSelf.getUid() != -1;
    }

    public boolean isGuest() {
        // Anyone not logged in counts as a guest, as does a logged-in user flagged as a guest.
        return !isLoggedIn() || mSelf.isIs_guest();
    }

    /** Without a user, shows the login page over the running game screen (from any thread) and answers false. */
    public boolean ensureLoggedIn() {
        if (isLoggedIn()) {
            return true;
        }
        // Only a FragmentActivity can host the login fragment; for any other current activity
        // nothing is shown and false is still returned.
        Activity activity = ActivityHelper.getActivity();
        if (activity instanceof FragmentActivity) {
            // Fragment transactions must run on the main thread, so the work is posted there; when
            // already on the main thread it runs at once.
            activity.runOnUiThread(() -> {
                Fragment page = (Fragment) ARouter.getInstance().build("/match_game/login_fragment").navigation();
                // The page's own animator supplies the transition animations, and
                // commitAllowingStateLoss lets the page be added even after the activity has saved
                // its state.
                FragmentAnimator anim = ((ISupportFragment) page).onCreateFragmentAnimator();
                ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                        .setCustomAnimations(anim.getEnter(), anim.getExit(), anim.getPopEnter(), anim.getPopExit())
                        .add(android.R.id.content, page).commitAllowingStateLoss();
            });
        }
        return false;
    }

    /**
     * Used for a fresh login: keeps and persists the user, then posts LoginSuccessEvent;
     * updateSelf does the same but posts SelfInfoUpdateEvent.
     */
    public void setSelf(Self self) {
        save(self);
        getEventBus().post(new LoginSuccessEvent());
    }

    public void updateSelf(Self self) {
        save(self);
        getEventBus().post(new SelfInfoUpdateEvent());
    }

    private void save(Self self) {
        keep(self);
        mLocalStore.get().saveSelf(self);
    }

    /**
     * Sets the in-memory user and hands its token to ClientConfig without persisting anything; the
     * field is assigned before the token is read.
     */
    private void keep(Self self) {
        mSelf = self;
        ClientConfig.setToken(self.getToken());
    }

    public Locale getLocale() {
        return Locale.getDefault();
    }

    public String getRegion() {
        return getLocale().getCountry();
    }

    public String getCurrencySymbol() {
        // Region is the default locale's country: for example, en_IN gives IN and the rupee sign,
        // while any other country, or none, gives the dollar sign.
        return "IN".equals(getRegion()) ? "₹" : "$";
    }

    public String getAppVariant() {
        return "lite";
    }

    public synchronized void patchCash(BalanceResult cash) {
        // Synchronized so that reading the current joy and emitting the new pair happen together.
        // For example, with joy 5, patchCash(c) emits (c, 5), and a concurrent patchJoy cannot
        // slip in between the read and the write.
        mUserProperty.onNext(new UserProperty(cash, mUserProperty.getValue().joy_amount()));
    }

    public synchronized void patchJoy(long joy) {
        mUserProperty.onNext(new UserProperty(mUserProperty.getValue().cash_balance(), joy));
    }

    public Flowable<UserProperty> userPropertyFlowable() {
        // Hands out the processor itself, so each subscriber starts with the latest balances.
        return mUserProperty;
    }

    /** The user's cash and joy balances. */
    public static final class UserProperty {
        /**
         * Both values are final, so any change creates a new UserProperty.
         */
        private final BalanceResult mCash;
        private final long mJoy;

        UserProperty(BalanceResult cash, long joy) {
            mCash = cash;
            mJoy = joy;
        }

        public BalanceResult cash_balance() {
            return mCash;
        }

        public long joy_amount() {
            return mJoy;
        }
    }
}
