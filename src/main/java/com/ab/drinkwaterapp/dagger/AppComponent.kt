/*
 * Defines the app's Dagger graph from four modules and exposes member-injection methods for
 * activities, fragments, the App class and the alert receiver. Calling inject on an object fills
 * its @Inject fields from this graph, so the component must be built before any of those objects
 * use their dependencies. The @Singleton bindings, the Context and the receiver, are created once
 * per component instance.
 */
package com.ab.drinkwaterapp.dagger

import com.ab.drinkwaterapp.App
import com.ab.drinkwaterapp.MainActivity
import com.ab.drinkwaterapp.ui.activity.LanguageActivity
import com.ab.drinkwaterapp.ui.activity.ScheduleActivity
import com.ab.drinkwaterapp.ui.activity.SetupActivity
import com.ab.drinkwaterapp.ui.activity.SplashActivity
import com.ab.drinkwaterapp.ui.activity.SubscriptionActivity
import com.ab.drinkwaterapp.ui.activity.SubscriptionBonusActivity
import com.ab.drinkwaterapp.ui.activity.SwitchCupActivity
import com.ab.drinkwaterapp.ui.activity.WelcomeActivityNew
import com.ab.drinkwaterapp.ui.alert.AlertDialogReceiver
import com.ab.drinkwaterapp.ui.gidration_plan.GenerationPlan1
import com.ab.drinkwaterapp.ui.gidration_plan.GenerationPlan2
import com.ab.drinkwaterapp.ui.main.CustomizeFragment
import com.ab.drinkwaterapp.ui.main.HistoryFragment
import com.ab.drinkwaterapp.ui.main.HistoryOldFragment
import com.ab.drinkwaterapp.ui.main.HomeFragment
import com.ab.drinkwaterapp.ui.main.SettingsFragment
import com.ab.drinkwaterapp.ui.main.SwitchCupFragment
import com.ab.drinkwaterapp.ui.main.reports.ReportsMonthFragment
import com.ab.drinkwaterapp.ui.main.reports.ReportsTodayFragment
import com.ab.drinkwaterapp.ui.main.reports.ReportsWeekFragment

import dagger.Component

import javax.inject.Singleton

/**
 * AppModule and FragmentModule take constructor arguments, so Dagger cannot create them itself and
 * the builder has to be given instances of them.
 */
@Singleton
@Component(modules = [AppModule::class, ManagersModule::class, FragmentModule::class, BroadcastReceiverModule::class])
interface AppComponent {

    fun inject(activity: MainActivity)

    fun inject(activity: LanguageActivity)

    fun inject(activity: ScheduleActivity)

    fun inject(activity: SetupActivity)

    fun inject(activity: SplashActivity)

    fun inject(activity: SubscriptionActivity)

    fun inject(activity: SubscriptionBonusActivity)

    fun inject(activity: SwitchCupActivity)

    fun inject(activity: WelcomeActivityNew)

    fun inject(fragment: GenerationPlan1)

    fun inject(fragment: GenerationPlan2)

    fun inject(fragment: CustomizeFragment)

    fun inject(fragment: HistoryFragment)

    fun inject(fragment: HistoryOldFragment)

    fun inject(fragment: HomeFragment)

    fun inject(fragment: SettingsFragment)

    fun inject(fragment: SwitchCupFragment)

    fun inject(fragment: ReportsMonthFragment)

    fun inject(fragment: ReportsTodayFragment)

    fun inject(fragment: ReportsWeekFragment)

    fun inject(app: App)

    /**
     * A broadcast receiver is created by the system rather than by Dagger, so its fields get
     * filled only through this method.
     */
    fun inject(receiver: AlertDialogReceiver)
}
