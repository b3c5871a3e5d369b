/*
 * Wires the application's object graph for Hilt as a tree of nested components: one
 * application-wide component, a retained component per activity lifetime, and below it activity,
 * ViewModel, fragment, view and service components, each holding references to its parents.
 * Application-wide objects are built lazily on first request and cached in volatile fields behind
 * a double-checked lock, so the App, activities, dialogs, fragments and ViewModels that ask for
 * the same type share one instance. BannerAdManager, SubscriptionFormatter,
 * NotificationsAndDialogs, ProfileMigration and UpdateManager are instead built anew on each
 * request. Framework-created objects get their fields filled by per-class member injectors, while
 * ViewModels come from a class-name keyed map of providers. The builder needs an
 * ApplicationContextModule before build(), and child components are made only through their
 * parent's builder methods.
 */
package com.ab.drinkwaterapp;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.ab.drinkwaterapp.ad.AdManager;
import com.ab.drinkwaterapp.ad.AdStateHolder;
import com.ab.drinkwaterapp.ad.AppOpenAdManager;
import com.ab.drinkwaterapp.ad.BannerAdManager;
import com.ab.drinkwaterapp.ad.InterstitialAdManager;
import com.ab.drinkwaterapp.analytics.AnalyticsHandler;
import com.ab.drinkwaterapp.core.BlankViewModel;
import com.ab.drinkwaterapp.core.BlankViewModel_HiltModules_KeyModule_ProvideFactory;
import com.ab.drinkwaterapp.data.CacheStore;
import com.ab.drinkwaterapp.data.DataStore;
import com.ab.drinkwaterapp.data.RemoteDataStore;
import com.ab.drinkwaterapp.data.StateChangeHandler;
import com.ab.drinkwaterapp.data.StateHolder;
import com.ab.drinkwaterapp.data.SystemEventHandler;
import com.ab.drinkwaterapp.data.db.CupDao;
import com.ab.drinkwaterapp.data.db.Database;
import com.ab.drinkwaterapp.data.db.DrinkDao;
import com.ab.drinkwaterapp.di.RepositoryModuleManual;
import com.ab.drinkwaterapp.di.RepositoryModuleManual_ProvideCupDaoFactory;
import com.ab.drinkwaterapp.di.RepositoryModuleManual_ProvideDbManagerFactory;
import com.ab.drinkwaterapp.di.RepositoryModuleManual_ProvideDrinkDaoFactory;
import com.ab.drinkwaterapp.managers.ProfileMigration;
import com.ab.drinkwaterapp.screens.BackNavigationHandler;
import com.ab.drinkwaterapp.screens.custom_cup.CustomCupFragment;
import com.ab.drinkwaterapp.screens.custom_cup.CustomCupFragment_MembersInjector;
import com.ab.drinkwaterapp.screens.custom_cup.CustomCupViewModel;
import com.ab.drinkwaterapp.screens.custom_cup.CustomCupViewModel_HiltModules_KeyModule_ProvideFactory;
import com.ab.drinkwaterapp.screens.gender_setup.GenderSetupFragment;
import com.ab.drinkwaterapp.screens.gender_setup.GenderSetupFragment_MembersInjector;
import com.ab.drinkwaterapp.screens.gender_setup.GenderSetupViewModel;
import com.ab.drinkwaterapp.screens.gender_setup.GenderSetupViewModel_HiltModules_KeyModule_ProvideFactory;
import com.ab.drinkwaterapp.screens.generation_plan.GenerationPlan1;
import com.ab.drinkwaterapp.screens.generation_plan.GenerationPlan1_MembersInjector;
import com.ab.drinkwaterapp.screens.generation_plan.GenerationPlan2;
import com.ab.drinkwaterapp.screens.generation_plan.GenerationPlan2_MembersInjector;
import com.ab.drinkwaterapp.screens.generation_plan.GenerationPlanViewModel;
import com.ab.drinkwaterapp.screens.generation_plan.GenerationPlanViewModel_Factory;
import com.ab.drinkwaterapp.screens.generation_plan.GenerationPlanViewModel_HiltModules_KeyModule_ProvideFactory;
import com.ab.drinkwaterapp.screens.generation_plan.GenerationPlanViewModel_MembersInjector;
import com.ab.drinkwaterapp.screens.home.HomeFragment;
import com.ab.drinkwaterapp.screens.home.HomeFragment_MembersInjector;
import com.ab.drinkwaterapp.screens.home.HomeViewModel;
import com.ab.drinkwaterapp.screens.home.HomeViewModel_HiltModules_KeyModule_ProvideFactory;
import com.ab.drinkwaterapp.screens.reports.HistoryFragment;
import com.ab.drinkwaterapp.screens.reports.HistoryFragment_MembersInjector;
import com.ab.drinkwaterapp.screens.reports.ReportViewModel;
import com.ab.drinkwaterapp.screens.reports.ReportViewModel_HiltModules_KeyModule_ProvideFactory;
import com.ab.drinkwaterapp.screens.reports.ReportsMonthFragment;
import com.ab.drinkwaterapp.screens.reports.ReportsMonthFragment_MembersInjector;
import com.ab.drinkwaterapp.screens.reports.ReportsTodayFragment;
import com.ab.drinkwaterapp.screens.reports.ReportsTodayFragment_MembersInjector;
import com.ab.drinkwaterapp.screens.reports.ReportsWeekFragment;
import com.ab.drinkwaterapp.screens.reports.ReportsWeekFragment_MembersInjector;
import com.ab.drinkwaterapp.screens.settings.LanguageFragment;
import com.ab.drinkwaterapp.screens.settings.LanguageFragment_MembersInjector;
import com.ab.drinkwaterapp.screens.settings.SettingsFragment;
import com.ab.drinkwaterapp.screens.settings.SettingsFragment_MembersInjector;
import com.ab.drinkwaterapp.screens.settings.SettingsViewModel;
import com.ab.drinkwaterapp.screens.settings.SettingsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.ab.drinkwaterapp.screens.splash.SplashFragment;
import com.ab.drinkwaterapp.screens.splash.SplashFragment_MembersInjector;
import com.ab.drinkwaterapp.screens.splash.SplashViewModel;
import com.ab.drinkwaterapp.screens.splash.SplashViewModel_HiltModules_KeyModule_ProvideFactory;
import com.ab.drinkwaterapp.screens.subscribe.SubscriptionBonusFragment;
import com.ab.drinkwaterapp.screens.subscribe.SubscriptionBonusFragment_MembersInjector;
import com.ab.drinkwaterapp.screens.subscribe.SubscriptionFragment;
import com.ab.drinkwaterapp.screens.subscribe.SubscriptionFragment_MembersInjector;
import com.ab.drinkwaterapp.screens.subscribe.SubscriptionPromoHandler;
import com.ab.drinkwaterapp.screens.switch_cup.SwitchCupFragment;
import com.ab.drinkwaterapp.screens.switch_cup.SwitchCupFragment_MembersInjector;
import com.ab.drinkwaterapp.screens.switch_cup.SwitchCupViewModel;
import com.ab.drinkwaterapp.screens.switch_cup.SwitchCupViewModel_HiltModules_KeyModule_ProvideFactory;
import com.ab.drinkwaterapp.screens.weather_sports.WeatherSportsFragment;
import com.ab.drinkwaterapp.screens.weather_sports.WeatherSportsFragment_MembersInjector;
import com.ab.drinkwaterapp.screens.weather_sports.WeatherSportsViewModel;
import com.ab.drinkwaterapp.screens.weather_sports.WeatherSportsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.ab.drinkwaterapp.screens.welcome.WelcomeFragment;
import com.ab.drinkwaterapp.screens.welcome.WelcomeFragment_MembersInjector;
import com.ab.drinkwaterapp.ui.MainActivity;
import com.ab.drinkwaterapp.ui.MainActivity_MembersInjector;
import com.ab.drinkwaterapp.ui.MainViewModel;
import com.ab.drinkwaterapp.ui.MainViewModel_HiltModules_KeyModule_ProvideFactory;
import com.ab.drinkwaterapp.ui.NotificationsAndDialogs;
import com.ab.drinkwaterapp.ui.alert.AlertDialogBigWithAd;
import com.ab.drinkwaterapp.ui.alert.AlertDialogBigWithAd_MembersInjector;
import com.ab.drinkwaterapp.ui.alert.AlertDialogBigWithNoAd;
import com.ab.drinkwaterapp.ui.alert.AlertDialogBigWithNoAd_MembersInjector;
import com.ab.drinkwaterapp.ui.alert.AlertDialogReceiver;
import com.ab.drinkwaterapp.ui.alert.AlertDialogReceiver_MembersInjector;
import com.ab.drinkwaterapp.ui.alert.AlertDialogSmall;
import com.ab.drinkwaterapp.ui.alert.AlertDialogSmall_MembersInjector;
import com.ab.drinkwaterapp.utils.AlertHardwareHandler;
import com.ab.drinkwaterapp.utils.AlertNotificationHandler;
import com.ab.drinkwaterapp.utils.BillingHandler;
import com.ab.drinkwaterapp.utils.HardwareUtils;
import com.ab.drinkwaterapp.utils.SubscriptionFormatter;
import com.ab.drinkwaterapp.utils.ToolbarNotificationHandler;
import com.ab.drinkwaterapp.utils.UpdateManager;
import com.ab.drinkwaterapp.utils.permission.PermissionHandler;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.MemoizedSentinel;
import dagger.internal.Preconditions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import javax.inject.Provider;

