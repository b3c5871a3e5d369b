/*
 * Wires the app's object graph. At construction it builds a chain of providers for Context,
 * SharedPreferences, ProfileManager, Realm and DBManager. Each inject overload then hands an
 * activity, fragment or the alert receiver the ProfileManager, and the home, history and report
 * fragments also get the DBManager. Context, ProfileManager and DBManager are cached per
 * component, so every injected object shares one instance of each. Instances come only from
 * Builder, which requires an AppModule and defaults the ManagersModule.
 */
package com.ab.drinkwaterapp.dagger;

import android.content.Context;
import android.content.SharedPreferences;

import com.ab.drinkwaterapp.App;
import com.ab.drinkwaterapp.MainActivity;
import com.ab.drinkwaterapp.MainActivity_MembersInjector;
import com.ab.drinkwaterapp.data.managers.DBManager;
import com.ab.drinkwaterapp.data.managers.ProfileManager;
import com.ab.drinkwaterapp.ui.activity.LanguageActivity;
import com.ab.drinkwaterapp.ui.activity.ScheduleActivity;
import com.ab.drinkwaterapp.ui.activity.SetupActivity;
import com.ab.drinkwaterapp.ui.activity.SetupActivity_MembersInjector;
import com.ab.drinkwaterapp.ui.activity.SplashActivity;
import com.ab.drinkwaterapp.ui.activity.SplashActivity_MembersInjector;
import com.ab.drinkwaterapp.ui.activity.SubscriptionActivity;
import com.ab.drinkwaterapp.ui.activity.SubscriptionActivity_MembersInjector;
import com.ab.drinkwaterapp.ui.activity.SubscriptionBonusActivity;
import com.ab.drinkwaterapp.ui.activity.SubscriptionBonusActivity_MembersInjector;
import com.ab.drinkwaterapp.ui.activity.SwitchCupActivity;
import com.ab.drinkwaterapp.ui.activity.WelcomeActivityNew;
import com.ab.drinkwaterapp.ui.activity.WelcomeActivityNew_MembersInjector;
import com.ab.drinkwaterapp.ui.alert.AlertDialogReceiver;
import com.ab.drinkwaterapp.ui.alert.AlertDialogReceiver_MembersInjector;
import com.ab.drinkwaterapp.ui.gidration_plan.GenerationPlan1;
import com.ab.drinkwaterapp.ui.gidration_plan.GenerationPlan1_MembersInjector;
import com.ab.drinkwaterapp.ui.gidration_plan.GenerationPlan2;
import com.ab.drinkwaterapp.ui.gidration_plan.GenerationPlan2_MembersInjector;
import com.ab.drinkwaterapp.ui.main.CustomizeFragment;
import com.ab.drinkwaterapp.ui.main.CustomizeFragment_MembersInjector;
import com.ab.drinkwaterapp.ui.main.HistoryFragment;
import com.ab.drinkwaterapp.ui.main.HistoryFragment_MembersInjector;
import com.ab.drinkwaterapp.ui.main.HistoryOldFragment;
import com.ab.drinkwaterapp.ui.main.HistoryOldFragment_MembersInjector;
import com.ab.drinkwaterapp.ui.main.HomeFragment;
import com.ab.drinkwaterapp.ui.main.HomeFragment_MembersInjector;
import com.ab.drinkwaterapp.ui.main.SettingsFragment;
import com.ab.drinkwaterapp.ui.main.SettingsFragment_MembersInjector;
import com.ab.drinkwaterapp.ui.main.SwitchCupFragment;
import com.ab.drinkwaterapp.ui.main.SwitchCupFragment_MembersInjector;
import com.ab.drinkwaterapp.ui.main.reports.ReportsMonthFragment;
import com.ab.drinkwaterapp.ui.main.reports.ReportsMonthFragment_MembersInjector;
import com.ab.drinkwaterapp.ui.main.reports.ReportsTodayFragment;
import com.ab.drinkwaterapp.ui.main.reports.ReportsTodayFragment_MembersInjector;
import com.ab.drinkwaterapp.ui.main.reports.ReportsWeekFragment;
import com.ab.drinkwaterapp.ui.main.reports.ReportsWeekFragment_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.realm.Realm;

