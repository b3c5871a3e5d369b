/*
 * Handles alarm and boot broadcasts for the drink reminder. It reads the saved state, checks
 * whether an alert is allowed right now, and if so wakes the screen, plays a sound or vibrates,
 * and opens one of the alert activities. It then raises the ad counter in the saved state and
 * schedules the next alarm. Each skip is logged to analytics. The whole handler runs inside
 * runBlocking, so the data store reads and the save finish before onReceive returns.
 */
package com.ab.drinkwaterapp.ui.alert

import android.content.Context
import android.content.Intent
import android.os.PowerManager
import com.ab.drinkwaterapp.ad.AdManager
import com.ab.drinkwaterapp.analytics.AnalyticsHandler
import com.ab.drinkwaterapp.analytics.AnalyticsLogSource
import com.ab.drinkwaterapp.data.DataStore
import com.ab.drinkwaterapp.data.RemoteDataStore
import com.ab.drinkwaterapp.utils.AlertHardwareHandler
import com.ab.drinkwaterapp.utils.AlertNotificationHandler
import com.ab.drinkwaterapp.utils.HardwareUtils
import com.ab.drinkwaterapp.utils.ToolbarNotificationHandler
import com.ab.drinkwaterapp.utils.logger.Log
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import java.util.Date
import javax.inject.Inject

@AndroidEntryPoint
class AlertDialogReceiver : Hilt_AlertDialogReceiver() {
    /**
     * These lateinit fields are filled by injection and throw if they are read before that has
     * happened.
     */
    @Inject
    lateinit var alertHardwareHandler: AlertHardwareHandler
    @Inject
    lateinit var notificationHandler: AlertNotificationHandler
    @Inject
    lateinit var toolbarNotificationHandler: ToolbarNotificationHandler
    @Inject
    lateinit var hardwareUtils: HardwareUtils
    @Inject
    lateinit var dataStore: DataStore
    @Inject
    lateinit var remoteDataStore: RemoteDataStore
    @Inject
    lateinit var analytics: AnalyticsHandler
    @Inject
    lateinit var adManager: AdManager

    private fun isPlaySoundAllowed(): Boolean {
        return hardwareUtils.isAllowedPlayAlertSound
    }

    private fun runAlertAfterSleepTime() {
        // Schedules with a zero interval instead of the configured one; this is the path taken
        // when isAllowAlert refuses the current time.
        notificationHandler.runAlert(0)
    }

    private fun showBigDialogAlert(context: Context) {
        val i = Intent(Intent.ACTION_MAIN)
        // A remote flag picks the ad-carrying or ad-free variant of the big dialog.
        if (remoteDataStore.getBoolean("show_opened_alert")) {
            Log.i("Try to show ${AlertDialogBigWithAd::class.simpleName}")
            i.setClass(context, AlertDialogBigWithAd::class.java)
        } else {
            Log.i("Try to show ${AlertDialogBigWithNoAd::class.simpleName}")
            i.setClass(context, AlertDialogBigWithNoAd::class.java)
        }
        // NEW_TASK is needed because the activity is started from a receiver context, not from an
        // activity.
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // is_pro is the inverse of isNeedShowAd, so the dialog treats users who see no ads as pro.
        i.putExtra("is_pro", !adManager.isNeedShowAd)
        context.startActivity(i)
    }

    private fun showSmallDialogAlert(context: Context) {
        Log.i("Try to show ${AlertDialogSmall::class.simpleName}")
        val i = Intent(Intent.ACTION_MAIN)
        i.setClass(context, AlertDialogSmall::class.java)
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        i.putExtra("is_pro", !adManager.isNeedShowAd)
        context.startActivity(i)
    }