/**
 * Root of the component tree. Its memoized accessors are private, yet every nested component calls
 * them through its singletonC reference, which Java permits because all of them sit inside this
 * one top-level class.
 */
public final class DaggerApp_HiltComponents_SingletonC extends App_HiltComponents.SingletonC {
  /**
   * Supplies the application Context passed to every object here that takes one; set once from the
   * builder and never replaced.
   */
  private final ApplicationContextModule applicationContextModule;

  /**
   * Source of the Database and both DAOs; build() puts a fresh module here when the caller
   * supplied none, so it is never null after construction.
   */
  private final RepositoryModuleManual repositoryModuleManual;

  /**
   * Self reference handed to every child builder, so each child component reaches these same
   * cached objects rather than a copy.
   */
  private final DaggerApp_HiltComponents_SingletonC singletonC = this;

  /**
   * Each cache field below starts as its own MemoizedSentinel object, which is both the "not built
   * yet" marker and the lock for that one field. Once built, the field holds the real instance and
   * the sentinel is dropped. The volatile modifier lets other threads see the stored instance
   * without taking the lock.
   */
  private volatile Object adStateHolder = new MemoizedSentinel();

  private volatile Object analyticsHandler = new MemoizedSentinel();

  /**
   * Created on the first adManager() call, because AdManager's constructor takes it; nothing else
   * in this component asks for it directly.
   */
  private volatile Object interstitialAdManager = new MemoizedSentinel();

  private volatile Object remoteDataStore = new MemoizedSentinel();

  /**
   * Like interstitialAdManager, reached only through adManager(); it receives the same
   * AdStateHolder and AnalyticsHandler as InterstitialAdManager.
   */
  private volatile Object appOpenAdManager = new MemoizedSentinel();

  private volatile Object adManager = new MemoizedSentinel();

  private volatile Object dataStore = new MemoizedSentinel();

  /**
   * Wraps the cached DataStore, so every holder of StateHolder here ends up on the one DataStore
   * instance.
   */
  private volatile Object stateHolder = new MemoizedSentinel();

  private volatile Object alertNotificationHandler = new MemoizedSentinel();

  private volatile Object stateChangeHandler = new MemoizedSentinel();

  private volatile Object billingHandler = new MemoizedSentinel();

  private volatile Object subscriptionPromoHandler = new MemoizedSentinel();

  private volatile Object alertHardwareHandler = new MemoizedSentinel();

  private volatile Object hardwareUtils = new MemoizedSentinel();

  private volatile Object toolbarNotificationHandler = new MemoizedSentinel();

  /**
   * Shared by cupDao() and drinkDao(), so both DAOs come from one Database instance, which
   * MainActivity also receives.
   */
  private volatile Object database = new MemoizedSentinel();

  private volatile Object cupDao = new MemoizedSentinel();

  private volatile Object permissionHandler = new MemoizedSentinel();

  private volatile Object systemEventHandler = new MemoizedSentinel();

  /**
   * Read by HomeViewModel, ReportViewModel, ReportsMonthFragment and CacheStore, all getting the
   * same DAO instance.
   */
  private volatile Object drinkDao = new MemoizedSentinel();

  private volatile Object cacheStore = new MemoizedSentinel();

  /**
   * Shared by nearly every fragment injected below, so all screens hold one BackNavigationHandler.
   */
  private volatile Object backNavigationHandler = new MemoizedSentinel();

  /**
   * Private, so instances come only from Builder.build(), which has already checked or defaulted
   * both modules. Nothing is built here; each cached object waits for its first request.
   */
  private DaggerApp_HiltComponents_SingletonC(
      ApplicationContextModule applicationContextModuleParam,
      RepositoryModuleManual repositoryModuleManualParam) {
    this.applicationContextModule = applicationContextModuleParam;
    this.repositoryModuleManual = repositoryModuleManualParam;

  }

  /**
   * Entry point for construction; the returned builder must be given an ApplicationContextModule
   * before build() or build() throws.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * The receiver is created by the platform, not by this component; this call only fills its
   * injected fields from the shared caches.
   */
  @Override
  public void injectAlertDialogReceiver(AlertDialogReceiver alertDialogReceiverParam) {
    injectAlertDialogReceiver2(alertDialogReceiverParam);
  }

  /**
   * Called for the application object. Its first injected field is the AdManager, so on a fresh
   * component this call builds most of the ad and analytics graph.
   */
  @Override
  public void injectApp(App app) {
    injectApp2(app);
  }

  /**
   * Each call returns a new builder; the Service must be supplied before build() or it throws
   * IllegalStateException.
   */
  @Override
  public ServiceComponentBuilder serviceComponentBuilder() {
    return new ServiceCBuilder(singletonC);
  }