import javax.inject.Provider;

public final class DaggerAppComponent implements AppComponent {
  /**
   * Wrapped in DoubleCheck, so the module is asked for the Context once and later calls get the
   * same object.
   */
  private Provider<Context> provideContextProvider;

  /**
   * Not cached, so each get calls the module again. Its only reader is the ProfileManager factory,
   * though, and that runs once.
   */
  private Provider<SharedPreferences> provideSharedPreferencesProvider;

  /**
   * Cached per component; this single ProfileManager goes to every screen and to the receiver.
   */
  private Provider<ProfileManager> provideProfileManagerProvider;

  /**
   * Not cached. Its only reader is the DBManager factory, so one Realm is taken when the DBManager
   * is first built.
   */
  private Provider<Realm> provideRealmProvider;

  /**
   * Cached per component and shared by HomeFragment, HistoryFragment, HistoryOldFragment and the
   * three report fragments.
   */
  private Provider<DBManager> provideDbManagerProvider;

  /**
   * Private, so only Builder.build creates a component, after it has checked or defaulted both
   * modules.
   */
  private DaggerAppComponent(AppModule appModuleParam, ManagersModule managersModuleParam) {

    initialize(appModuleParam, managersModuleParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The providers must be assigned in this order, because each create call captures the current
   * value of the provider fields it depends on. Moving a line above its dependency would pass a
   * null provider to create, and the first get through it would fail.
   */
  private void initialize(final AppModule appModuleParam,
      final ManagersModule managersModuleParam) {
    this.provideContextProvider = DoubleCheck.provider(AppModule_ProvideContextFactory.create(appModuleParam));
    this.provideSharedPreferencesProvider = AppModule_ProvideSharedPreferencesFactory.create(appModuleParam, provideContextProvider);
    // DoubleCheck makes the first get build the ProfileManager from one Context and one
    // SharedPreferences. Every later get returns that same object.
    this.provideProfileManagerProvider = DoubleCheck.provider(ManagersModule_ProvideProfileManagerFactory.create(managersModuleParam, provideContextProvider, provideSharedPreferencesProvider));
    this.provideRealmProvider = AppModule_ProvideRealmFactory.create(appModuleParam, provideContextProvider);
    // For example, whichever of HomeFragment or ReportsWeekFragment is injected first triggers one
    // provideRealm call and one new DBManager; the second reuses both.
    this.provideDbManagerProvider = DoubleCheck.provider(ManagersModule_ProvideDbManagerFactory.create(managersModuleParam, provideRealmProvider));
  }

  /**
   * App takes nothing from this component, so injecting it does nothing.
   */
  @Override
  public void inject(App app) {
  }

  @Override
  public void inject(MainActivity mainActivity) {
    injectMainActivity(mainActivity);
  }

  @Override
  public void inject(SplashActivity splashActivity) {
    injectSplashActivity(splashActivity);
  }

  /**
   * A no-op: LanguageActivity receives no fields from this graph.
   */
  @Override
  public void inject(LanguageActivity languageActivity) {
  }

  @Override
  public void inject(WelcomeActivityNew wan) {
    injectWelcomeActivityNew(wan);
  }

  @Override
  public void inject(SetupActivity setupActivity) {
    injectSetupActivity(setupActivity);
  }

  @Override
  public void inject(SubscriptionActivity subscriptionActivity) {
    injectSubscriptionActivity(subscriptionActivity);
  }

  @Override
  public void inject(SubscriptionBonusActivity subscriptionBonusActivity) {
    injectSubscriptionBonusActivity(subscriptionBonusActivity);
  }

  /**
   * A no-op: ScheduleActivity receives no fields from this graph.
   */
  @Override
  public void inject(ScheduleActivity scheduleActivity) {
  }

  /**
   * A no-op: SwitchCupActivity receives no fields from this graph.
   */
  @Override
  public void inject(SwitchCupActivity switchCupActivity) {
  }

  @Override
  public void inject(HomeFragment homeFragment) {
    injectHomeFragment(homeFragment);
  }

  @Override
  public void inject(HistoryOldFragment historyOldFragment) {
    injectHistoryOldFragment(historyOldFragment);
  }

  @Override
  public void inject(HistoryFragment historyFragment) {
    injectHistoryFragment(historyFragment);
  }

  @Override
  public void inject(SettingsFragment settingsFragment) {
    injectSettingsFragment(settingsFragment);
  }

  @Override
  public void inject(GenerationPlan1 generationPlan1) {
    injectGenerationPlan1(generationPlan1);
  }

  @Override
  public void inject(GenerationPlan2 generationPlan2) {
    injectGenerationPlan2(generationPlan2);
  }

  @Override
  public void inject(SwitchCupFragment switchCupFragment) {
    injectSwitchCupFragment(switchCupFragment);
  }

  @Override
  public void inject(CustomizeFragment customizeFragment) {
    injectCustomizeFragment(customizeFragment);
  }

  @Override
  public void inject(ReportsWeekFragment reportsWeekFragment) {
    injectReportsWeekFragment(reportsWeekFragment);
  }

  @Override
  public void inject(ReportsTodayFragment reportsTodayFragment) {
    injectReportsTodayFragment(reportsTodayFragment);
  }

  @Override
  public void inject(ReportsMonthFragment reportsMonthFragment) {
    injectReportsMonthFragment(reportsMonthFragment);
  }

  @Override
  public void inject(AlertDialogReceiver alarmReceiver) {
    injectAlertDialogReceiver(alarmReceiver);
  }

  /**
   * Each injectX helper calls the static setter of that type's members injector once per field,
   * drawing from the cached providers. It returns the same instance it was given.
   */
  private MainActivity injectMainActivity(MainActivity instance) {
    MainActivity_MembersInjector.injectMProfileManager(instance, provideProfileManagerProvider.get());
    return instance;
  }

  private SplashActivity injectSplashActivity(SplashActivity instance) {
    SplashActivity_MembersInjector.injectMProfileManager(instance, provideProfileManagerProvider.get());
    return instance;
  }

  private WelcomeActivityNew injectWelcomeActivityNew(WelcomeActivityNew instance) {
    WelcomeActivityNew_MembersInjector.injectMProfileManager(instance, provideProfileManagerProvider.get());
    return instance;
  }

  private SetupActivity injectSetupActivity(SetupActivity instance) {
    SetupActivity_MembersInjector.injectMProfileManager(instance, provideProfileManagerProvider.get());
    return instance;
  }

  private SubscriptionActivity injectSubscriptionActivity(SubscriptionActivity instance) {
    SubscriptionActivity_MembersInjector.injectMProfileManager(instance, provideProfileManagerProvider.get());
    return instance;
  }

  private SubscriptionBonusActivity injectSubscriptionBonusActivity(
      SubscriptionBonusActivity instance) {
    SubscriptionBonusActivity_MembersInjector.injectMProfileManager(instance, provideProfileManagerProvider.get());
    return instance;
  }

  /**
   * The two fields come from separate cached providers, so swapping these lines would not change
   * which instances are set.
   */
  private HomeFragment injectHomeFragment(HomeFragment instance) {
    HomeFragment_MembersInjector.injectMDBManager(instance, provideDbManagerProvider.get());
    HomeFragment_MembersInjector.injectMProfileManager(instance, provideProfileManagerProvider.get());
    return instance;
  }

  private HistoryOldFragment injectHistoryOldFragment(HistoryOldFragment instance) {
    HistoryOldFragment_MembersInjector.injectMProfileManager(instance, provideProfileManagerProvider.get());
    HistoryOldFragment_MembersInjector.injectMDBManager(instance, provideDbManagerProvider.get());
    return instance;
  }

  private HistoryFragment injectHistoryFragment(HistoryFragment instance) {
    HistoryFragment_MembersInjector.injectMProfileManager(instance, provideProfileManagerProvider.get());
    HistoryFragment_MembersInjector.injectMDBManager(instance, provideDbManagerProvider.get());
    return instance;
  }

  private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
    SettingsFragment_MembersInjector.injectMProfileManager(instance, provideProfileManagerProvider.get());
    return instance;
  }

  private GenerationPlan1 injectGenerationPlan1(GenerationPlan1 instance) {
    GenerationPlan1_MembersInjector.injectMProfileManager(instance, provideProfileManagerProvider.get());
    return instance;
  }

  private GenerationPlan2 injectGenerationPlan2(GenerationPlan2 instance) {
    GenerationPlan2_MembersInjector.injectMProfileManager(instance, provideProfileManagerProvider.get());
    return instance;
  }

  private SwitchCupFragment injectSwitchCupFragment(SwitchCupFragment instance) {
    SwitchCupFragment_MembersInjector.injectMProfileManager(instance, provideProfileManagerProvider.get());
    return instance;
  }

  private CustomizeFragment injectCustomizeFragment(CustomizeFragment instance) {
    CustomizeFragment_MembersInjector.injectMProfileManager(instance, provideProfileManagerProvider.get());
    return instance;
  }

  private ReportsWeekFragment injectReportsWeekFragment(ReportsWeekFragment instance) {
    ReportsWeekFragment_MembersInjector.injectMProfileManager(instance, provideProfileManagerProvider.get());
    ReportsWeekFragment_MembersInjector.injectMDBManager(instance, provideDbManagerProvider.get());
    return instance;
  }

  private ReportsTodayFragment injectReportsTodayFragment(ReportsTodayFragment instance) {
    ReportsTodayFragment_MembersInjector.injectMProfileManager(instance, provideProfileManagerProvider.get());
    ReportsTodayFragment_MembersInjector.injectMDBManager(instance, provideDbManagerProvider.get());
    return instance;
  }

  private ReportsMonthFragment injectReportsMonthFragment(ReportsMonthFragment instance) {
    ReportsMonthFragment_MembersInjector.injectMProfileManager(instance, provideProfileManagerProvider.get());
    ReportsMonthFragment_MembersInjector.injectMDBManager(instance, provideDbManagerProvider.get());
    return instance;
  }

  /**
   * The receiver draws from the same cached provider as the screens, so it gets the same
   * ProfileManager.
   */
  private AlertDialogReceiver injectAlertDialogReceiver(AlertDialogReceiver instance) {
    AlertDialogReceiver_MembersInjector.injectMProfileManager(instance, provideProfileManagerProvider.get());
    return instance;
  }

  /**
   * Collects the modules before build. Each setter returns this so calls can chain, and each
   * rejects a null argument at once with a NullPointerException.
   */
  public static final class Builder {
    private AppModule appModule;

    private ManagersModule managersModule;

    private Builder() {
    }

    /**
     * Accepted for chaining but only null-checked: the argument is not stored, and the built
     * component takes nothing from this module.
     */
    @Deprecated
    public Builder broadcastReceiverModule(BroadcastReceiverModule broadcastReceiverModule) {
      Preconditions.checkNotNull(broadcastReceiverModule);
      return this;
    }

    /**
     * Like broadcastReceiverModule, this only null-checks its argument and keeps nothing.
     */
    @Deprecated
    public Builder fragmentModule(FragmentModule fragmentModule) {
      Preconditions.checkNotNull(fragmentModule);
      return this;
    }

    public Builder managersModule(ManagersModule managersModule) {
      this.managersModule = Preconditions.checkNotNull(managersModule);
      return this;
    }

    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * Throws IllegalStateException when appModule was never set, since the Context,
     * SharedPreferences and Realm come from it. A missing ManagersModule is replaced by a new
     * default one, because that module takes no constructor arguments.
     */
    public AppComponent build() {
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      if (managersModule == null) {
        this.managersModule = new ManagersModule();
      }
      return new DaggerAppComponent(appModule, managersModule);
    }
  }
}
