/*
 * Assembles the app's shared objects and hands them to the application, its activities, fragments
 * and messaging service. initialize turns the module instances held by the builder into providers,
 * ordered so that each provider is created after every provider it reads. Most of them are wrapped
 * so that each object is built once per AppComponent. inject(App) then gives the application
 * dispatching injectors, the view-model factory and lazy handles to shared services. Later, each
 * activity, fragment or service injection looks up its own per-type builder in those dispatching
 * maps, and the resulting subcomponent copies the already cached objects into the target.
 */
package com.evlaza.games.app.di;

import android.app.Activity;
import android.app.Fragment;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ContentProvider;
import android.content.Context;

import androidx.lifecycle.ViewModel;

import com.google.common.collect.ImmutableMap;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.gson.Gson;
import com.evlaza.common.di.provider.CommonProviderModule;
import com.evlaza.common.di.provider.CommonProviderModule_ProvideGsonFactory;
import com.evlaza.common.di.provider.CommonProviderModule_ProvideNetworkCheckerFactory;
import com.evlaza.common.di.provider.CommonProviderModule_ProvideOkHttpClientFactory;
import com.evlaza.common.di.provider.CommonProviderModule_ProvideRetrofitFactory;
import com.evlaza.common.di.provider.ViewModelFactory;
import com.evlaza.common.di.provider.ViewModelFactory_Factory;
import com.evlaza.common.di.provider.config.ApiEndpoint;
import com.evlaza.common.di.provider.config.ClientConfig;
import com.evlaza.common.di.provider.config.GsonConfig;
import com.evlaza.common.utils.net.NetworkChecker;
import com.evlaza.games.app.App;
import com.evlaza.games.app.BaseApplicationInjector;
import com.evlaza.games.controller.god_view.GodViewActivity;
import com.evlaza.games.controller.god_view.GodViewActivityInjector;
import com.evlaza.games.controller.god_view.di.GodViewActivitySubcomponent;
import com.evlaza.games.controller.god_view.di.GodViewFragmentSubcomponent;
import com.evlaza.games.controller.god_view.fragment.GodViewFragment;
import com.evlaza.games.controller.god_view.fragment.GodViewFragmentInjector;
import com.evlaza.games.controller.god_view.viewmodel.GodViewViewModel;
import com.evlaza.games.controller.god_view.viewmodel.GodViewViewModelFactory;
import com.evlaza.games.controller.match_game.GameMainActivity;
import com.evlaza.games.controller.match_game.GameMainActivityInjector;
import com.evlaza.games.controller.match_game.di.GameMainActivitySubcomponent;
import com.evlaza.games.controller.match_game.di.LoginFragmentSubcomponent;
import com.evlaza.games.controller.match_game.di.RateUsDialogSubcomponent;
import com.evlaza.games.controller.match_game.di.SortRewardDialogSubcomponent;
import com.evlaza.games.controller.match_game.fragment.LoginFragment;
import com.evlaza.games.controller.match_game.fragment.LoginFragmentBusInjector;
import com.evlaza.games.controller.match_game.fragment.RateUsDialog;
import com.evlaza.games.controller.match_game.fragment.RateUsDialogBusInjector;
import com.evlaza.games.controller.match_game.fragment.SortRewardDialog;
import com.evlaza.games.controller.match_game.viewmodel.UnityMatchGameViewModel;
import com.evlaza.games.controller.match_game.viewmodel.UnityMatchGameViewModelFactory;
import com.evlaza.games.controller.slot.SlotActivity;
import com.evlaza.games.controller.slot.SlotActivityInjector;
import com.evlaza.games.controller.slot.di.SlotActivitySubcomponent;
import com.evlaza.games.controller.slot.di.SlotFragmentSubcomponent;
import com.evlaza.games.controller.slot.fragment.SlotFragment;
import com.evlaza.games.controller.slot.fragment.SlotFragmentInjector;
import com.evlaza.games.controller.slot.viewmodel.SlotViewModel;
import com.evlaza.games.controller.slot.viewmodel.SlotViewModelFactory;
import com.evlaza.games.controller.splash.SplashActivity;
import com.evlaza.games.controller.splash.SplashActivityInjector;
import com.evlaza.games.controller.splash.SplashViewModel;
import com.evlaza.games.controller.splash.SplashViewModelFactory;
import com.evlaza.games.controller.splash.di.SplashActivitySubcomponent;
import com.evlaza.games.controller.upgrade.UpgradeActivity;
import com.evlaza.games.controller.upgrade.UpgradeActivityInjector;
import com.evlaza.games.controller.upgrade.di.UpgradeActivitySubcomponent;
import com.evlaza.games.controller.upgrade.viewmodel.UpgradeViewModel;
import com.evlaza.games.controller.upgrade.viewmodel.UpgradeViewModelFactory;
import com.evlaza.games.controller.web_view.WebViewActivity;
import com.evlaza.games.controller.web_view.WebViewActivityInjector;
import com.evlaza.games.controller.web_view.di.WebViewActivitySubcomponent;
import com.evlaza.games.controller.web_view.di.WebViewFragmentSubcomponent;
import com.evlaza.games.controller.web_view.fragment.WebViewFragment;
import com.evlaza.games.controller.web_view.fragment.WebViewFragmentInjector;
import com.evlaza.games.controller.web_view.viewmodel.WebViewViewModel;
import com.evlaza.games.controller.web_view.viewmodel.WebViewViewModelFactory;
import com.evlaza.games.push.MyFirebaseMessagingService;
import com.evlaza.games.push.MyFirebaseMessagingServiceInjector;
import com.evlaza.games.push.di.MyFirebaseMessagingServiceSubcomponent;
import com.evlaza.games.utils.LocalStore;
import com.evlaza.games.utils.LocalStoreFactory;
import com.evlaza.games.utils.ShareUtils;
import com.evlaza.games.utils.ShareUtilsFactory;
import com.evlaza.games.widget.ad.AdRewardRepository;
import com.evlaza.games.widget.ad.AdRewardRepository_Factory;
import com.evlaza.model.ad.AdRewardApi;
import com.evlaza.model.ad.module.AdRewardApiModule;
import com.evlaza.model.ad.module.AdRewardApiModule_ProvideAdRewardApiFactory;
import com.evlaza.model.auth.AuthRepository_Factory;
import com.evlaza.model.auth.TokenApi;
import com.evlaza.model.auth.module.TokenApiModule;
import com.evlaza.model.auth.module.TokenApiModule_ProvideTokenApiFactory;
import com.evlaza.model.cash.module.CashApiModule;
import com.evlaza.model.cash.module.CashApiModule_ProvideCashApiFactory;
import com.evlaza.model.common.CommonApi;
import com.evlaza.model.common.module.CommonApiModule;
import com.evlaza.model.common.module.CommonApiModule_ProvideCommonApiFactory;
import com.evlaza.model.db.DatabaseHelper;
import com.evlaza.model.db.user.UserDao;
import com.evlaza.model.joy.module.JoyApiModule;
import com.evlaza.model.joy.module.JoyApiModule_ProvideJoyApiFactory;
import com.evlaza.model.plugin_game.module.PluginGameApiModule;
import com.evlaza.model.plugin_game.module.PluginGameApiModule_ProvidePluginGameApiFactory;
import com.evlaza.model.provider.ModelConfigModule;
import com.evlaza.model.provider.ModelConfigModule_ProvideDateTimeFormatterFactory;
import com.evlaza.model.provider.ModelDatabaseModule;
import com.evlaza.model.provider.ModelDatabaseModule_ProvideDatabaseHelperFactory;
import com.evlaza.model.provider.ModelDatabaseModule_ProvideUserDaoFactory;
import com.evlaza.model.slot.module.SlotApiModule;
import com.evlaza.model.slot.module.SlotApiModule_ProvideSlotApiFactory;
import com.evlaza.model.user_info.UserInfoApi;
import com.evlaza.model.user_info.UserRepository;
import com.evlaza.model.user_info.UserRepository_Factory;
import com.evlaza.model.user_info.module.UserInfoModule;
import com.evlaza.model.user_info.module.UserInfoModule_ProvideUserInfoApiFactory;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import org.greenrobot.eventbus.EventBus;
import org.threeten.bp.format.DateTimeFormatter;