  /**
   * Each call returns a new builder with no required inputs; every retained component it produces
   * gets its own lifecycle object but shares this component's caches.
   */
  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    return new ActivityRetainedCBuilder(singletonC);
  }

  /**
   * Fills eight fields from the root caches. Order only decides which objects get built first: on
   * a fresh component remoteDataStore() comes first, then DataStore, then AlertNotificationHandler
   * pulls in StateHolder and AnalyticsHandler. Every value is the same instance the App and the
   * dialogs receive.
   */
  @CanIgnoreReturnValue
  private AlertDialogReceiver injectAlertDialogReceiver2(AlertDialogReceiver instance) {
    AlertDialogReceiver_MembersInjector.injectRemoteDataStore(instance, remoteDataStore());
    AlertDialogReceiver_MembersInjector.injectDataStore(instance, dataStore());
    AlertDialogReceiver_MembersInjector.injectNotificationHandler(instance, alertNotificationHandler());
    AlertDialogReceiver_MembersInjector.injectAlertHardwareHandler(instance, alertHardwareHandler());
    AlertDialogReceiver_MembersInjector.injectHardwareUtils(instance, hardwareUtils());
    AlertDialogReceiver_MembersInjector.injectAdManager(instance, adManager());
    AlertDialogReceiver_MembersInjector.injectToolbarNotificationHandler(instance, toolbarNotificationHandler());
    AlertDialogReceiver_MembersInjector.injectAnalytics(instance, analyticsHandler());
    return instance;
  }

  /**
   * Worked order on a fresh component: adManager() evaluates its constructor arguments left to
   * right, creating BannerAdManager, AdStateHolder, AnalyticsHandler, InterstitialAdManager,
   * RemoteDataStore, AppOpenAdManager and then AdManager. The later remoteDataStore and analytics
   * calls reuse those, stateHolder() adds DataStore and StateHolder, and billingHandler() finds
   * all its inputs already cached.
   */
  @CanIgnoreReturnValue
  private App injectApp2(App instance) {
    App_MembersInjector.injectAdManager(instance, adManager());
    App_MembersInjector.injectRemoteDataStore(instance, remoteDataStore());
    App_MembersInjector.injectStateHolder(instance, stateHolder());
    App_MembersInjector.injectStateChangeHandler(instance, stateChangeHandler());
    App_MembersInjector.injectBillingHandler(instance, billingHandler());
    App_MembersInjector.injectAnalytics(instance, analyticsHandler());
    App_MembersInjector.injectSubscriptionPromoHandler(instance, subscriptionPromoHandler());
    return instance;
  }

  /**
   * Double-checked lazy creation. The volatile field is read once; while it still holds the
   * sentinel, the thread locks on that sentinel, reads again, builds, and stores. Later calls skip
   * the lock and return the stored instance.
   */
  private AdStateHolder adStateHolder() {
    Object local = adStateHolder;
    if (local instanceof MemoizedSentinel) {
      // The lock is the field's own sentinel, so threads building different objects never block
      // one another, while two threads racing for this object are serialized.
      synchronized (local) {
        // Reading again under the lock matters: a thread that waited here finds the instance
        // stored by the winner and skips building a second one.
        local = adStateHolder;
        if (local instanceof MemoizedSentinel) {
          local = new AdStateHolder();
          // reentrantCheck returns the new object unless the field was already replaced by a
          // different instance while this one was being built, which can only happen if building
          // led back into this accessor on the same thread. In that case it throws
          // IllegalStateException instead of leaving two instances in use.
          adStateHolder = DoubleCheck.reentrantCheck(adStateHolder, local);
        }
      }
    }
    // The cast is sound because the field only ever leaves the sentinel state for the value built
    // above.
    return (AdStateHolder) local;
  }

  /**
   * Built from the application Context alone. Because so many accessors take it, it is usually
   * created as a side effect of another accessor, such as interstitialAdManager(), rather than by
   * a direct request.
   */
  private AnalyticsHandler analyticsHandler() {
    Object local = analyticsHandler;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = analyticsHandler;
        if (local instanceof MemoizedSentinel) {
          local = new AnalyticsHandler(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
          analyticsHandler = DoubleCheck.reentrantCheck(analyticsHandler, local);
        }
      }
    }
    return (AnalyticsHandler) local;
  }

  /**
   * Building it first forces AdStateHolder and then AnalyticsHandler. Those nested accessors take
   * their own sentinel locks while this one's lock is still held.
   */
  private InterstitialAdManager interstitialAdManager() {
    Object local = interstitialAdManager;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = interstitialAdManager;
        if (local instanceof MemoizedSentinel) {
          local = new InterstitialAdManager(adStateHolder(), analyticsHandler());
          interstitialAdManager = DoubleCheck.reentrantCheck(interstitialAdManager, local);
        }
      }
    }
    return (InterstitialAdManager) local;
  }

  /**
   * Takes no constructor arguments; the App, MainActivity, the dialogs, several fragments, several
   * ViewModels and many other root objects all receive this one instance.
   */
  private RemoteDataStore remoteDataStore() {
    Object local = remoteDataStore;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = remoteDataStore;
        if (local instanceof MemoizedSentinel) {
          local = new RemoteDataStore();
          remoteDataStore = DoubleCheck.reentrantCheck(remoteDataStore, local);
        }
      }
    }
    return (RemoteDataStore) local;
  }

  /**
   * Argument order builds RemoteDataStore before AdStateHolder and AnalyticsHandler if neither
   * exists yet; within adManager() those two are already cached by then.
   */
  private AppOpenAdManager appOpenAdManager() {
    Object local = appOpenAdManager;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = appOpenAdManager;
        if (local instanceof MemoizedSentinel) {
          local = new AppOpenAdManager(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), remoteDataStore(), adStateHolder(), analyticsHandler());
          appOpenAdManager = DoubleCheck.reentrantCheck(appOpenAdManager, local);
        }
      }
    }
    return (AppOpenAdManager) local;
  }

  /**
   * Receives a BannerAdManager made inline and not cached, so it differs from the one MainActivity
   * receives; its other four dependencies are the shared instances.
   */
  private AdManager adManager() {
    Object local = adManager;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = adManager;
        if (local instanceof MemoizedSentinel) {
          local = new AdManager(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), new BannerAdManager(), interstitialAdManager(), appOpenAdManager(), adStateHolder(), analyticsHandler());
          adManager = DoubleCheck.reentrantCheck(adManager, local);
        }
      }
    }
    return (AdManager) local;
  }

  /**
   * Context-only and the base of StateHolder, so the first stateHolder() call also builds this.
   */
  private DataStore dataStore() {
    Object local = dataStore;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = dataStore;
        if (local instanceof MemoizedSentinel) {
          local = new DataStore(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
          dataStore = DoubleCheck.reentrantCheck(dataStore, local);
        }
      }
    }
    return (DataStore) local;
  }

  /**
   * A first call builds DataStore inside this call's lock, then wraps it.
   */
  private StateHolder stateHolder() {
    Object local = stateHolder;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = stateHolder;
        if (local instanceof MemoizedSentinel) {
          local = new StateHolder(dataStore());
          stateHolder = DoubleCheck.reentrantCheck(stateHolder, local);
        }
      }
    }
    return (StateHolder) local;
  }

  /**
   * Needs Context, StateHolder and AnalyticsHandler; on a fresh component this builds DataStore
   * and StateHolder, and AnalyticsHandler too if no ad object has made it yet.
   */
  private AlertNotificationHandler alertNotificationHandler() {
    Object local = alertNotificationHandler;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = alertNotificationHandler;
        if (local instanceof MemoizedSentinel) {
          local = new AlertNotificationHandler(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), stateHolder(), analyticsHandler());
          alertNotificationHandler = DoubleCheck.reentrantCheck(alertNotificationHandler, local);
        }
      }
    }
    return (AlertNotificationHandler) local;
  }

  /**
   * Holds the same StateHolder instance that the AlertNotificationHandler it receives was built
   * with.
   */
  private StateChangeHandler stateChangeHandler() {
    Object local = stateChangeHandler;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = stateChangeHandler;
        if (local instanceof MemoizedSentinel) {
          local = new StateChangeHandler(stateHolder(), alertNotificationHandler());
          stateChangeHandler = DoubleCheck.reentrantCheck(stateChangeHandler, local);
        }
      }
    }
    return (StateChangeHandler) local;
  }

  /**
   * Depends on AdManager, so a first call from a path that has not touched ads yet builds the
   * whole ad group as well.
   */
  private BillingHandler billingHandler() {
    Object local = billingHandler;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = billingHandler;
        if (local instanceof MemoizedSentinel) {
          local = new BillingHandler(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), remoteDataStore(), adManager(), analyticsHandler());
          billingHandler = DoubleCheck.reentrantCheck(billingHandler, local);
        }
      }
    }
    return (BillingHandler) local;
  }

  /**
   * Built from StateHolder and RemoteDataStore; the App, HomeFragment and SubscriptionFragment all
   * receive this one instance.
   */
  private SubscriptionPromoHandler subscriptionPromoHandler() {
    Object local = subscriptionPromoHandler;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = subscriptionPromoHandler;
        if (local instanceof MemoizedSentinel) {
          local = new SubscriptionPromoHandler(stateHolder(), remoteDataStore());
          subscriptionPromoHandler = DoubleCheck.reentrantCheck(subscriptionPromoHandler, local);
        }
      }
    }
    return (SubscriptionPromoHandler) local;
  }

  /**
   * Context-only; shared by the AlertDialogReceiver, AlertDialogSmall and AlertDialogBigWithAd.
   */
  private AlertHardwareHandler alertHardwareHandler() {
    Object local = alertHardwareHandler;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = alertHardwareHandler;
        if (local instanceof MemoizedSentinel) {
          local = new AlertHardwareHandler(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
          alertHardwareHandler = DoubleCheck.reentrantCheck(alertHardwareHandler, local);
        }
      }
    }
    return (AlertHardwareHandler) local;
  }

  /**
   * Context-only; requested only by the AlertDialogReceiver among the injection targets here.
   */
  private HardwareUtils hardwareUtils() {
    Object local = hardwareUtils;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = hardwareUtils;
        if (local instanceof MemoizedSentinel) {
          local = new HardwareUtils(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
          hardwareUtils = DoubleCheck.reentrantCheck(hardwareUtils, local);
        }
      }
    }
    return (HardwareUtils) local;
  }

  /**
   * Context-only; shared by the AlertDialogReceiver and HomeFragment.
   */
  private ToolbarNotificationHandler toolbarNotificationHandler() {
    Object local = toolbarNotificationHandler;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = toolbarNotificationHandler;
        if (local instanceof MemoizedSentinel) {
          local = new ToolbarNotificationHandler(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
          toolbarNotificationHandler = DoubleCheck.reentrantCheck(toolbarNotificationHandler, local);
        }
      }
    }
    return (ToolbarNotificationHandler) local;
  }

  /**
   * Obtained from the repository module, which receives only the module object and no Context,
   * rather than from a constructor.
   */
  private Database database() {
    Object local = database;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = database;
        if (local instanceof MemoizedSentinel) {
          local = RepositoryModuleManual_ProvideDbManagerFactory.provideDbManager(repositoryModuleManual);
          database = DoubleCheck.reentrantCheck(database, local);
        }
      }
    }
    return (Database) local;
  }

  /**
   * Asks the module for a DAO over the cached Database, building the Database first when needed;
   * CustomCup, Splash and SwitchCup ViewModels and ProfileMigration share it.
   */
  private CupDao cupDao() {
    Object local = cupDao;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = cupDao;
        if (local instanceof MemoizedSentinel) {
          local = RepositoryModuleManual_ProvideCupDaoFactory.provideCupDao(repositoryModuleManual, database());
          cupDao = DoubleCheck.reentrantCheck(cupDao, local);
        }
      }
    }
    return (CupDao) local;
  }

  /**
   * Built on the shared RemoteDataStore; MainActivity and HomeFragment receive it directly and
   * SystemEventHandler wraps it.
   */
  private PermissionHandler permissionHandler() {
    Object local = permissionHandler;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = permissionHandler;
        if (local instanceof MemoizedSentinel) {
          local = new PermissionHandler(remoteDataStore());
          permissionHandler = DoubleCheck.reentrantCheck(permissionHandler, local);
        }
      }
    }
    return (PermissionHandler) local;
  }

  /**
   * Holds the shared PermissionHandler; MainActivity, GenderSetupFragment and HomeFragment get
   * this same instance.
   */
  private SystemEventHandler systemEventHandler() {
    Object local = systemEventHandler;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = systemEventHandler;
        if (local instanceof MemoizedSentinel) {
          local = new SystemEventHandler(permissionHandler());
          systemEventHandler = DoubleCheck.reentrantCheck(systemEventHandler, local);
        }
      }
    }
    return (SystemEventHandler) local;
  }

  /**
   * Same pattern as cupDao(), over the same Database instance.
   */
  private DrinkDao drinkDao() {
    Object local = drinkDao;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = drinkDao;
        if (local instanceof MemoizedSentinel) {
          local = RepositoryModuleManual_ProvideDrinkDaoFactory.provideDrinkDao(repositoryModuleManual, database());
          drinkDao = DoubleCheck.reentrantCheck(drinkDao, local);
        }
      }
    }
    return (DrinkDao) local;
  }

  /**
   * Arguments evaluate left to right: drinkDao() (and Database), remoteDataStore(), a new
   * SubscriptionFormatter whose own build calls billingHandler(), then billingHandler() again,
   * which now returns the cached one, then adManager(). So the formatter and the CacheStore hold
   * the same BillingHandler.
   */
  private CacheStore cacheStore() {
    Object local = cacheStore;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = cacheStore;
        if (local instanceof MemoizedSentinel) {
          local = new CacheStore(drinkDao(), remoteDataStore(), subscriptionFormatter(), billingHandler(), adManager());
          cacheStore = DoubleCheck.reentrantCheck(cacheStore, local);
        }
      }
    }
    return (CacheStore) local;
  }

  /**
   * Takes no arguments; cached so that every fragment gets one handler.
   */
  private BackNavigationHandler backNavigationHandler() {
    Object local = backNavigationHandler;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = backNavigationHandler;
        if (local instanceof MemoizedSentinel) {
          local = new BackNavigationHandler();
          backNavigationHandler = DoubleCheck.reentrantCheck(backNavigationHandler, local);
        }
      }
    }
    return (BackNavigationHandler) local;
  }

  /**
   * Not cached: each call builds a new formatter. Its only caller here is cacheStore(), so in
   * practice one is made when the CacheStore is built.
   */
  private SubscriptionFormatter subscriptionFormatter() {
    return new SubscriptionFormatter(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), billingHandler());
  }

  /**
   * Collects the two modules before the component exists; its constructor is private, so it is
   * reached through builder().
   */
  public static final class Builder {
    private ApplicationContextModule applicationContextModule;

    private RepositoryModuleManual repositoryModuleManual;

    private Builder() {
    }

    /**
     * Rejects null at once with NullPointerException; this module is required before build().
     */
    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      Objects.requireNonNull(applicationContextModule);
      this.applicationContextModule = applicationContextModule;
      return this;
    }

    /**
     * Optional; null is rejected here, and leaving it unset makes build() create a default module.
     */
    public Builder repositoryModuleManual(RepositoryModuleManual repositoryModuleManual) {
      Objects.requireNonNull(repositoryModuleManual);
      this.repositoryModuleManual = repositoryModuleManual;
      return this;
    }

    /**
     * checkBuilderRequirement throws IllegalStateException when the context module was never set.
     * Calling build() twice yields two independent components with separate caches, though both
     * share whatever repository module object this builder holds.
     */
    public App_HiltComponents.SingletonC build() {
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      if (repositoryModuleManual == null) {
        this.repositoryModuleManual = new RepositoryModuleManual();
      }
      return new DaggerApp_HiltComponents_SingletonC(applicationContextModule, repositoryModuleManual);
    }
  }

  /**
   * Builder for a per-service component; the Service is mandatory and checked when build() runs.
   */
  public static final class ServiceCBuilder implements App_HiltComponents.ServiceC.Builder {
    private final DaggerApp_HiltComponents_SingletonC singletonC;

    private Service service;

    private ServiceCBuilder(DaggerApp_HiltComponents_SingletonC singletonC) {
      this.singletonC = singletonC;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      Objects.requireNonNull(service);
      this.service = service;
      return this;
    }

    @Override
    public App_HiltComponents.ServiceC build() {
      // Throws IllegalStateException when service(...) was never called.
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonC, service);
    }
  }

  /**
   * Needs no inputs; each build() yields a new retained component bound to the same root.
   */
  public static final class ActivityRetainedCBuilder implements App_HiltComponents.ActivityRetainedC.Builder {
    private final DaggerApp_HiltComponents_SingletonC singletonC;

    private ActivityRetainedCBuilder(DaggerApp_HiltComponents_SingletonC singletonC) {
      this.singletonC = singletonC;
    }

    @Override
    public App_HiltComponents.ActivityRetainedC build() {
      return new ActivityRetainedCImpl(singletonC);
    }
  }

  /**
   * A per-service component that keeps only the link to the root component and caches nothing of
   * its own.
   */
  public static final class ServiceCImpl extends App_HiltComponents.ServiceC {
    private final DaggerApp_HiltComponents_SingletonC singletonC;

    private final ServiceCImpl serviceCImpl = this;

    private ServiceCImpl(DaggerApp_HiltComponents_SingletonC singletonC, Service serviceParam) {
      this.singletonC = singletonC;


    }
  }

  /**
   * Component spanning one activity's retained lifetime, the scope Hilt keeps across configuration
   * changes. It owns the retained lifecycle object and passes itself to each activity and
   * ViewModel component built beneath it.
   */
  public static final class ActivityRetainedCImpl extends App_HiltComponents.ActivityRetainedC {
    private final DaggerApp_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    /**
     * Same sentinel scheme as the root cache fields, but held per retained component, so each
     * retained scope gets its own lifecycle.
     */
    private volatile Object lifecycle = new MemoizedSentinel();

    private ActivityRetainedCImpl(DaggerApp_HiltComponents_SingletonC singletonC) {
      this.singletonC = singletonC;


    }

    /**
     * New builder per call; every activity component built from it shares this retained component
     * and its lifecycle.
     */
    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityCBuilder(singletonC, activityRetainedCImpl);
    }

    /**
     * lifecycle() is typed as Object, so the cast restores the interface type; repeated calls
     * return the same instance.
     */
    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return (ActivityRetainedLifecycle) lifecycle();
    }

    /**
     * Same double-checked scheme as the root accessors; the instance comes from the Hilt lifecycle
     * factory, once per retained component.
     */
    private Object lifecycle() {
      Object local = lifecycle;
      if (local instanceof MemoizedSentinel) {
        synchronized (local) {
          local = lifecycle;
          if (local instanceof MemoizedSentinel) {
            local = ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();
            lifecycle = DoubleCheck.reentrantCheck(lifecycle, local);
          }
        }
      }
      return local;
    }

    /**
     * Builder for a per-activity component; the Activity is required, and the built component
     * holds references to both parents.
     */
    public static final class ActivityCBuilder implements App_HiltComponents.ActivityC.Builder {
      private final DaggerApp_HiltComponents_SingletonC singletonC;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private Activity activity;

      private ActivityCBuilder(DaggerApp_HiltComponents_SingletonC singletonC,
          ActivityRetainedCImpl activityRetainedCImpl) {
        this.singletonC = singletonC;
        this.activityRetainedCImpl = activityRetainedCImpl;
      }

      @Override
      public ActivityCBuilder activity(Activity activity) {
        Objects.requireNonNull(activity);
        this.activity = activity;
        return this;
      }

      @Override
      public App_HiltComponents.ActivityC build() {
        // Throws IllegalStateException when activity(...) was never called.
        Preconditions.checkBuilderRequirement(activity, Activity.class);
        return new ActivityCImpl(singletonC, activityRetainedCImpl, activity);
      }
    }

    /**
     * Builder used when a ViewModel is requested; build() refuses to proceed without a
     * SavedStateHandle.
     */
    public static final class ViewModelCBuilder implements App_HiltComponents.ViewModelC.Builder {
      private final DaggerApp_HiltComponents_SingletonC singletonC;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private SavedStateHandle savedStateHandle;

      private ViewModelCBuilder(DaggerApp_HiltComponents_SingletonC singletonC,
          ActivityRetainedCImpl activityRetainedCImpl) {
        this.singletonC = singletonC;
        this.activityRetainedCImpl = activityRetainedCImpl;
      }

      @Override
      public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
        Objects.requireNonNull(handle);
        this.savedStateHandle = handle;
        return this;
      }

      @Override
      public App_HiltComponents.ViewModelC build() {
        // Throws IllegalStateException when savedStateHandle(...) was never called, even though
        // construction otherwise needs nothing else.
        Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
        return new ViewModelCImpl(singletonC, activityRetainedCImpl, savedStateHandle);
      }
    }

    /**
     * Creates ViewModels through providers keyed by class name. The providers belong to this
     * ViewModel component, while every dependency they pass in comes from the root caches.
     */
    public static final class ViewModelCImpl extends App_HiltComponents.ViewModelC {
      private final DaggerApp_HiltComponents_SingletonC singletonC;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl = this;

      /**
       * This and the following provider fields stay null until their accessor first runs, which
       * happens when the ViewModel map is requested.
       */
      private volatile Provider<BlankViewModel> blankViewModelProvider;

      private volatile Provider<CustomCupViewModel> customCupViewModelProvider;

      private volatile Provider<GenderSetupViewModel> genderSetupViewModelProvider;

      private volatile Provider<GenerationPlanViewModel> generationPlanViewModelProvider;

      private volatile Provider<HomeViewModel> homeViewModelProvider;

      private volatile Provider<MainViewModel> mainViewModelProvider;

      private volatile Provider<ReportViewModel> reportViewModelProvider;

      private volatile Provider<SettingsViewModel> settingsViewModelProvider;

      private volatile Provider<SplashViewModel> splashViewModelProvider;

      private volatile Provider<SwitchCupViewModel> switchCupViewModelProvider;

      private volatile Provider<WeatherSportsViewModel> weatherSportsViewModelProvider;

      private ViewModelCImpl(DaggerApp_HiltComponents_SingletonC singletonC,
          ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam) {
        this.singletonC = singletonC;
        this.activityRetainedCImpl = activityRetainedCImpl;


      }

      /**
       * Builds a fresh map of 11 entries on each call, keyed by fully qualified class name, so a
       * lookup by a ViewModel's class name finds its provider and an unlisted class is simply
       * absent. The accessors used here create providers, not ViewModels; a ViewModel is made only
       * when its provider's get() runs.
       */
      @Override
      public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
        // Capacity matches the 11 puts below. Adding a ViewModel needs a new put here, a new
        // provider with an unused id, a new case in SwitchingProvider.get() and a new key in
        // getViewModelKeys().
        MapBuilder<String, Provider<ViewModel>> mapBuilder = MapBuilder.newMapBuilder(11);
        // The raw Provider cast widens each typed provider to Provider<ViewModel>, which the map's
        // value type requires.
        mapBuilder.put("com.ab.drinkwaterapp.core.BlankViewModel", (Provider) blankViewModelProvider());
        mapBuilder.put("com.ab.drinkwaterapp.screens.custom_cup.CustomCupViewModel", (Provider) customCupViewModelProvider());
        mapBuilder.put("com.ab.drinkwaterapp.screens.gender_setup.GenderSetupViewModel", (Provider) genderSetupViewModelProvider());
        mapBuilder.put("com.ab.drinkwaterapp.screens.generation_plan.GenerationPlanViewModel", (Provider) generationPlanViewModelProvider());
        mapBuilder.put("com.ab.drinkwaterapp.screens.home.HomeViewModel", (Provider) homeViewModelProvider());
        mapBuilder.put("com.ab.drinkwaterapp.ui.MainViewModel", (Provider) mainViewModelProvider());
        mapBuilder.put("com.ab.drinkwaterapp.screens.reports.ReportViewModel", (Provider) reportViewModelProvider());
        mapBuilder.put("com.ab.drinkwaterapp.screens.settings.SettingsViewModel", (Provider) settingsViewModelProvider());
        mapBuilder.put("com.ab.drinkwaterapp.screens.splash.SplashViewModel", (Provider) splashViewModelProvider());
        mapBuilder.put("com.ab.drinkwaterapp.screens.switch_cup.SwitchCupViewModel", (Provider) switchCupViewModelProvider());
        mapBuilder.put("com.ab.drinkwaterapp.screens.weather_sports.WeatherSportsViewModel", (Provider) weatherSportsViewModelProvider());
        return mapBuilder.build();
      }

      /**
       * GenerationPlanViewModel is the one ViewModel here that receives a field after
       * construction: the factory builds it with StateHolder, then RemoteDataStore is set on the
       * instance before it is returned.
       */
      @CanIgnoreReturnValue
      private GenerationPlanViewModel injectGenerationPlanViewModel(
          GenerationPlanViewModel instance) {
        GenerationPlanViewModel_MembersInjector.injectRemoteDataStore(instance, singletonC.remoteDataStore());
        return instance;
      }

      /**
       * Lazily creates the provider with id 0. The volatile field is read and written without a
       * lock, so two threads may each create one; both would carry the same references and id.
       */
      private Provider<BlankViewModel> blankViewModelProvider() {
        Provider<BlankViewModel> provider = blankViewModelProvider;
        if (provider == null) {
          provider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 0);
          blankViewModelProvider = provider;
        }
        return provider;
      }

      /**
       * Id 1 selects the CustomCupViewModel case in SwitchingProvider.get(); the id passed here
       * and the case label must stay in step.
       */
      private Provider<CustomCupViewModel> customCupViewModelProvider() {
        Provider<CustomCupViewModel> provider = customCupViewModelProvider;
        if (provider == null) {
          provider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 1);
          customCupViewModelProvider = provider;
        }
        return provider;
      }

      private Provider<GenderSetupViewModel> genderSetupViewModelProvider() {
        Provider<GenderSetupViewModel> provider = genderSetupViewModelProvider;
        if (provider == null) {
          provider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 2);
          genderSetupViewModelProvider = provider;
        }
        return provider;
      }

      /**
       * Id 3 routes to the case that both constructs and field-injects the ViewModel.
       */
      private Provider<GenerationPlanViewModel> generationPlanViewModelProvider() {
        Provider<GenerationPlanViewModel> provider = generationPlanViewModelProvider;
        if (provider == null) {
          provider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 3);
          generationPlanViewModelProvider = provider;
        }
        return provider;
      }

      /**
       * Id 4 routes to HomeViewModel, the ViewModel with the most dependencies in this file.
       */
      private Provider<HomeViewModel> homeViewModelProvider() {
        Provider<HomeViewModel> provider = homeViewModelProvider;
        if (provider == null) {
          provider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 4);
          homeViewModelProvider = provider;
        }
        return provider;
      }

      private Provider<MainViewModel> mainViewModelProvider() {
        Provider<MainViewModel> provider = mainViewModelProvider;
        if (provider == null) {
          provider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 5);
          mainViewModelProvider = provider;
        }
        return provider;
      }

      private Provider<ReportViewModel> reportViewModelProvider() {
        Provider<ReportViewModel> provider = reportViewModelProvider;
        if (provider == null) {
          provider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 6);
          reportViewModelProvider = provider;
        }
        return provider;
      }

      private Provider<SettingsViewModel> settingsViewModelProvider() {
        Provider<SettingsViewModel> provider = settingsViewModelProvider;
        if (provider == null) {
          provider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 7);
          settingsViewModelProvider = provider;
        }
        return provider;
      }

      private Provider<SplashViewModel> splashViewModelProvider() {
        Provider<SplashViewModel> provider = splashViewModelProvider;
        if (provider == null) {
          provider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 8);
          splashViewModelProvider = provider;
        }
        return provider;
      }

      private Provider<SwitchCupViewModel> switchCupViewModelProvider() {
        Provider<SwitchCupViewModel> provider = switchCupViewModelProvider;
        if (provider == null) {
          provider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 9);
          switchCupViewModelProvider = provider;
        }
        return provider;
      }

      /**
       * Id 10 is the highest; any provider made with a larger id would fail in get() with
       * AssertionError.
       */
      private Provider<WeatherSportsViewModel> weatherSportsViewModelProvider() {
        Provider<WeatherSportsViewModel> provider = weatherSportsViewModelProvider;
        if (provider == null) {
          provider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 10);
          weatherSportsViewModelProvider = provider;
        }
        return provider;
      }

      /**
       * One class serves all eleven ViewModel providers; the int id picks which constructor get()
       * runs. The id must match the type T the provider was created for, because the cast to T is
       * unchecked and a mismatch would fail only where the caller uses the result.
       */
      public static final class SwitchingProvider<T> implements Provider<T> {
        private final DaggerApp_HiltComponents_SingletonC singletonC;

        private final ActivityRetainedCImpl activityRetainedCImpl;

        private final ViewModelCImpl viewModelCImpl;

        private final int id;

        public SwitchingProvider(DaggerApp_HiltComponents_SingletonC singletonC,
            ActivityRetainedCImpl activityRetainedCImpl, ViewModelCImpl viewModelCImpl, int id) {
          this.singletonC = singletonC;
          this.activityRetainedCImpl = activityRetainedCImpl;
          this.viewModelCImpl = viewModelCImpl;
          this.id = id;
        }

        /**
         * Builds a new ViewModel on every call; nothing is cached at this level, only the
         * dependencies are shared. For example, id 4 passes seven root objects to HomeViewModel,
         * and its cacheStore() argument may build DrinkDao, Database, SubscriptionFormatter and
         * BillingHandler on first use.
         */
        @Override
        public T get() {
          switch (id) {
            case 0: // com.ab.drinkwaterapp.core.BlankViewModel
            return (T) new BlankViewModel();

            case 1: // com.ab.drinkwaterapp.screens.custom_cup.CustomCupViewModel
            return (T) new CustomCupViewModel(singletonC.stateHolder(), singletonC.cupDao());

            case 2: // com.ab.drinkwaterapp.screens.gender_setup.GenderSetupViewModel
            return (T) new GenderSetupViewModel(singletonC.stateHolder());

            case 3: // com.ab.drinkwaterapp.screens.generation_plan.GenerationPlanViewModel
            // Construction and field injection happen in one expression, so the returned ViewModel
            // already has its RemoteDataStore.
            return (T) viewModelCImpl.injectGenerationPlanViewModel(GenerationPlanViewModel_Factory.newInstance(singletonC.stateHolder()));

            case 4: // com.ab.drinkwaterapp.screens.home.HomeViewModel
            return (T) new HomeViewModel(singletonC.remoteDataStore(), singletonC.stateHolder(), singletonC.drinkDao(), singletonC.alertNotificationHandler(), singletonC.adManager(), singletonC.analyticsHandler(), singletonC.cacheStore());

            case 5: // com.ab.drinkwaterapp.ui.MainViewModel
            return (T) new MainViewModel(singletonC.dataStore());

            case 6: // com.ab.drinkwaterapp.screens.reports.ReportViewModel
            return (T) new ReportViewModel(singletonC.stateHolder(), singletonC.drinkDao(), singletonC.cacheStore());

            case 7: // com.ab.drinkwaterapp.screens.settings.SettingsViewModel
            return (T) new SettingsViewModel(singletonC.remoteDataStore(), singletonC.stateHolder(), singletonC.alertNotificationHandler(), singletonC.analyticsHandler());

            case 8: // com.ab.drinkwaterapp.screens.splash.SplashViewModel
            return (T) new SplashViewModel(singletonC.stateHolder(), singletonC.cupDao(), singletonC.remoteDataStore());

            case 9: // com.ab.drinkwaterapp.screens.switch_cup.SwitchCupViewModel
            return (T) new SwitchCupViewModel(singletonC.stateHolder(), singletonC.cupDao());

            case 10: // com.ab.drinkwaterapp.screens.weather_sports.WeatherSportsViewModel
            return (T) new WeatherSportsViewModel(singletonC.stateHolder());

            // Reached only for an id outside 0 to 10, which the accessors above never pass.
            default: throw new AssertionError(id);
          }
        }
      }
    }

    /**
     * Per-activity component: injects MainActivity and the three dialog classes, and supplies the
     * fragment, view and ViewModel factory wiring for that activity.
     */
    public static final class ActivityCImpl extends App_HiltComponents.ActivityC {
      private final DaggerApp_HiltComponents_SingletonC singletonC;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ActivityCImpl activityCImpl = this;

      private ActivityCImpl(DaggerApp_HiltComponents_SingletonC singletonC,
          ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
        this.singletonC = singletonC;
        this.activityRetainedCImpl = activityRetainedCImpl;


      }

      @Override
      public void injectMainActivity(MainActivity mainActivity) {
        injectMainActivity2(mainActivity);
      }

      @Override
      public void injectAlertDialogSmall(AlertDialogSmall alertDialogSmall) {
        injectAlertDialogSmall2(alertDialogSmall);
      }

      @Override
      public void injectAlertDialogBigWithAd(AlertDialogBigWithAd alertDialogBigWithAd) {
        injectAlertDialogBigWithAd2(alertDialogBigWithAd);
      }

      @Override
      public void injectAlertDialogBigWithNoAd(AlertDialogBigWithNoAd alertDialogBigWithNoAd) {
        injectAlertDialogBigWithNoAd2(alertDialogBigWithNoAd);
      }

      @Override
      public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // The cast assumes the application context is an Application; requireNonNull throws
        // NullPointerException with the given message if the context returns null.
        Application applicationContext = (Application) ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule).getApplicationContext();
        Objects.requireNonNull(applicationContext, "Cannot return null from a non-@Nullable @Provides method");
        // Builds a new factory object on each call from the Application, the ViewModel key set and
        // a fresh ViewModelCBuilder tied to this activity's retained component.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(applicationContext, getViewModelKeys(), new ViewModelCBuilder(singletonC, activityRetainedCImpl));
      }

      @Override
      public ViewModelComponentBuilder getViewModelComponentBuilder() {
        // New builder per call, tied to the same retained component, so ViewModels of this
        // activity share one retained parent.
        return new ViewModelCBuilder(singletonC, activityRetainedCImpl);
      }

      @Override
      public FragmentComponentBuilder fragmentComponentBuilder() {
        // Fragment components built from this keep references to this activity component and its
        // retained parent.
        return new FragmentCBuilder(singletonC, activityRetainedCImpl, activityCImpl);
      }

      @Override
      public ViewComponentBuilder viewComponentBuilder() {
        return new ViewCBuilder(singletonC, activityRetainedCImpl, activityCImpl);
      }

      /**
       * Mixes shared and new objects: Database, RemoteDataStore, PermissionHandler,
       * BillingHandler, AdManager, StateHolder, SystemEventHandler, AnalyticsHandler and
       * CacheStore are root instances, while ProfileMigration, UpdateManager and BannerAdManager
       * are built anew for this injection.
       */
      @CanIgnoreReturnValue
      private MainActivity injectMainActivity2(MainActivity instance) {
        // The same Database that backs both DAOs, so the activity and the DAOs hold one database
        // object.
        MainActivity_MembersInjector.injectDb(instance, singletonC.database());
        MainActivity_MembersInjector.injectMigration(instance, profileMigration());
        MainActivity_MembersInjector.injectRemoteDataStore(instance, singletonC.remoteDataStore());
        // Not the BannerAdManager held by AdManager; each MainActivity injection gets its own.
        MainActivity_MembersInjector.injectBannerAdManager(instance, new BannerAdManager());
        MainActivity_MembersInjector.injectPermissionManager(instance, singletonC.permissionHandler());
        MainActivity_MembersInjector.injectUpdateManager(instance, updateManager());
        MainActivity_MembersInjector.injectBillingHandler(instance, singletonC.billingHandler());
        MainActivity_MembersInjector.injectAdManager(instance, singletonC.adManager());
        MainActivity_MembersInjector.injectStateHolder(instance, singletonC.stateHolder());
        MainActivity_MembersInjector.injectSystemEventHandler(instance, singletonC.systemEventHandler());
        MainActivity_MembersInjector.injectAnalyticsHandler(instance, singletonC.analyticsHandler());
        MainActivity_MembersInjector.injectCacheStore(instance, singletonC.cacheStore());
        return instance;
      }

      /**
       * All six values are root instances, so this dialog shares its AdManager and
       * AlertNotificationHandler with the App and MainActivity.
       */
      @CanIgnoreReturnValue
      private AlertDialogSmall injectAlertDialogSmall2(AlertDialogSmall instance) {
        AlertDialogSmall_MembersInjector.injectRemoteDataStore(instance, singletonC.remoteDataStore());
        AlertDialogSmall_MembersInjector.injectAdManager(instance, singletonC.adManager());
        AlertDialogSmall_MembersInjector.injectNotificationHandler(instance, singletonC.alertNotificationHandler());
        AlertDialogSmall_MembersInjector.injectDataStore(instance, singletonC.dataStore());
        AlertDialogSmall_MembersInjector.injectAlertHardwareHandler(instance, singletonC.alertHardwareHandler());
        AlertDialogSmall_MembersInjector.injectAnalytics(instance, singletonC.analyticsHandler());
        return instance;
      }

      /**
       * Same set as AlertDialogSmall, set in a different order; the order only affects which root
       * objects are built first on a fresh component.
       */
      @CanIgnoreReturnValue
      private AlertDialogBigWithAd injectAlertDialogBigWithAd2(AlertDialogBigWithAd instance) {
        AlertDialogBigWithAd_MembersInjector.injectRemoteDataStore(instance, singletonC.remoteDataStore());
        AlertDialogBigWithAd_MembersInjector.injectAdManager(instance, singletonC.adManager());
        AlertDialogBigWithAd_MembersInjector.injectNotificationHandler(instance, singletonC.alertNotificationHandler());
        AlertDialogBigWithAd_MembersInjector.injectDataStore(instance, singletonC.dataStore());
        AlertDialogBigWithAd_MembersInjector.injectAnalytics(instance, singletonC.analyticsHandler());
        AlertDialogBigWithAd_MembersInjector.injectAlertHardwareHandler(instance, singletonC.alertHardwareHandler());
        return instance;
      }

      /**
       * Same as the other dialogs minus AlertHardwareHandler.
       */
      @CanIgnoreReturnValue
      private AlertDialogBigWithNoAd injectAlertDialogBigWithNoAd2(AlertDialogBigWithNoAd instance) {
        AlertDialogBigWithNoAd_MembersInjector.injectRemoteDataStore(instance, singletonC.remoteDataStore());
        AlertDialogBigWithNoAd_MembersInjector.injectAdManager(instance, singletonC.adManager());
        AlertDialogBigWithNoAd_MembersInjector.injectNotificationHandler(instance, singletonC.alertNotificationHandler());
        AlertDialogBigWithNoAd_MembersInjector.injectAnalytics(instance, singletonC.analyticsHandler());
        AlertDialogBigWithNoAd_MembersInjector.injectDataStore(instance, singletonC.dataStore());
        return instance;
      }

      /**
       * Built per call from the shared DataStore and CupDao; not kept between activity injections.
       */
      private ProfileMigration profileMigration() {
        return new ProfileMigration(singletonC.dataStore(), singletonC.cupDao());
      }

      /**
       * Built per call from the application Context and the shared RemoteDataStore, like
       * ProfileMigration not kept.
       */
      private UpdateManager updateManager() {
        return new UpdateManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule), singletonC.remoteDataStore());
      }

      /**
       * Collects one key per ViewModel from the key modules; requireNonNull rejects a null key
       * with the set-contribution message. With 11 keys the last branch applies, giving an
       * unmodifiable HashSet; duplicates would collapse, so 11 distinct keys give a set of 11. The
       * empty and single-element branches apply only to fewer keys.
       */
      @Override
      public Set<String> getViewModelKeys() {
        List<String> keys = new ArrayList<>(11);
        keys.add(Objects.requireNonNull(BlankViewModel_HiltModules_KeyModule_ProvideFactory.provide(), "Set contributions cannot be null"));
        keys.add(Objects.requireNonNull(CustomCupViewModel_HiltModules_KeyModule_ProvideFactory.provide(), "Set contributions cannot be null"));
        keys.add(Objects.requireNonNull(GenderSetupViewModel_HiltModules_KeyModule_ProvideFactory.provide(), "Set contributions cannot be null"));
        keys.add(Objects.requireNonNull(GenerationPlanViewModel_HiltModules_KeyModule_ProvideFactory.provide(), "Set contributions cannot be null"));
        keys.add(Objects.requireNonNull(HomeViewModel_HiltModules_KeyModule_ProvideFactory.provide(), "Set contributions cannot be null"));
        keys.add(Objects.requireNonNull(MainViewModel_HiltModules_KeyModule_ProvideFactory.provide(), "Set contributions cannot be null"));
        keys.add(Objects.requireNonNull(ReportViewModel_HiltModules_KeyModule_ProvideFactory.provide(), "Set contributions cannot be null"));
        keys.add(Objects.requireNonNull(SettingsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), "Set contributions cannot be null"));
        keys.add(Objects.requireNonNull(SplashViewModel_HiltModules_KeyModule_ProvideFactory.provide(), "Set contributions cannot be null"));
        keys.add(Objects.requireNonNull(SwitchCupViewModel_HiltModules_KeyModule_ProvideFactory.provide(), "Set contributions cannot be null"));
        keys.add(Objects.requireNonNull(WeatherSportsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), "Set contributions cannot be null"));
        return keys.isEmpty() ? Collections.emptySet()
            : keys.size() == 1 ? Collections.singleton(keys.get(0))
            : Collections.unmodifiableSet(new HashSet<>(keys));
      }

      /**
       * Builder for a view component under this activity; the View is required at build().
       */
      public static final class ViewCBuilder implements App_HiltComponents.ViewC.Builder {
        private final DaggerApp_HiltComponents_SingletonC singletonC;

        private final ActivityRetainedCImpl activityRetainedCImpl;

        private final ActivityCImpl activityCImpl;

        private View view;

        private ViewCBuilder(DaggerApp_HiltComponents_SingletonC singletonC,
            ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
          this.singletonC = singletonC;
          this.activityRetainedCImpl = activityRetainedCImpl;
          this.activityCImpl = activityCImpl;
        }

        @Override
        public ViewCBuilder view(View view) {
          Objects.requireNonNull(view);
          this.view = view;
          return this;
        }

        @Override
        public App_HiltComponents.ViewC build() {
          // Throws IllegalStateException when view(...) was never called.
          Preconditions.checkBuilderRequirement(view, View.class);
          return new ViewCI(singletonC, activityRetainedCImpl, activityCImpl, view);
        }
      }

      /**
       * Per-view component holding references to the root, retained and activity components; it
       * adds no cached objects of its own.
       */
      public static final class ViewCI extends App_HiltComponents.ViewC {
        private final DaggerApp_HiltComponents_SingletonC singletonC;

        private final ActivityRetainedCImpl activityRetainedCImpl;

        private final ActivityCImpl activityCImpl;

        private final ViewCI viewCI = this;

        private ViewCI(DaggerApp_HiltComponents_SingletonC singletonC,
            ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
            View viewParam) {
          this.singletonC = singletonC;
          this.activityRetainedCImpl = activityRetainedCImpl;
          this.activityCImpl = activityCImpl;


        }
      }

      /**
       * Builder for a fragment component under this activity; the Fragment is required at build().
       */
      public static final class FragmentCBuilder implements App_HiltComponents.FragmentC.Builder {
        private final DaggerApp_HiltComponents_SingletonC singletonC;

        private final ActivityRetainedCImpl activityRetainedCImpl;

        private final ActivityCImpl activityCImpl;

        private Fragment fragment;

        private FragmentCBuilder(DaggerApp_HiltComponents_SingletonC singletonC,
            ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
          this.singletonC = singletonC;
          this.activityRetainedCImpl = activityRetainedCImpl;
          this.activityCImpl = activityCImpl;
        }

        @Override
        public FragmentCBuilder fragment(Fragment fragment) {
          Objects.requireNonNull(fragment);
          this.fragment = fragment;
          return this;
        }

        @Override
        public App_HiltComponents.FragmentC build() {
          // Throws IllegalStateException when fragment(...) was never called.
          Preconditions.checkBuilderRequirement(fragment, Fragment.class);
          return new FragmentCI(singletonC, activityRetainedCImpl, activityCImpl, fragment);
        }
      }

      /**
       * Per-fragment component that injects each fragment class through its own helper and can
       * build view components that know this fragment.
       */
      public static final class FragmentCI extends App_HiltComponents.FragmentC {
        private final DaggerApp_HiltComponents_SingletonC singletonC;

        private final ActivityRetainedCImpl activityRetainedCImpl;

        private final ActivityCImpl activityCImpl;

        private final FragmentCI fragmentCI = this;

        private FragmentCI(DaggerApp_HiltComponents_SingletonC singletonC,
            ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
            Fragment fragmentParam) {
          this.singletonC = singletonC;
          this.activityRetainedCImpl = activityRetainedCImpl;
          this.activityCImpl = activityCImpl;


        }

        /**
         * Delegates to the enclosing activity, so fragment ViewModels use the same keys and
         * retained component; each call still yields a new factory object.
         */
        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
          return activityCImpl.getHiltInternalFactoryFactory();
        }

        @Override
        public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
          // The new builder also carries this fragment component, so views attached to a fragment
          // see the whole chain of parents.
          return new ViewWithFragmentCBuilder(singletonC, activityRetainedCImpl, activityCImpl, fragmentCI);
        }

        /**
         * Both values are root instances, shared with every other fragment that receives them.
         */
        @CanIgnoreReturnValue
        private CustomCupFragment injectCustomCupFragment2(CustomCupFragment instance) {
          CustomCupFragment_MembersInjector.injectBackNavigationHandler(instance, singletonC.backNavigationHandler());
          CustomCupFragment_MembersInjector.injectAnalytics(instance, singletonC.analyticsHandler());
          return instance;
        }

        /**
         * NotificationsAndDialogs is the only value built fresh here; the other three are root
         * instances.
         */
        @CanIgnoreReturnValue
        private GenderSetupFragment injectGenderSetupFragment2(GenderSetupFragment instance) {
          GenderSetupFragment_MembersInjector.injectBackNavigationHandler(instance, singletonC.backNavigationHandler());
          GenderSetupFragment_MembersInjector.injectRemoteDataStore(instance, singletonC.remoteDataStore());
          GenderSetupFragment_MembersInjector.injectNotificationsAndDialogs(instance, notificationsAndDialogs());
          GenderSetupFragment_MembersInjector.injectSystemEventHandler(instance, singletonC.systemEventHandler());
          return instance;
        }

        @CanIgnoreReturnValue
        private GenerationPlan1 injectGenerationPlan12(GenerationPlan1 instance) {
          GenerationPlan1_MembersInjector.injectBackNavigationHandler(instance, singletonC.backNavigationHandler());
          return instance;
        }

        @CanIgnoreReturnValue
        private GenerationPlan2 injectGenerationPlan22(GenerationPlan2 instance) {
          GenerationPlan2_MembersInjector.injectBackNavigationHandler(instance, singletonC.backNavigationHandler());
          GenerationPlan2_MembersInjector.injectAnalytics(instance, singletonC.analyticsHandler());
          return instance;
        }

        /**
         * History shares its BackNavigationHandler and AnalyticsHandler instances with all other
         * screens.
         */
        @CanIgnoreReturnValue
        private HistoryFragment injectHistoryFragment2(HistoryFragment instance) {
          HistoryFragment_MembersInjector.injectBackNavigationHandler(instance, singletonC.backNavigationHandler());
          HistoryFragment_MembersInjector.injectAnalytics(instance, singletonC.analyticsHandler());
          return instance;
        }

        /**
         * Fills eleven fields; all but NotificationsAndDialogs are root instances, so HomeFragment
         * and MainActivity share the same AdManager, CacheStore, StateHolder and
         * SystemEventHandler.
         */
        @CanIgnoreReturnValue
        private HomeFragment injectHomeFragment2(HomeFragment instance) {
          HomeFragment_MembersInjector.injectPermissionManager(instance, singletonC.permissionHandler());
          HomeFragment_MembersInjector.injectNotificationHandler(instance, singletonC.alertNotificationHandler());
          HomeFragment_MembersInjector.injectAdManager(instance, singletonC.adManager());
          HomeFragment_MembersInjector.injectToolbarNotificationHandler(instance, singletonC.toolbarNotificationHandler());
          HomeFragment_MembersInjector.injectAnalytics(instance, singletonC.analyticsHandler());
          HomeFragment_MembersInjector.injectCacheStore(instance, singletonC.cacheStore());
          HomeFragment_MembersInjector.injectStateHolder(instance, singletonC.stateHolder());
          HomeFragment_MembersInjector.injectNotificationsAndDialogs(instance, notificationsAndDialogs());
          HomeFragment_MembersInjector.injectSystemEventHandler(instance, singletonC.systemEventHandler());
          HomeFragment_MembersInjector.injectSubscriptionPromoHandler(instance, singletonC.subscriptionPromoHandler());
          HomeFragment_MembersInjector.injectBackNavigationHandler(instance, singletonC.backNavigationHandler());
          return instance;
        }

        @CanIgnoreReturnValue
        private LanguageFragment injectLanguageFragment2(LanguageFragment instance) {
          LanguageFragment_MembersInjector.injectBackNavigationHandler(instance, singletonC.backNavigationHandler());
          return instance;
        }

        /**
         * Receives the same DrinkDao that HomeViewModel and ReportViewModel use, over the one
         * Database.
         */
        @CanIgnoreReturnValue
        private ReportsMonthFragment injectReportsMonthFragment2(ReportsMonthFragment instance) {
          ReportsMonthFragment_MembersInjector.injectBackNavigationHandler(instance, singletonC.backNavigationHandler());
          ReportsMonthFragment_MembersInjector.injectDrinkDao(instance, singletonC.drinkDao());
          ReportsMonthFragment_MembersInjector.injectAdManager(instance, singletonC.adManager());
          return instance;
        }

        @CanIgnoreReturnValue
        private ReportsTodayFragment injectReportsTodayFragment2(ReportsTodayFragment instance) {
          ReportsTodayFragment_MembersInjector.injectBackNavigationHandler(instance, singletonC.backNavigationHandler());
          return instance;
        }

        @CanIgnoreReturnValue
        private ReportsWeekFragment injectReportsWeekFragment2(ReportsWeekFragment instance) {
          ReportsWeekFragment_MembersInjector.injectBackNavigationHandler(instance, singletonC.backNavigationHandler());
          return instance;
        }

        /**
         * NotificationsAndDialogs here is a separate instance from the ones given to HomeFragment
         * and GenderSetupFragment.
         */
        @CanIgnoreReturnValue
        private SettingsFragment injectSettingsFragment2(SettingsFragment instance) {
          SettingsFragment_MembersInjector.injectBackNavigationHandler(instance, singletonC.backNavigationHandler());
          SettingsFragment_MembersInjector.injectAdManager(instance, singletonC.adManager());
          SettingsFragment_MembersInjector.injectAnalytics(instance, singletonC.analyticsHandler());
          SettingsFragment_MembersInjector.injectNotificationsAndDialogs(instance, notificationsAndDialogs());
          return instance;
        }

        @CanIgnoreReturnValue
        private SplashFragment injectSplashFragment2(SplashFragment instance) {
          SplashFragment_MembersInjector.injectAdManager(instance, singletonC.adManager());
          SplashFragment_MembersInjector.injectBackNavigationHandler(instance, singletonC.backNavigationHandler());
          return instance;
        }

        /**
         * Receives the same BillingHandler that CacheStore and SubscriptionFormatter hold, so
         * billing state seen here and through the cache comes from one object.
         */
        @CanIgnoreReturnValue
        private SubscriptionBonusFragment injectSubscriptionBonusFragment2(
            SubscriptionBonusFragment instance) {
          SubscriptionBonusFragment_MembersInjector.injectBackNavigationHandler(instance, singletonC.backNavigationHandler());
          SubscriptionBonusFragment_MembersInjector.injectRemoteDataStore(instance, singletonC.remoteDataStore());
          SubscriptionBonusFragment_MembersInjector.injectAdManager(instance, singletonC.adManager());
          SubscriptionBonusFragment_MembersInjector.injectBillingHandler(instance, singletonC.billingHandler());
          SubscriptionBonusFragment_MembersInjector.injectCacheStore(instance, singletonC.cacheStore());
          return instance;
        }

        /**
         * The widest subscription wiring: besides the bonus fragment's five values it adds
         * AnalyticsHandler and the shared SubscriptionPromoHandler that the App and HomeFragment
         * also receive.
         */
        @CanIgnoreReturnValue
        private SubscriptionFragment injectSubscriptionFragment2(SubscriptionFragment instance) {
          SubscriptionFragment_MembersInjector.injectBackNavigationHandler(instance, singletonC.backNavigationHandler());
          SubscriptionFragment_MembersInjector.injectRemoteDataStore(instance, singletonC.remoteDataStore());
          SubscriptionFragment_MembersInjector.injectAdManager(instance, singletonC.adManager());
          SubscriptionFragment_MembersInjector.injectBillingHandler(instance, singletonC.billingHandler());
          SubscriptionFragment_MembersInjector.injectCacheStore(instance, singletonC.cacheStore());
          SubscriptionFragment_MembersInjector.injectAnalytics(instance, singletonC.analyticsHandler());
          SubscriptionFragment_MembersInjector.injectSubscriptionPromoHandler(instance, singletonC.subscriptionPromoHandler());
          return instance;
        }

        @CanIgnoreReturnValue
        private SwitchCupFragment injectSwitchCupFragment2(SwitchCupFragment instance) {
          SwitchCupFragment_MembersInjector.injectBackNavigationHandler(instance, singletonC.backNavigationHandler());
          SwitchCupFragment_MembersInjector.injectAnalytics(instance, singletonC.analyticsHandler());
          return instance;
        }

        @CanIgnoreReturnValue
        private WeatherSportsFragment injectWeatherSportsFragment2(WeatherSportsFragment instance) {
          WeatherSportsFragment_MembersInjector.injectBackNavigationHandler(instance, singletonC.backNavigationHandler());
          WeatherSportsFragment_MembersInjector.injectRemoteDataStore(instance, singletonC.remoteDataStore());
          return instance;
        }

        @CanIgnoreReturnValue
        private WelcomeFragment injectWelcomeFragment2(WelcomeFragment instance) {
          WelcomeFragment_MembersInjector.injectBackNavigationHandler(instance, singletonC.backNavigationHandler());
          return instance;
        }

        /**
         * Not cached: GenderSetupFragment, HomeFragment and SettingsFragment each get their own
         * instance, all built on the shared RemoteDataStore.
         */
        private NotificationsAndDialogs notificationsAndDialogs() {
          return new NotificationsAndDialogs(singletonC.remoteDataStore());
        }

        /**
         * Each public inject method forwards to its private helper; the helper returns the same
         * instance it filled, which the void interface method discards.
         */
        @Override
        public void injectSubscriptionBonusFragment(SubscriptionBonusFragment subscriptionBonusFragment) {
          injectSubscriptionBonusFragment2(subscriptionBonusFragment);
        }

        @Override
        public void injectSubscriptionFragment(SubscriptionFragment subscriptionFragment) {
          injectSubscriptionFragment2(subscriptionFragment);
        }

        @Override
        public void injectCustomCupFragment(CustomCupFragment customCupFragment) {
          injectCustomCupFragment2(customCupFragment);
        }

        @Override
        public void injectGenderSetupFragment(GenderSetupFragment genderSetupFragment) {
          injectGenderSetupFragment2(genderSetupFragment);
        }

        @Override
        public void injectGenerationPlan1(GenerationPlan1 generationPlan1) {
          injectGenerationPlan12(generationPlan1);
        }

        @Override
        public void injectGenerationPlan2(GenerationPlan2 generationPlan2) {
          injectGenerationPlan22(generationPlan2);
        }

        @Override
        public void injectHistoryFragment(HistoryFragment historyFragment) {
          injectHistoryFragment2(historyFragment);
        }

        @Override
        public void injectHomeFragment(HomeFragment homeFragment) {
          injectHomeFragment2(homeFragment);
        }

        @Override
        public void injectLanguageFragment(LanguageFragment languageFragment) {
          injectLanguageFragment2(languageFragment);
        }

        @Override
        public void injectReportsMonthFragment(ReportsMonthFragment reportsMonthFragment) {
          injectReportsMonthFragment2(reportsMonthFragment);
        }

        @Override
        public void injectReportsTodayFragment(ReportsTodayFragment reportsTodayFragment) {
          injectReportsTodayFragment2(reportsTodayFragment);
        }

        @Override
        public void injectReportsWeekFragment(ReportsWeekFragment reportsWeekFragment) {
          injectReportsWeekFragment2(reportsWeekFragment);
        }

        @Override
        public void injectSettingsFragment(SettingsFragment settingsFragment) {
          injectSettingsFragment2(settingsFragment);
        }

        @Override
        public void injectSplashFragment(SplashFragment splashFragment) {
          injectSplashFragment2(splashFragment);
        }

        @Override
        public void injectSwitchCupFragment(SwitchCupFragment switchCupFragment) {
          injectSwitchCupFragment2(switchCupFragment);
        }

        @Override
        public void injectWeatherSportsFragment(WeatherSportsFragment weatherSportsFragment) {
          injectWeatherSportsFragment2(weatherSportsFragment);
        }

        @Override
        public void injectWelcomeFragment(WelcomeFragment welcomeFragment) {
          injectWelcomeFragment2(welcomeFragment);
        }

        /**
         * Builder for a view attached to a fragment; it carries the fragment component as well as
         * the activity chain, and build() needs the View.
         */
        public static final class ViewWithFragmentCBuilder implements App_HiltComponents.ViewWithFragmentC.Builder {
          private final DaggerApp_HiltComponents_SingletonC singletonC;

          private final ActivityRetainedCImpl activityRetainedCImpl;

          private final ActivityCImpl activityCImpl;

          private final FragmentCI fragmentCI;

          private View view;

          private ViewWithFragmentCBuilder(DaggerApp_HiltComponents_SingletonC singletonC,
              ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
              FragmentCI fragmentCI) {
            this.singletonC = singletonC;
            this.activityRetainedCImpl = activityRetainedCImpl;
            this.activityCImpl = activityCImpl;
            this.fragmentCI = fragmentCI;
          }

          @Override
          public ViewWithFragmentCBuilder view(View view) {
            Objects.requireNonNull(view);
            this.view = view;
            return this;
          }

          @Override
          public App_HiltComponents.ViewWithFragmentC build() {
            // Throws IllegalStateException when view(...) was never called.
            Preconditions.checkBuilderRequirement(view, View.class);
            return new ViewWithFragmentCI(singletonC, activityRetainedCImpl, activityCImpl, fragmentCI, view);
          }
        }

        /**
         * Per-view component under a fragment, holding references to all four parents and adding
         * no cached objects of its own.
         */
        public static final class ViewWithFragmentCI extends App_HiltComponents.ViewWithFragmentC {
          private final DaggerApp_HiltComponents_SingletonC singletonC;

          private final ActivityRetainedCImpl activityRetainedCImpl;

          private final ActivityCImpl activityCImpl;

          private final FragmentCI fragmentCI;

          private final ViewWithFragmentCI viewWithFragmentCI = this;

          private ViewWithFragmentCI(DaggerApp_HiltComponents_SingletonC singletonC,
              ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
              FragmentCI fragmentCI, View viewParam) {
            this.singletonC = singletonC;
            this.activityRetainedCImpl = activityRetainedCImpl;
            this.activityCImpl = activityCImpl;
            this.fragmentCI = fragmentCI;


          }
        }
      }
    }
  }
}
