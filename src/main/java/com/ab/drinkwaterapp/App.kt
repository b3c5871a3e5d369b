/*
 * Sets up app-wide services when the process starts, shows an app-open ad each time the app
 * returns to the foreground, counts app opens in the saved statistics, and deletes local logs
 * older than two days. onCreate runs the setup in a fixed order, and the process lifecycle then
 * drives onStart and onStop. ActivityObserver keeps a reference to the started activity so onStart
 * has one to show the ad on. The companion holds a static instance and a Handler, which toast and
 * showAds use.
 */
package com.ab.drinkwaterapp

import android.app.Activity
import android.app.Application
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.ab.drinkwaterapp.ad.AdManager
import com.ab.drinkwaterapp.analytics.AnalyticsHandler
import com.ab.drinkwaterapp.analytics.AnalyticsLogSource
import com.ab.drinkwaterapp.data.RemoteDataStore
import com.ab.drinkwaterapp.data.StateChangeHandler
import com.ab.drinkwaterapp.data.StateHolder
import com.ab.drinkwaterapp.data.db.Database
import com.ab.drinkwaterapp.model.StateModel
import com.ab.drinkwaterapp.model.StatisticsModel
import com.ab.drinkwaterapp.screens.subscribe.SubscriptionPromoHandler
import com.ab.drinkwaterapp.utils.BillingHandler
import com.ab.drinkwaterapp.utils.LocaleManager
import com.ab.drinkwaterapp.utils.NetworkConnection
import com.ab.drinkwaterapp.utils.logger.CrashlyticsLogger
import com.ab.drinkwaterapp.utils.logger.DetailedLogger
import com.ab.drinkwaterapp.utils.logger.Log
import com.ab.drinkwaterapp.utils.logger.local.PersistentLogger
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import dagger.hilt.android.HiltAndroidApp
import io.realm.Realm
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

@HiltAndroidApp
class App : Hilt_App(), DefaultLifecycleObserver {

    @Inject
    lateinit var analytics: AnalyticsHandler

    private val activityObserver = ActivityObserver()

    @Inject
    lateinit var billingHandler: BillingHandler

    @Inject
    lateinit var subscriptionPromoHandler: SubscriptionPromoHandler

    @Inject
    lateinit var remoteDataStore: RemoteDataStore

    @Inject
    lateinit var stateHolder: StateHolder

    @Inject
    lateinit var stateChangeHandler: StateChangeHandler

    @Inject
    lateinit var adManager: AdManager

    private lateinit var database: Realm

    override fun onCreate() {
        // Hilt fills the @Inject fields during this call, so it must run before any of them are
        // read. Reading one earlier throws UninitializedPropertyAccessException.
        super<Hilt_App>.onCreate()
        Log.i("App create. Locale = ${LocaleManager.getCurrentLocale(this)}")
        // Initialisations
        activityObserver.init(this)
        // The process owner reports onStart and onStop for the app as a whole, not for each
        // activity, so the app-open ad runs once per return to the foreground.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        NetworkConnection.getInstance(this)
        adManager.initMediations()
        adManager.preloadAppOpenAd()
        // Each log call goes to three sinks: detailed output, crash reporting, and a persistent
        // local store that clearOldLogs later prunes.
        Log.initialize(
            DetailedLogger(),
            CrashlyticsLogger(),
            PersistentLogger(baseContext)
        )
        // toast and showAds read this static field. While it is null, showAds returns true.
        instance = this
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        analytics.init()
        // Opened once per process creation; onStop closes it.
        database = Database.create(this)
        stateChangeHandler.run()
        // Both jobs are launched on GlobalScope and not awaited, so onCreate returns before the
        // open is counted or the logs are pruned.
        handleAppEnter()
        clearOldLogs()
    }

    override fun onCreate(owner: LifecycleOwner) {
    }

    override fun onResume(owner: LifecycleOwner) {
    }

    override fun onPause(owner: LifecycleOwner) {
    }

    override fun onDestroy(owner: LifecycleOwner) {
    }

    override fun onStart(owner: LifecycleOwner) {
        Log.i("App start")

        // If no activity is currently started, there is nothing to show the ad on, so only an
        // error is logged.
        activityObserver.currentRunningActivity?.also { activity ->
            adManager.runAd(
                type = AdManager.AdTypePreset.AppOpen(
                    activity = activity,
                    place = AdManager.AdTypePreset.AppOpen.CallPlace.APPLICATION
                )
            )
        } ?: run {
            Log.e("Failed to show App open. Can't get current activity")
        }
    }


    override fun onStop(owner: LifecycleOwner) {
        Log.i("App stop")
        database.close()
    }