import retrofit2.Retrofit;

/**
 * The injector maps store each builder provider under its concrete builder type, but the
 * dispatching injectors want Provider<AndroidInjector.Factory<? extends T>>. The raw Provider
 * casts that bridge the two need these unchecked and rawtypes suppressions.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class AppComponent implements AppInjector {
  // Cached per component and built from userDao and context. App receives it only as a Lazy, so
  // the database-backed construction waits until App first asks for it.
  private Provider<LocalStore> localStore;

  // Built once per component. All six activities, the service, all six view-model factories and
  // five of the six fragment types read this same provider, so they share one bus.
  private Provider<EventBus> eventBus;

  // One client per component. Only the Retrofit provider and, lazily, App read it.
  private Provider<OkHttpClient> okHttpClient;

  // Comes from ProvidersModule. clientConfig, the database helper, LocalStore, ShareUtils and two
  // view-model factories depend on it, which is why build refuses to run without that module.
  private Provider<Context> context;

  // Derived from context through AppConfigModule. Retrofit receives it both directly and through
  // the network checker.
  private Provider<ClientConfig> clientConfig;

  private Provider<NetworkChecker> networkChecker;

  // Its only reader in this component is gsonConfig, so it is first built when Gson is.
  private Provider<DateTimeFormatter> dateTimeFormatter;

  // Supplied by an EventBusModule method that takes the date-time formatter as input.
  private Provider<GsonConfig> gsonConfig;

  // A single Gson is shared by Retrofit, three view-model factories, two activities, the service
  // and WebViewFragment.
  private Provider<Gson> gson;

  // Comes from AppConfigModule with no other input, and only Retrofit reads it.
  private Provider<ApiEndpoint> apiEndpoint;

  // Cached so that every API provider below builds its interface from the same Retrofit. Its first
  // get pulls its five inputs.
  private Provider<Retrofit> retrofit;

  private Provider<UserInfoApi> userInfoApi;

  private Provider<DatabaseHelper> databaseHelper;

  private Provider<UserDao> userDao;

  // Cached. It combines the remote user API with the local UserDao and is shared by the WebView
  // and UnityMatchGame view-model factories and by the messaging service.
  private Provider<UserRepository> userRepository;

  // Stored as a bare module factory with no DoubleCheck wrapper, so this component caches none of
  // its results. Only the UnityMatchGame view-model factory reads it, and the same holds for
  // joyApiFactory and pluginGameApiFactory.
  private CashApiModule_ProvideCashApiFactory cashApiFactory;

  private JoyApiModule_ProvideJoyApiFactory joyApiFactory;

  // Cached, unlike the cash and joy APIs. UnityMatchGame, Splash and ShareUtils all read the same
  // instance.
  private Provider<CommonApi> commonApi;

  private PluginGameApiModule_ProvidePluginGameApiFactory pluginGameApiFactory;

  // Cached. Its only reader is authRepositoryFactory, which itself is not cached.
  private Provider<TokenApi> tokenApi;

  private AuthRepository_Factory authRepositoryFactory;

  // Maps each view-model class to its factory rather than to an instance. A view model is
  // therefore built only when that key is requested through the ViewModelFactory.
  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelMap;

  // Cached, so every caller gets the same ViewModelFactory and, through it, the same map.
  private Provider<ViewModelFactory> viewModelFactory;

  // Cached and built from commonApi and context. GameMainActivity and WebViewFragment share it.
  private Provider<ShareUtils> shareUtils;

  // Each get returns a fresh builder, so every activity instance gets its own builder and
  // subcomponent. The other five activity builder providers below follow the same rule.
  private Provider<WebViewActivitySubcomponent.WebViewActivitySubcomponentBuilder> webViewActivityBuilder;

  private Provider<GodViewActivitySubcomponent.GodViewActivitySubcomponentBuilder> godViewActivityBuilder;

  private Provider<UpgradeActivitySubcomponent.UpgradeActivitySubcomponentBuilder> upgradeActivityBuilder;

  private Provider<GameMainActivitySubcomponent.GameMainActivitySubcomponentBuilder> gameMainActivityBuilder;

  private Provider<SlotActivitySubcomponent.SlotActivitySubcomponentBuilder> slotActivityBuilder;

  private Provider<SplashActivitySubcomponent.SplashActivitySubcomponentBuilder> splashActivityBuilder;

  // Reaches injection only through the service map, not through the activity map.
  private Provider<MyFirebaseMessagingServiceSubcomponent.MyFirebaseMessagingServiceSubcomponentBuilder> myFirebaseMessagingServiceBuilder;

  // The six fragment builder providers are registered in supportFragmentInjectorMap. Each activity
  // subcomponent receives a dispatcher built on that map.
  private Provider<WebViewFragmentSubcomponent.WebViewFragmentSubcomponentBuilder> webViewFragmentBuilder;

  private Provider<GodViewFragmentSubcomponent.GodViewFragmentSubcomponentBuilder> godViewFragmentBuilder;

  private Provider<LoginFragmentSubcomponent.LoginFragmentSubcomponentBuilder> loginFragmentBuilder;

  private Provider<RateUsDialogSubcomponent.RateUsDialogSubcomponentBuilder> rateUsDialogBuilder;

  private Provider<SortRewardDialogSubcomponent.SortRewardDialogSubcomponentBuilder> sortRewardDialogBuilder;

  private Provider<SlotFragmentSubcomponent.SlotFragmentSubcomponentBuilder> slotFragmentBuilder;

  private Provider<AdRewardApi> adRewardApi;

  // Cached and built from adRewardApi and eventBus. GameMainActivity, WebViewFragment,
  // SlotFragment and the UnityMatchGame view-model factory all receive this one instance.
  private Provider<AdRewardRepository> adRewardRepository;

  // The six view-model factory fields are not wrapped in DoubleCheck, so this component caches no
  // view model. They serve only as values in viewModelMap.
  private WebViewViewModelFactory webViewViewModel;

  private GodViewViewModelFactory godViewViewModel;

  private UpgradeViewModelFactory upgradeViewModel;

  private UnityMatchGameViewModelFactory unityMatchGameViewModel;

  // Not cached, like the other plain module factories. Only the Slot view-model factory reads it.
  private SlotApiModule_ProvideSlotApiFactory slotApiFactory;

  private SlotViewModelFactory slotViewModel;

  private SplashViewModelFactory splashViewModel;

  // The only way to obtain a component, since the constructor is private. The caller must set
  // ProvidersModule and AppConfigModule before calling build, or build throws.
  public static AppComponentBuilder builder() {
    return new AppComponentBuilder();
  }

  // Builds a new dispatcher around a freshly built map on every call. injectApp calls it once, so
  // App keeps that single dispatcher.
  private DispatchingAndroidInjector<Activity> activityInjector() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(activityInjectorMap());
  }

  // No BroadcastReceiver class is registered, so this dispatcher finds no factory for any
  // receiver.
  private DispatchingAndroidInjector<BroadcastReceiver> broadcastReceiverInjector() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(ImmutableMap.of());
  }

  // Content providers have the same empty registration.
  private DispatchingAndroidInjector<ContentProvider> contentProviderInjector() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(ImmutableMap.of());
  }

  // Framework, non-support fragments also have no entries. Every activity subcomponent still
  // receives this empty dispatcher for its framework fragment field.
  private DispatchingAndroidInjector<Fragment> fragmentInjector() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(ImmutableMap.of());
  }

  // Called once for App and again on every activity injection. Each call rebuilds the six-entry
  // map, but all the dispatchers point at the same builder providers.
  private DispatchingAndroidInjector<androidx.fragment.app.Fragment> supportFragmentInjector() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(supportFragmentInjectorMap());
  }

  // Wraps the single-entry service map, so only MyFirebaseMessagingService resolves here.
  private DispatchingAndroidInjector<Service> serviceInjector() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(serviceInjectorMap());
  }

  // The expected size of 6 matches the six puts. Guava's build rejects a duplicate key with
  // IllegalArgumentException, so registering one activity class twice fails when App is injected
  // instead of overwriting the first entry.
  private Map<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>
      activityInjectorMap() {
    return ImmutableMap.<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>builderWithExpectedSize(6)
        .put(WebViewActivity.class, (Provider) webViewActivityBuilder)
        .put(GodViewActivity.class, (Provider) godViewActivityBuilder)
        .put(UpgradeActivity.class, (Provider) upgradeActivityBuilder)
        .put(GameMainActivity.class, (Provider) gameMainActivityBuilder)
        .put(SlotActivity.class, (Provider) slotActivityBuilder)
        .put(SplashActivity.class, (Provider) splashActivityBuilder)
        .build();
  }

  // ImmutableMap.of with a single pair needs no size hint. Adding a second service means switching
  // to a builder or to the two-pair overload.
  private Map<Class<? extends Service>, Provider<AndroidInjector.Factory<? extends Service>>>
      serviceInjectorMap() {
    return ImmutableMap.<Class<? extends Service>, Provider<AndroidInjector.Factory<? extends Service>>>of(MyFirebaseMessagingService.class, (Provider) myFirebaseMessagingServiceBuilder);
  }

  // Four fragments and two dialogs share this map. The dispatcher looks up the instance's runtime
  // class, so a subclass of a listed fragment finds no entry.
  private Map<Class<? extends androidx.fragment.app.Fragment>, Provider<AndroidInjector.Factory<? extends androidx.fragment.app.Fragment>>>
      supportFragmentInjectorMap() {
    return ImmutableMap.<Class<? extends androidx.fragment.app.Fragment>, Provider<AndroidInjector.Factory<? extends androidx.fragment.app.Fragment>>>builderWithExpectedSize(6)
        .put(WebViewFragment.class, (Provider) webViewFragmentBuilder)
        .put(GodViewFragment.class, (Provider) godViewFragmentBuilder)
        .put(LoginFragment.class, (Provider) loginFragmentBuilder)
        .put(RateUsDialog.class, (Provider) rateUsDialogBuilder)
        .put(SortRewardDialog.class, (Provider) sortRewardDialogBuilder)
        .put(SlotFragment.class, (Provider) slotFragmentBuilder)
        .build();
  }

  // Order matters here. Each create call captures the current value of the fields passed to it, so
  // a field read before its assignment would be captured as null. For example, context is assigned
  // before clientConfig, and clientConfig before networkChecker and retrofit, which both take it.
  private void initialize(final AppComponentBuilder builder) {
    // These anonymous providers capture no fields. The builder and subcomponent classes they
    // create read the outer fields only when inject runs, and by then initialize has finished, so
    // these providers can safely be created first.
    this.webViewActivityBuilder = new Provider<WebViewActivitySubcomponent.WebViewActivitySubcomponentBuilder>() {
      @Override
      public WebViewActivitySubcomponent.WebViewActivitySubcomponentBuilder get() {
        return new WebViewActivitySubcomponentBuilderImpl();
      }
    };
    this.godViewActivityBuilder = new Provider<GodViewActivitySubcomponent.GodViewActivitySubcomponentBuilder>() {
      @Override
      public GodViewActivitySubcomponent.GodViewActivitySubcomponentBuilder get() {
        return new GodViewActivitySubcomponentBuilderImpl();
      }
    };
    this.upgradeActivityBuilder = new Provider<UpgradeActivitySubcomponent.UpgradeActivitySubcomponentBuilder>() {
      @Override
      public UpgradeActivitySubcomponent.UpgradeActivitySubcomponentBuilder get() {
        return new UpgradeActivitySubcomponentBuilderImpl();
      }
    };
    this.gameMainActivityBuilder = new Provider<GameMainActivitySubcomponent.GameMainActivitySubcomponentBuilder>() {
      @Override
      public GameMainActivitySubcomponent.GameMainActivitySubcomponentBuilder get() {
        return new GameMainActivitySubcomponentBuilderImpl();
      }
    };
    this.slotActivityBuilder = new Provider<SlotActivitySubcomponent.SlotActivitySubcomponentBuilder>() {
      @Override
      public SlotActivitySubcomponent.SlotActivitySubcomponentBuilder get() {
        return new SlotActivitySubcomponentBuilderImpl();
      }
    };
    this.splashActivityBuilder = new Provider<SplashActivitySubcomponent.SplashActivitySubcomponentBuilder>() {
      @Override
      public SplashActivitySubcomponent.SplashActivitySubcomponentBuilder get() {
        return new SplashActivitySubcomponentBuilderImpl();
      }
    };
    this.myFirebaseMessagingServiceBuilder = new Provider<MyFirebaseMessagingServiceSubcomponent.MyFirebaseMessagingServiceSubcomponentBuilder>() {
      @Override
      public MyFirebaseMessagingServiceSubcomponent.MyFirebaseMessagingServiceSubcomponentBuilder get() {
        return new MyFirebaseMessagingServiceSubcomponentBuilderImpl();
      }
    };
    this.webViewFragmentBuilder = new Provider<WebViewFragmentSubcomponent.WebViewFragmentSubcomponentBuilder>() {
      @Override
      public WebViewFragmentSubcomponent.WebViewFragmentSubcomponentBuilder get() {
        return new WebViewFragmentSubcomponentBuilderImpl();
      }
    };
    this.godViewFragmentBuilder = new Provider<GodViewFragmentSubcomponent.GodViewFragmentSubcomponentBuilder>() {
      @Override
      public GodViewFragmentSubcomponent.GodViewFragmentSubcomponentBuilder get() {
        return new GodViewFragmentSubcomponentBuilderImpl();
      }
    };
    this.loginFragmentBuilder = new Provider<LoginFragmentSubcomponent.LoginFragmentSubcomponentBuilder>() {
      @Override
      public LoginFragmentSubcomponent.LoginFragmentSubcomponentBuilder get() {
        return new LoginFragmentSubcomponentBuilderImpl();
      }
    };
    this.rateUsDialogBuilder = new Provider<RateUsDialogSubcomponent.RateUsDialogSubcomponentBuilder>() {
      @Override
      public RateUsDialogSubcomponent.RateUsDialogSubcomponentBuilder get() {
        return new RateUsDialogSubcomponentBuilderImpl();
      }
    };
    this.sortRewardDialogBuilder = new Provider<SortRewardDialogSubcomponent.SortRewardDialogSubcomponentBuilder>() {
      @Override
      public SortRewardDialogSubcomponent.SortRewardDialogSubcomponentBuilder get() {
        return new SortRewardDialogSubcomponentBuilderImpl();
      }
    };
    this.slotFragmentBuilder = new Provider<SlotFragmentSubcomponent.SlotFragmentSubcomponentBuilder>() {
      @Override
      public SlotFragmentSubcomponent.SlotFragmentSubcomponentBuilder get() {
        return new SlotFragmentSubcomponentBuilderImpl();
      }
    };
    // DoubleCheck.provider makes the first get build the object under a lock and every later get
    // return that same object. Each field wrapped this way acts as a singleton of this component.
    this.eventBus = DoubleCheck.provider(EventBusModule_ProvideEventBusFactory.create(builder.eventBusModule));
    this.okHttpClient = DoubleCheck.provider(CommonProviderModule_ProvideOkHttpClientFactory.create(builder.commonProviderModule));
    // Must precede clientConfig, the database helper and the other context readers that are
    // created below.
    this.context = DoubleCheck.provider(ProvidersModule_ProvideContextFactory.create(builder.providersModule));
    this.clientConfig = DoubleCheck.provider(AppConfigModule_ProvideClientConfigFactory.create(builder.appConfigModule, this.context));
    this.networkChecker = DoubleCheck.provider(CommonProviderModule_ProvideNetworkCheckerFactory.create(builder.commonProviderModule, this.clientConfig));
    this.dateTimeFormatter = DoubleCheck.provider(ModelConfigModule_ProvideDateTimeFormatterFactory.create(builder.modelConfigModule));
    // Reads dateTimeFormatter, which is assigned just above. Gson on the next line then reads this
    // field.
    this.gsonConfig = DoubleCheck.provider(EventBusModule_ProvideGsonBuilderFactory.create(builder.eventBusModule, this.dateTimeFormatter));
    this.gson = DoubleCheck.provider(CommonProviderModule_ProvideGsonFactory.create(builder.commonProviderModule, this.gsonConfig));
    this.apiEndpoint = DoubleCheck.provider(AppConfigModule_ProvideApiEndpointFactory.create(builder.appConfigModule));
    // Worked order: the first userInfoApi.get() calls retrofit.get(). That call pulls
    // okHttpClient; networkChecker, which pulls clientConfig and then context; gson, which pulls
    // gsonConfig and then dateTimeFormatter; apiEndpoint; and clientConfig, which is already
    // cached by then. Every API field below must come after this line.
    this.retrofit = DoubleCheck.provider(CommonProviderModule_ProvideRetrofitFactory.create(builder.commonProviderModule, this.okHttpClient, this.networkChecker, this.gson, this.apiEndpoint, this.clientConfig));
    this.userInfoApi = DoubleCheck.provider(UserInfoModule_ProvideUserInfoApiFactory.create(builder.userInfoModule, this.retrofit));
    // userDao reads databaseHelper on the next line, and both are cached, so every DAO user shares
    // one helper.
    this.databaseHelper = DoubleCheck.provider(ModelDatabaseModule_ProvideDatabaseHelperFactory.create(builder.modelDatabaseModule, this.context));
    this.userDao = DoubleCheck.provider(ModelDatabaseModule_ProvideUserDaoFactory.create(builder.modelDatabaseModule, this.databaseHelper));
    // Needs both userInfoApi and userDao assigned above. The WebView view-model factory on the
    // next line depends on it.
    this.userRepository = DoubleCheck.provider(UserRepository_Factory.create(this.userInfoApi, this.userDao));
    this.webViewViewModel = WebViewViewModelFactory.create(this.eventBus, this.userRepository, this.context, this.gson);
    this.godViewViewModel = GodViewViewModelFactory.create(this.eventBus);
    this.upgradeViewModel = UpgradeViewModelFactory.create(this.eventBus, this.context);
    // The cash and joy factories are created right before UnityMatchGame needs them and are passed
    // to it without caching.
    this.cashApiFactory = CashApiModule_ProvideCashApiFactory.create(builder.cashApiModule, this.retrofit);
    this.joyApiFactory = JoyApiModule_ProvideJoyApiFactory.create(builder.joyApiModule, this.retrofit);
    this.commonApi = DoubleCheck.provider(CommonApiModule_ProvideCommonApiFactory.create(builder.commonApiModule, this.retrofit));
    this.pluginGameApiFactory = PluginGameApiModule_ProvidePluginGameApiFactory.create(builder.pluginGameApiModule, this.retrofit);
    this.tokenApi = DoubleCheck.provider(TokenApiModule_ProvideTokenApiFactory.create(builder.tokenApiModule, this.retrofit));
    // Reads the cached tokenApi, but the repository factory itself stays unwrapped.
    this.authRepositoryFactory = AuthRepository_Factory.create(this.tokenApi);
    this.adRewardApi = DoubleCheck.provider(AdRewardApiModule_ProvideAdRewardApiFactory.create(builder.adRewardApiModule, this.retrofit));
    // Must follow both adRewardApi and eventBus. UnityMatchGame on the next line takes the
    // resulting provider.
    this.adRewardRepository = DoubleCheck.provider(AdRewardRepository_Factory.create(this.adRewardApi, this.eventBus));
    // Takes nine providers, from eventBus through adRewardRepository. All of them must already be
    // assigned, which is why this line sits after the ad reward block.
    this.unityMatchGameViewModel = UnityMatchGameViewModelFactory.create(this.eventBus, this.cashApiFactory, this.joyApiFactory, this.gson, this.commonApi, this.pluginGameApiFactory, this.authRepositoryFactory, this.userRepository, this.adRewardRepository);
    this.slotApiFactory = SlotApiModule_ProvideSlotApiFactory.create(builder.slotApiModule, this.retrofit);
    // Reads slotApiFactory from the line above together with eventBus and gson.
    this.slotViewModel = SlotViewModelFactory.create(this.eventBus, this.slotApiFactory, this.gson);
    this.splashViewModel = SplashViewModelFactory.create(this.eventBus, this.commonApi);
    // Sized for the six puts that follow. Each key is the class that the ViewModelFactory is asked
    // for, and each value is that class's factory, not an instance.
    MapProviderFactory.Builder viewModelMapBuilder = MapProviderFactory.builder(6);
    viewModelMapBuilder.put(WebViewViewModel.class, webViewViewModel);
    viewModelMapBuilder.put(GodViewViewModel.class, godViewViewModel);
    viewModelMapBuilder.put(UpgradeViewModel.class, upgradeViewModel);
    viewModelMapBuilder.put(UnityMatchGameViewModel.class, unityMatchGameViewModel);
    viewModelMapBuilder.put(SlotViewModel.class, slotViewModel);
    viewModelMapBuilder.put(SplashViewModel.class, splashViewModel);
    this.viewModelMap = viewModelMapBuilder.build();
    // The map must be built before this line, because ViewModelFactory captures the map provider
    // here.
    this.viewModelFactory = DoubleCheck.provider(ViewModelFactory_Factory.create(this.viewModelMap));
    // localStore and shareUtils come last, but they depend only on userDao, commonApi and context.
    // Their position is free as long as it stays after those fields.
    this.localStore = DoubleCheck.provider(LocalStoreFactory.create(this.userDao, this.context));
    this.shareUtils = DoubleCheck.provider(ShareUtilsFactory.create(this.commonApi, this.context));
  }

  // Gives App its dispatchers, then the view-model factory eagerly, then five services as Lazy
  // handles. Each handle wraps an already cached provider, so the service is built on App's first
  // get, and that is the same object the subcomponents get through eventBus.get() and the other
  // cached providers.
  @CanIgnoreReturnValue
  private App injectApp(App instance) {
    DaggerApplication_MembersInjector.injectActivityInjector(instance, activityInjector());
    DaggerApplication_MembersInjector.injectBroadcastReceiverInjector(instance, broadcastReceiverInjector());
    DaggerApplication_MembersInjector.injectFragmentInjector(instance, fragmentInjector());
    DaggerApplication_MembersInjector.injectServiceInjector(instance, serviceInjector());
    DaggerApplication_MembersInjector.injectContentProviderInjector(instance, contentProviderInjector());
    // Runs after the five framework-level dispatchers are set. The support-fragment dispatcher is
    // set on the next line.
    DaggerApplication_MembersInjector.injectSetInjected(instance);
    dagger.android.support.DaggerApplication_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjector());
    // viewModelFactory.get() runs here, so the factory and its map are built during App injection,
    // though no view model is created yet.
    BaseApplicationInjector.setViewModelFactory(instance, this.viewModelFactory.get());
    BaseApplicationInjector.setEventBus(instance, DoubleCheck.lazy(this.eventBus));
    BaseApplicationInjector.setOkHttpClient(instance, DoubleCheck.lazy(this.okHttpClient));
    BaseApplicationInjector.setNetworkChecker(instance, DoubleCheck.lazy(this.networkChecker));
    BaseApplicationInjector.setGson(instance, DoubleCheck.lazy(this.gson));
    BaseApplicationInjector.setLocalStore(instance, DoubleCheck.lazy(this.localStore));
    return instance;
  }

  // This is the only injection method the component exposes. It discards the value returned by
  // injectApp.
  @Override
  public void inject(App instance) {
    injectApp(instance);
  }

  // The constructor is private, so builder().build() is the only way in, and all wiring in
  // initialize finishes before the component is returned.
  private AppComponent(AppComponentBuilder builder) {
    initialize(builder);
  }

  // Holds 14 module fields. Only ProvidersModule and AppConfigModule have setters, so build always
  // creates the other twelve with their no-argument constructors.
  public static final class AppComponentBuilder {
    private EventBusModule eventBusModule;

    private CommonProviderModule commonProviderModule;

    private ProvidersModule providersModule;

    private AppConfigModule appConfigModule;

    private ModelConfigModule modelConfigModule;

    private UserInfoModule userInfoModule;

    private ModelDatabaseModule modelDatabaseModule;

    private CashApiModule cashApiModule;

    private JoyApiModule joyApiModule;

    private CommonApiModule commonApiModule;

    private PluginGameApiModule pluginGameApiModule;

    private TokenApiModule tokenApiModule;

    private AdRewardApiModule adRewardApiModule;

    private SlotApiModule slotApiModule;
    /**
     * checkNotNull rejects null with a NullPointerException at the call, so a missing config
     * surfaces here rather than later in build.
     */
    public AppComponentBuilder setAppConfigModule(AppConfigModule appConfigModule) {
      this.appConfigModule = Preconditions.checkNotNull(appConfigModule);
      return this;
    }

    /**
     * Same null rule as setAppConfigModule. This module supplies the Context that many bindings
     * need.
     */
    public AppComponentBuilder setProvidersModule(ProvidersModule providersModule) {
      this.providersModule = Preconditions.checkNotNull(providersModule);
      return this;
    }

    /**
     * Every call returns a new AppComponent. Caching lives in each component's own providers, so
     * two calls give two separate sets of singletons.
     */
    public AppInjector build() {
      if (eventBusModule == null) {
        this.eventBusModule = new EventBusModule();
      }
      if (commonProviderModule == null) {
        this.commonProviderModule = new CommonProviderModule();
      }
      // ProvidersModule has no default because the context it supplies must come from the caller.
      // Without it, build throws IllegalStateException naming the module class.
      if (providersModule == null) {
        throw new IllegalStateException(ProvidersModule.class.getCanonicalName() + " must be set");
      }
      // AppConfigModule is also required, since clientConfig and apiEndpoint come from it.
      if (appConfigModule == null) {
        throw new IllegalStateException(AppConfigModule.class.getCanonicalName() + " must be set");
      }
      if (modelConfigModule == null) {
        this.modelConfigModule = new ModelConfigModule();
      }
      if (userInfoModule == null) {
        this.userInfoModule = new UserInfoModule();
      }
      if (modelDatabaseModule == null) {
        this.modelDatabaseModule = new ModelDatabaseModule();
      }
      if (cashApiModule == null) {
        this.cashApiModule = new CashApiModule();
      }
      if (joyApiModule == null) {
        this.joyApiModule = new JoyApiModule();
      }
      if (commonApiModule == null) {
        this.commonApiModule = new CommonApiModule();
      }
      if (pluginGameApiModule == null) {
        this.pluginGameApiModule = new PluginGameApiModule();
      }
      if (tokenApiModule == null) {
        this.tokenApiModule = new TokenApiModule();
      }
      if (adRewardApiModule == null) {
        this.adRewardApiModule = new AdRewardApiModule();
      }
      if (slotApiModule == null) {
        this.slotApiModule = new SlotApiModule();
      }
      // Returned as AppInjector, so callers see only inject(App). The whole graph is wired by the
      // time the constructor returns.
      return new AppComponent(this);
    }

    /**
     * Private, so a builder can only be obtained through AppComponent.builder().
     */
    private AppComponentBuilder() {
    }
  }

  // Holds the activity seeded by the dispatcher. seedInstance throws NullPointerException on null,
  // and build throws IllegalStateException if nothing was seeded. dagger.android's builder create
  // method seeds first and then builds, which satisfies that order.
  private final class WebViewActivitySubcomponentBuilderImpl extends WebViewActivitySubcomponent.WebViewActivitySubcomponentBuilder {
    private WebViewActivity webViewActivity;

    @Override
    public WebViewActivitySubcomponent build() {
      if (webViewActivity == null) {
        throw new IllegalStateException(WebViewActivity.class.getCanonicalName() + " must be set");
      }
      return new WebViewActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(WebViewActivity arg0) {
      this.webViewActivity = Preconditions.checkNotNull(arg0);
    }
  }

  // Has no state of its own. It injects through the outer component's providers.
  private final class WebViewActivitySubcomponentImpl implements WebViewActivitySubcomponent {
    @Override
    public void inject(WebViewActivity arg0) {
      injectWebViewActivity(arg0);
    }

    @CanIgnoreReturnValue
    private WebViewActivity injectWebViewActivity(WebViewActivity instance) {
      // The activity receives fresh support and framework fragment dispatchers, so fragments it
      // hosts resolve through the six-entry support map. The framework dispatcher has no entries.
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjector());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, fragmentInjector());
      // eventBus.get() returns the component's single bus, the same one App reaches through its
      // Lazy handle.
      WebViewActivityInjector.injectBus(instance, eventBus.get());
      return instance;
    }

    private WebViewActivitySubcomponentImpl(WebViewActivitySubcomponentBuilderImpl builder) {
    }
  }

  // Same seeding rule as the other builders: build throws IllegalStateException until a non-null
  // GodViewActivity has been seeded.
  private final class GodViewActivitySubcomponentBuilderImpl extends GodViewActivitySubcomponent.GodViewActivitySubcomponentBuilder {
    private GodViewActivity godViewActivity;

    @Override
    public GodViewActivitySubcomponent build() {
      if (godViewActivity == null) {
        throw new IllegalStateException(GodViewActivity.class.getCanonicalName() + " must be set");
      }
      return new GodViewActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(GodViewActivity arg0) {
      this.godViewActivity = Preconditions.checkNotNull(arg0);
    }
  }

  private final class GodViewActivitySubcomponentImpl implements GodViewActivitySubcomponent {
    @Override
    public void inject(GodViewActivity arg0) {
      injectGodViewActivity(arg0);
    }

    @CanIgnoreReturnValue
    private GodViewActivity injectGodViewActivity(GodViewActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjector());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, fragmentInjector());
      // Like WebViewActivity, this activity gets only the two dispatchers and the shared bus.
      GodViewActivityInjector.injectBus(instance, eventBus.get());
      return instance;
    }

    private GodViewActivitySubcomponentImpl(GodViewActivitySubcomponentBuilderImpl builder) {
    }
  }

  // Requires a seeded UpgradeActivity before build, otherwise build throws IllegalStateException.
  private final class UpgradeActivitySubcomponentBuilderImpl extends UpgradeActivitySubcomponent.UpgradeActivitySubcomponentBuilder {
    private UpgradeActivity upgradeActivity;

    @Override
    public UpgradeActivitySubcomponent build() {
      if (upgradeActivity == null) {
        throw new IllegalStateException(UpgradeActivity.class.getCanonicalName() + " must be set");
      }
      return new UpgradeActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(UpgradeActivity arg0) {
      this.upgradeActivity = Preconditions.checkNotNull(arg0);
    }
  }

  private final class UpgradeActivitySubcomponentImpl implements UpgradeActivitySubcomponent {
    @Override
    public void inject(UpgradeActivity arg0) {
      injectUpgradeActivity(arg0);
    }

    @CanIgnoreReturnValue
    private UpgradeActivity injectUpgradeActivity(UpgradeActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjector());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, fragmentInjector());
      // The bus is the only service-level member this activity receives.
      UpgradeActivityInjector.injectBus(instance, eventBus.get());
      return instance;
    }

    private UpgradeActivitySubcomponentImpl(UpgradeActivitySubcomponentBuilderImpl builder) {
    }
  }

  // Requires a seeded GameMainActivity. This activity receives more members than any other
  // activity.
  private final class GameMainActivitySubcomponentBuilderImpl extends GameMainActivitySubcomponent.GameMainActivitySubcomponentBuilder {
    private GameMainActivity gameMainActivity;

    @Override
    public GameMainActivitySubcomponent build() {
      if (gameMainActivity == null) {
        throw new IllegalStateException(GameMainActivity.class.getCanonicalName() + " must be set");
      }
      return new GameMainActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(GameMainActivity arg0) {
      this.gameMainActivity = Preconditions.checkNotNull(arg0);
    }
  }

  private final class GameMainActivitySubcomponentImpl implements GameMainActivitySubcomponent {
    @Override
    public void inject(GameMainActivity arg0) {
      injectGameMainActivity(arg0);
    }

    @CanIgnoreReturnValue
    private GameMainActivity injectGameMainActivity(GameMainActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjector());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, fragmentInjector());
      // shareUtils.get() may be the first use of commonApi and context. If nothing earlier built
      // Retrofit, it pulls Retrofit's whole input chain here.
      GameMainActivityInjector.setShareUtils(instance, shareUtils.get());
      GameMainActivityInjector.setGson(instance, gson.get());
      GameMainActivityInjector.setBus(instance, eventBus.get());
      // This is the same repository instance that WebViewFragment, SlotFragment and the
      // UnityMatchGame view-model factory use.
      GameMainActivityInjector.setAdRewardRepository(instance, adRewardRepository.get());
      return instance;
    }

    private GameMainActivitySubcomponentImpl(GameMainActivitySubcomponentBuilderImpl builder) {
    }
  }

  // Requires a seeded SlotActivity before build, otherwise build throws IllegalStateException.
  private final class SlotActivitySubcomponentBuilderImpl extends SlotActivitySubcomponent.SlotActivitySubcomponentBuilder {
    private SlotActivity slotActivity;

    @Override
    public SlotActivitySubcomponent build() {
      if (slotActivity == null) {
        throw new IllegalStateException(SlotActivity.class.getCanonicalName() + " must be set");
      }
      return new SlotActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SlotActivity arg0) {
      this.slotActivity = Preconditions.checkNotNull(arg0);
    }
  }

  private final class SlotActivitySubcomponentImpl implements SlotActivitySubcomponent {
    @Override
    public void inject(SlotActivity arg0) {
      injectSlotActivity(arg0);
    }

    @CanIgnoreReturnValue
    private SlotActivity injectSlotActivity(SlotActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjector());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, fragmentInjector());
      // SlotActivity gets only the bus. SlotFragment, which it can host, additionally gets the ad
      // reward repository.
      SlotActivityInjector.injectBus(instance, eventBus.get());
      return instance;
    }

    private SlotActivitySubcomponentImpl(SlotActivitySubcomponentBuilderImpl builder) {
    }
  }

  // Requires a seeded SplashActivity before build, otherwise build throws IllegalStateException.
  private final class SplashActivitySubcomponentBuilderImpl extends SplashActivitySubcomponent.SplashActivitySubcomponentBuilder {
    private SplashActivity splashActivity;

    @Override
    public SplashActivitySubcomponent build() {
      if (splashActivity == null) {
        throw new IllegalStateException(SplashActivity.class.getCanonicalName() + " must be set");
      }
      return new SplashActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SplashActivity arg0) {
      this.splashActivity = Preconditions.checkNotNull(arg0);
    }
  }

  private final class SplashActivitySubcomponentImpl implements SplashActivitySubcomponent {
    @Override
    public void inject(SplashActivity arg0) {
      injectSplashActivity(arg0);
    }

    @CanIgnoreReturnValue
    private SplashActivity injectSplashActivity(SplashActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjector());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, fragmentInjector());
      // Splash is the only activity besides GameMain that receives Gson. It gets the bus first and
      // Gson next.
      SplashActivityInjector.injectBus(instance, eventBus.get());
      SplashActivityInjector.injectGson(instance, gson.get());
      return instance;
    }

    private SplashActivitySubcomponentImpl(SplashActivitySubcomponentBuilderImpl builder) {
    }
  }

  // This builder is reached through the service dispatcher. Its null checks match those of the
  // activity builders.
  private final class MyFirebaseMessagingServiceSubcomponentBuilderImpl extends MyFirebaseMessagingServiceSubcomponent.MyFirebaseMessagingServiceSubcomponentBuilder {
    private MyFirebaseMessagingService firebaseService;

    @Override
    public MyFirebaseMessagingServiceSubcomponent build() {
      if (firebaseService == null) {
        throw new IllegalStateException(MyFirebaseMessagingService.class.getCanonicalName() + " must be set");
      }
      return new MyFirebaseMessagingServiceSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(MyFirebaseMessagingService arg0) {
      this.firebaseService = Preconditions.checkNotNull(arg0);
    }
  }

  private final class MyFirebaseMessagingServiceSubcomponentImpl implements MyFirebaseMessagingServiceSubcomponent {
    @Override
    public void inject(MyFirebaseMessagingService arg0) {
      injectMyFirebaseMessagingService(arg0);
    }

    @CanIgnoreReturnValue
    private MyFirebaseMessagingService injectMyFirebaseMessagingService(
        MyFirebaseMessagingService instance) {
      // Unlike the activity injections, no fragment dispatchers are set here. userRepository.get()
      // may build userInfoApi, Retrofit and the database helper on first use.
      MyFirebaseMessagingServiceInjector.injectBus(instance, eventBus.get());
      MyFirebaseMessagingServiceInjector.injectGson(instance, gson.get());
      MyFirebaseMessagingServiceInjector.injectUserRepository(instance, userRepository.get());
      return instance;
    }

    private MyFirebaseMessagingServiceSubcomponentImpl(
        MyFirebaseMessagingServiceSubcomponentBuilderImpl builder) {
    }
  }

  // Requires a seeded WebViewFragment before build, otherwise build throws IllegalStateException.
  private final class WebViewFragmentSubcomponentBuilderImpl extends WebViewFragmentSubcomponent.WebViewFragmentSubcomponentBuilder {
    private WebViewFragment webViewFragment;

    @Override
    public WebViewFragmentSubcomponent build() {
      if (webViewFragment == null) {
        throw new IllegalStateException(WebViewFragment.class.getCanonicalName() + " must be set");
      }
      return new WebViewFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(WebViewFragment arg0) {
      this.webViewFragment = Preconditions.checkNotNull(arg0);
    }
  }

  private final class WebViewFragmentSubcomponentImpl implements WebViewFragmentSubcomponent {
    @Override
    public void inject(WebViewFragment arg0) {
      injectWebViewFragment(arg0);
    }

    @CanIgnoreReturnValue
    private WebViewFragment injectWebViewFragment(WebViewFragment instance) {
      // Sets four members, the most of any fragment. adRewardRepository.get() builds adRewardApi,
      // and through it Retrofit, if nothing has yet.
      WebViewFragmentInjector.injectBus(instance, eventBus.get());
      WebViewFragmentInjector.injectGson(instance, gson.get());
      WebViewFragmentInjector.injectShareUtils(instance, shareUtils.get());
      WebViewFragmentInjector.injectAdRewardRepository(instance, adRewardRepository.get());
      return instance;
    }

    private WebViewFragmentSubcomponentImpl(
        WebViewFragmentSubcomponentBuilderImpl builder) {
    }
  }

  // Requires a seeded GodViewFragment before build, otherwise build throws IllegalStateException.
  private final class GodViewFragmentSubcomponentBuilderImpl extends GodViewFragmentSubcomponent.GodViewFragmentSubcomponentBuilder {
    private GodViewFragment godViewFragment;

    @Override
    public GodViewFragmentSubcomponent build() {
      if (godViewFragment == null) {
        throw new IllegalStateException(GodViewFragment.class.getCanonicalName() + " must be set");
      }
      return new GodViewFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(GodViewFragment arg0) {
      this.godViewFragment = Preconditions.checkNotNull(arg0);
    }
  }

  private final class GodViewFragmentSubcomponentImpl implements GodViewFragmentSubcomponent {
    @Override
    public void inject(GodViewFragment arg0) {
      injectGodViewFragment(arg0);
    }

    @CanIgnoreReturnValue
    private GodViewFragment injectGodViewFragment(GodViewFragment instance) {
      // Only the shared bus is set. GodViewActivity, which hosts this fragment, receives the same
      // instance.
      GodViewFragmentInjector.injectBus(instance, eventBus.get());
      return instance;
    }

    private GodViewFragmentSubcomponentImpl(GodViewFragmentSubcomponentBuilderImpl builder) {
    }
  }

  // Requires a seeded LoginFragment before build, otherwise build throws IllegalStateException.
  private final class LoginFragmentSubcomponentBuilderImpl extends LoginFragmentSubcomponent.LoginFragmentSubcomponentBuilder {
    private LoginFragment loginFragment;

    @Override
    public LoginFragmentSubcomponent build() {
      if (loginFragment == null) {
        throw new IllegalStateException(LoginFragment.class.getCanonicalName() + " must be set");
      }
      return new LoginFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(LoginFragment arg0) {
      this.loginFragment = Preconditions.checkNotNull(arg0);
    }
  }

  private final class LoginFragmentSubcomponentImpl implements LoginFragmentSubcomponent {
    @Override
    public void inject(LoginFragment arg0) {
      injectLoginFragment(arg0);
    }

    @CanIgnoreReturnValue
    private LoginFragment injectLoginFragment(LoginFragment instance) {
      // Goes through LoginFragmentBusInjector rather than a LoginFragmentInjector class, but it
      // sets the same shared bus.
      LoginFragmentBusInjector.injectBus(instance, eventBus.get());
      return instance;
    }

    private LoginFragmentSubcomponentImpl(LoginFragmentSubcomponentBuilderImpl builder) {
    }
  }

  // Requires a seeded RateUsDialog before build. The dialog is keyed in the support-fragment map
  // like the fragments.
  private final class RateUsDialogSubcomponentBuilderImpl extends RateUsDialogSubcomponent.RateUsDialogSubcomponentBuilder {
    private RateUsDialog rateUsDialog;

    @Override
    public RateUsDialogSubcomponent build() {
      if (rateUsDialog == null) {
        throw new IllegalStateException(RateUsDialog.class.getCanonicalName() + " must be set");
      }
      return new RateUsDialogSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(RateUsDialog arg0) {
      this.rateUsDialog = Preconditions.checkNotNull(arg0);
    }
  }

  private final class RateUsDialogSubcomponentImpl implements RateUsDialogSubcomponent {
    @Override
    public void inject(RateUsDialog arg0) {
      injectRateUsDialog(arg0);
    }

    @CanIgnoreReturnValue
    private RateUsDialog injectRateUsDialog(RateUsDialog instance) {
      // The bus is this dialog's only injected member.
      RateUsDialogBusInjector.injectBus(instance, eventBus.get());
      return instance;
    }

    private RateUsDialogSubcomponentImpl(RateUsDialogSubcomponentBuilderImpl builder) {
    }
  }

  // Requires a seeded SortRewardDialog even though injection sets nothing on it.
  private final class SortRewardDialogSubcomponentBuilderImpl extends SortRewardDialogSubcomponent.SortRewardDialogSubcomponentBuilder {
    private SortRewardDialog sortRewardDialog;

    @Override
    public SortRewardDialogSubcomponent build() {
      if (sortRewardDialog == null) {
        throw new IllegalStateException(SortRewardDialog.class.getCanonicalName() + " must be set");
      }
      return new SortRewardDialogSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SortRewardDialog arg0) {
      this.sortRewardDialog = Preconditions.checkNotNull(arg0);
    }
  }

  private final class SortRewardDialogSubcomponentImpl implements SortRewardDialogSubcomponent {
    /**
     * Leaves the dialog untouched. The map entry still lets the dispatcher resolve the dialog's
     * class instead of finding no factory.
     */
    @Override
    public void inject(SortRewardDialog arg0) {
    }

    private SortRewardDialogSubcomponentImpl(SortRewardDialogSubcomponentBuilderImpl builder) {
    }
  }

  // Requires a seeded SlotFragment before build, otherwise build throws IllegalStateException.
  private final class SlotFragmentSubcomponentBuilderImpl extends SlotFragmentSubcomponent.SlotFragmentSubcomponentBuilder {
    private SlotFragment slotFragment;

    @Override
    public SlotFragmentSubcomponent build() {
      if (slotFragment == null) {
        throw new IllegalStateException(SlotFragment.class.getCanonicalName() + " must be set");
      }
      return new SlotFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SlotFragment arg0) {
      this.slotFragment = Preconditions.checkNotNull(arg0);
    }
  }

  private final class SlotFragmentSubcomponentImpl implements SlotFragmentSubcomponent {
    @Override
    public void inject(SlotFragment arg0) {
      injectSlotFragment(arg0);
    }

    @CanIgnoreReturnValue
    private SlotFragment injectSlotFragment(SlotFragment instance) {
      // The bus is set first and then the ad reward repository, which also pulls adRewardApi and
      // Retrofit on first use.
      SlotFragmentInjector.injectBus(instance, eventBus.get());
      SlotFragmentInjector.injectAdRewardRepository(instance, adRewardRepository.get());
      return instance;
    }

    private SlotFragmentSubcomponentImpl(SlotFragmentSubcomponentBuilderImpl builder) {
    }
  }
}