    private fun turnScreenOn(context: Context) {
        Log.i("Turn screen On")
        // The safe cast yields null instead of throwing, and the elvis branch below then only logs
        // a warning.
        val powerManager = context.getSystemService(Context.POWER_SERVICE) as? PowerManager

        powerManager?.run {
            if (!isInteractive) {
                Log.i("Try to ON screen")
                // ACQUIRE_CAUSES_WAKEUP turns the screen on when the lock is taken, and
                // ON_AFTER_RELEASE keeps it lit after the lock is released. That is why an
                // immediate acquire and release is enough to wake the device.
                val wakeLock = powerManager.newWakeLock(
                    PowerManager.FULL_WAKE_LOCK or
                            PowerManager.ACQUIRE_CAUSES_WAKEUP or
                            PowerManager.ON_AFTER_RELEASE,
                    context.packageName,
                )
                wakeLock.acquire()
                wakeLock.release()
            } else
                Log.i("Screen is already ON")
        }
            ?: Log.w("Failed to process screen on. Can't get PowerManager")


    }

    override fun onReceive(context: Context, intent: Intent) {
        // The super call performs the injection, so it must come before any injected field is
        // used.
        super.onReceive(context, intent)
        runBlocking {
            Log.i("ALARM onReceive")
            val state = dataStore.getStateData().first()
            // With no saved state the method returns without scheduling another alarm.
            if (state == null) {
                analytics.log(
                    "alert_receive_skip",
                    AnalyticsLogSource.GameAnalytics,
                    AnalyticsLogSource.Firebase(),
                )
                Log.i("No state init. Skip alarm.")
                return@runBlocking
            }

            // The interval in minutes is converted to milliseconds; for example, 30 minutes gives
            // 30 * 60000 = 1,800,000 ms.
            val mSecInterval = state.settings.alertTimeIntervalMin * 60000L
            // After a reboot the alarm is scheduled again and the toolbar notification is rebuilt.
            // Execution then falls through to the normal checks, so a boot broadcast can also show
            // an alert and schedule once more at the end.
            if (intent.action == Intent.ACTION_BOOT_COMPLETED) {
                notificationHandler.runAlert(mSecInterval)
                toolbarNotificationHandler.buildNotification(state)
            }


            // When notifications are disabled, nothing is rescheduled here; only the boot branch
            // above will have scheduled anything.
            if (!state.settings.isNotificationEnable) {
                Log.i("Notification disabled")
                analytics.log(
                    "alert_receive_skip",
                    AnalyticsLogSource.GameAnalytics,
                    AnalyticsLogSource.Firebase(),
                )
                return@runBlocking
            }

            val allowAlert =
                notificationHandler.isAllowAlert(Date())
            Log.i("Allow to show alert = $allowAlert")

            if (!allowAlert) {
                analytics.log(
                    "alert_receive_skip",
                    AnalyticsLogSource.GameAnalytics,
                    AnalyticsLogSource.Firebase(),
                )
                runAlertAfterSleepTime()
            } else {
                Log.i("ALARM startActivity")
                //статистика пошла
                analytics.log("popup_alert_show", AnalyticsLogSource.Firebase())
                analytics.log(
                    "alert_receive_show",
                    AnalyticsLogSource.GameAnalytics,
                    AnalyticsLogSource.Firebase(),
                )

                // Screen state is read before turnScreenOn runs, so the dialog choice reflects
                // whether the screen was on when the alarm fired.
                val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager
                val isScreenInteractive = powerManager.isInteractive

                //включаем экран
                turnScreenOn(context)

                //тренькаем и вибрируем
                if (isPlaySoundAllowed())
                    alertHardwareHandler.playSoundAndVibrate()
                else
                    alertHardwareHandler.vibrate()

                //показываем алерт
                if (isScreenInteractive && !remoteDataStore.getBoolean("small_alert_like_a_big")) {
                    analytics.log("popup_alert_show_top", AnalyticsLogSource.Firebase())
                    showBigDialogAlert(context)
                } else {
                    analytics.log("popup_alert_show_big", AnalyticsLogSource.Firebase())
                    showSmallDialogAlert(context)
                }

                //увеличиваем счетчик показа реклам
                state.changeStatistics(
                    state.statistics.copy(adCount = state.statistics.adCount + 1),
                ).also {
                    dataStore.saveState(it)
                }

                // The next alarm at the configured interval is scheduled only on this shown path.
                notificationHandler.runAlert(mSecInterval)
            }
        }
    }

}