    private fun handleAppEnter(): Job = GlobalScope.launch {
        // Waits for the first state (loaded, or made by the first-run splash), so every open is counted.
        val currentState = stateHolder.stateFlow.first()

        // For example, a stored count of 9 is logged and saved as 10, and the when below then
        // emits app_open_10.
        Log.i("Record app enter. Current open = ${currentState.statistics.appOpenCount + 1}")
        val newStatistics: StatisticsModel = currentState.statistics.copy(
            appOpenCount = currentState.statistics.appOpenCount + 1
        )
        val newState: StateModel = currentState.changeStatistics(newStatistics)
        stateHolder.saveStateSuspend(newState)
        // Uses the count after the increment, so the event names this open; values below 10 or
        // between the listed steps log no event.
        val appOpenEvent = when (newStatistics.appOpenCount) {
            10L -> "app_open_10"
            20L -> "app_open_20"
            30L -> "app_open_30"
            else -> if (newStatistics.appOpenCount > 30L) "app_open_over_30" else null
        }
        if (appOpenEvent != null) {
            analytics.log(appOpenEvent, AnalyticsLogSource.All())
        }
        // Called only after the incremented state has been saved.
        subscriptionPromoHandler.onStartApp()
    }

    private fun clearOldLogs(): Job = GlobalScope.launch {
        val currentDate: Calendar = Calendar.getInstance()
        // runCatching keeps a database failure from escaping the GlobalScope coroutine and turns
        // it into a warning.
        runCatching {
            // The bound is now minus 172,800,000 ms, so entries older than 48 hours are deleted.
            val expireTimeBound: Long = currentDate.time.time - LOCAL_LOGS_STORE_INTERVAL
            PersistentLogger.getPersistentLogsDataSource(applicationContext = this@App).deleteOutdatedLogs(expireTimeBound)
            Log.i("Success delete old logs")
        }.onFailure {
            Log.w("Failed to delete old logs form local db.", exception = it)
        }
    }

    /**
     * Keeps track of the activity that is currently started.
     */
    class ActivityObserver : Application.ActivityLifecycleCallbacks {

        /**
         * Only the lifecycle callbacks below write this field.
         */
        var currentRunningActivity: Activity? = null
            private set

        fun init(app: Application) {
            app.registerActivityLifecycleCallbacks(this)
        }

        override fun onActivityStarted(activity: Activity) {
            currentRunningActivity = activity
        }

        override fun onActivityStopped(activity: Activity) {
            // Clearing the field on stop means a stopped activity is not kept as the target for
            // the next ad.
            currentRunningActivity = null
        }

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

        override fun onActivityResumed(activity: Activity) {}

        override fun onActivityPaused(activity: Activity) {}

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

        override fun onActivityDestroyed(activity: Activity) {}
    }

    companion object {

        /**
         * Bound to the looper of the thread that first loads the companion. The !! throws if that
         * thread has no looper.
         */
        val HANDLER = android.os.Handler(Looper.myLooper()!!)
        /**
         * 2 × 24 × 60 × 60 × 1000 = 172,800,000 ms, which is two days.
         */
        private const val LOCAL_LOGS_STORE_INTERVAL: Long = 2 * 24 * 60 * 60 * 1000

        private var instance: Application? = null

        var resumedTimeStart: Long = 0

        /**
         * The toast is posted to HANDLER's looper, so this method can be called from any thread.
         */
        fun toast(text: String, isLong: Boolean) {
            HANDLER.post {
                Toast.makeText(instance, text, if (isLong) Toast.LENGTH_LONG else Toast.LENGTH_SHORT).show()
            }
        }

        /**
         * Compares the whole hours since install with the remote delay. For example, 30 hours
         * since install against a delay of 24 gives true, and against 48 gives false. A null
         * instance gives true.
         */
        fun showAds(remoteConfig: FirebaseRemoteConfig): Boolean {
            return instance?.let {
                val installedTime: Date = installTimeFromPackageManager(it.packageManager, it.packageName)
                val timeDelta = TimeUnit.MILLISECONDS.toHours(System.currentTimeMillis() - installedTime.time)
                timeDelta >= remoteConfig.getLong("show_ads_in_alerts_delay")
            } ?: true
        }

        private fun installTimeFromPackageManager(packageManager: PackageManager, packageName: String): Date {
            val packageInfo: PackageInfo = packageManager.getPackageInfo(packageName, 0)

            // firstInstallTime is read through reflection. Exceptions from this read or from
            // getPackageInfo propagate to showAds.
            val firstInstallTime = PackageInfo::class.java.getField("firstInstallTime").getLong(packageInfo)
            return Date(firstInstallTime)
        }
    }
}
