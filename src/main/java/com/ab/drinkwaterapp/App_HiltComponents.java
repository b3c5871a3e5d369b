/*
 * Lays out the dependency component tree as abstract classes whose parent interfaces decide what
 * each level offers. Hilt_App and the Hilt_*Fragment bases reach these levels only by casting a
 * generatedComponent() result to one of the listed interfaces, so an interface missing here
 * surfaces as a ClassCastException at that cast. Builders pass down a chain: SingletonC exposes
 * the ActivityRetainedC builder, ActivityRetainedC the ActivityC builder, ActivityC the FragmentC
 * and ViewC builders, and FragmentC the ViewWithFragmentC builder. A level can draw on bindings of
 * its ancestors, never of its children.
 */
package com.ab.drinkwaterapp;

import com.ab.drinkwaterapp.screens.custom_cup.CustomCupFragment_GeneratedInjector;
import com.ab.drinkwaterapp.screens.gender_setup.GenderSetupFragment_GeneratedInjector;
import com.ab.drinkwaterapp.screens.generation_plan.GenerationPlan1_GeneratedInjector;
import com.ab.drinkwaterapp.screens.generation_plan.GenerationPlan2_GeneratedInjector;
import com.ab.drinkwaterapp.screens.home.HomeFragment_GeneratedInjector;
import com.ab.drinkwaterapp.screens.reports.HistoryFragment_GeneratedInjector;
import com.ab.drinkwaterapp.screens.reports.ReportsMonthFragment_GeneratedInjector;
import com.ab.drinkwaterapp.screens.reports.ReportsTodayFragment_GeneratedInjector;
import com.ab.drinkwaterapp.screens.reports.ReportsWeekFragment_GeneratedInjector;
import com.ab.drinkwaterapp.screens.settings.LanguageFragment_GeneratedInjector;
import com.ab.drinkwaterapp.screens.settings.SettingsFragment_GeneratedInjector;
import com.ab.drinkwaterapp.screens.splash.SplashFragment_GeneratedInjector;
import com.ab.drinkwaterapp.screens.subscribe.SubscriptionBonusFragment_GeneratedInjector;
import com.ab.drinkwaterapp.screens.subscribe.SubscriptionFragment_GeneratedInjector;
import com.ab.drinkwaterapp.screens.switch_cup.SwitchCupFragment_GeneratedInjector;
import com.ab.drinkwaterapp.screens.weather_sports.WeatherSportsFragment_GeneratedInjector;
import com.ab.drinkwaterapp.screens.welcome.WelcomeFragment_GeneratedInjector;
import com.ab.drinkwaterapp.ui.MainActivity_GeneratedInjector;
import com.ab.drinkwaterapp.ui.alert.AlertDialogBigWithAd_GeneratedInjector;
import com.ab.drinkwaterapp.ui.alert.AlertDialogBigWithNoAd_GeneratedInjector;
import com.ab.drinkwaterapp.ui.alert.AlertDialogReceiver_GeneratedInjector;
import com.ab.drinkwaterapp.ui.alert.AlertDialogSmall_GeneratedInjector;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The component tree that DaggerApp_HiltComponents_SingletonC implements; each component declares
 * the entry points the Hilt runtime and the Hilt_* bases cast it to.
 */
public final class App_HiltComponents {
  /**
   * Serves only as a namespace for the nested levels, so it cannot be instantiated.
   */
  private App_HiltComponents() {
  }

  /**
   * Root of the tree, built in Hilt_App through DaggerApp_HiltComponents_SingletonC. Because the
   * App and AlertDialogReceiver injectors sit here, both receive only application-level bindings,
   * with no activity or fragment in scope.
   */
  public abstract static class SingletonC implements App_GeneratedInjector,
      AlertDialogReceiver_GeneratedInjector,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent, GeneratedComponent {
  }

  /**
   * Level for services, whose builder SingletonC hands out through
   * ServiceComponentBuilderEntryPoint; it lists no service injector.
   */
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    /**
     * These Builder interfaces only narrow Hilt's builder types;
     * DaggerApp_HiltComponents_SingletonC supplies their implementations.
     */
    interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * Survives configuration changes of an activity: it hands out the ActivityC builder and the
   * retained lifecycle, so an ActivityC rebuilt after a rotation sits under the same
   * ActivityRetainedC.
   */
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * One per activity. MainActivity and the three AlertDialog* classes are injected here, so they
   * may take activity-scoped bindings as well as application ones.
   */
  public abstract static class ActivityC implements MainActivity_GeneratedInjector,
      AlertDialogSmall_GeneratedInjector, AlertDialogBigWithAd_GeneratedInjector,
      AlertDialogBigWithNoAd_GeneratedInjector, DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint, ActivityComponent, GeneratedComponent {
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Backs Hilt view models: the factory looks up providers by key, the class-name strings returned
   * by the *_KeyModule_ProvideFactory classes.
   */
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * For views whose context leads to an activity but not to a fragment; it lists no view injector.
   */
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * One per fragment. Each Hilt_*Fragment base casts generatedComponent() to its injector here;
   * for example, Hilt_HomeFragment.inject uses HomeFragment_GeneratedInjector. A fragment left out
   * of this list fails at that cast on its first attach.
   */
  public abstract static class FragmentC implements SubscriptionBonusFragment_GeneratedInjector,
      SubscriptionFragment_GeneratedInjector, CustomCupFragment_GeneratedInjector,
      GenderSetupFragment_GeneratedInjector, GenerationPlan1_GeneratedInjector,
      GenerationPlan2_GeneratedInjector, HistoryFragment_GeneratedInjector,
      HomeFragment_GeneratedInjector, LanguageFragment_GeneratedInjector,
      ReportsMonthFragment_GeneratedInjector, ReportsTodayFragment_GeneratedInjector,
      ReportsWeekFragment_GeneratedInjector, SettingsFragment_GeneratedInjector,
      SplashFragment_GeneratedInjector, SwitchCupFragment_GeneratedInjector,
      WeatherSportsFragment_GeneratedInjector, WelcomeFragment_GeneratedInjector,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, FragmentComponent,
      GeneratedComponent {
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * For views inflated through the wrapped inflater that the Hilt_*Fragment bases return from
   * onGetLayoutInflater; it lists no injector.
   */
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }
}
