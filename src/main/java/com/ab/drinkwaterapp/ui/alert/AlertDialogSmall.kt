/*
 * Shows a drink reminder as a dialog on top of this activity, using the dialog_alert layout.
 * onCreate starts collecting the stored state on the IO dispatcher, inflates the views, sets up
 * the snooze button and banner ad from remote flags, and wires the buttons. It then builds the
 * dialog and schedules a delayed show, while onResume shows it whenever it is hidden. Snooze paths
 * reschedule the alert through notificationHandler with getAlertInterval, which reads the state
 * written by the collector. Every button finishes the activity.
 */
package com.ab.drinkwaterapp.ui.alert

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import com.ab.drinkwaterapp.App
import com.ab.drinkwaterapp.R
import com.ab.drinkwaterapp.ad.AdManager
import com.ab.drinkwaterapp.analytics.AnalyticsHandler
import com.ab.drinkwaterapp.analytics.AnalyticsLogSource
import com.ab.drinkwaterapp.core.BaseActivity
import com.ab.drinkwaterapp.data.DataStore
import com.ab.drinkwaterapp.data.RemoteDataStore
import com.ab.drinkwaterapp.model.StateModel
import com.ab.drinkwaterapp.ui.MainActivity
import com.ab.drinkwaterapp.utils.AlertHardwareHandler
import com.ab.drinkwaterapp.utils.AlertNotificationHandler
import com.ab.drinkwaterapp.utils.gone
import com.ab.drinkwaterapp.utils.logger.Log
import com.ab.drinkwaterapp.utils.visible
import com.ab.drinkwaterapp.utils.visibleOrGone
import dagger.hilt.android.AndroidEntryPoint
import java.util.Objects
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect

@AndroidEntryPoint
class AlertDialogSmall : Hilt_AlertDialogSmall() {

    @Inject
    lateinit var notificationHandler: AlertNotificationHandler

    @Inject
    lateinit var analytics: AnalyticsHandler

    @Inject
    lateinit var adManager: AdManager

    @Inject
    lateinit var remoteDataStore: RemoteDataStore

    @Inject
    lateinit var alertHardwareHandler: AlertHardwareHandler

    @Inject
    lateinit var dataStore: DataStore


    /**
     * Written from the IO collector in onCreate and read on button clicks, so it may still be
     * unset when a button is pressed.
     */
    private lateinit var state: StateModel

    internal lateinit var fakeBanner: View
    private lateinit var mCloseBtn: ImageButton
    private lateinit var mAlertDlgBuilder: AlertDialog.Builder
    private var mDialogView: View? = null
    private lateinit var mOKBtn: Button
    private lateinit var mSettingsBtn: ImageButton
    private lateinit var mLaterBtn: Button
    internal lateinit var bannerContainer: LinearLayout

    private var alertDialog: AlertDialog? = null


    // Falls back to 15 minutes while the state has not been loaded yet
    private fun getAlertInterval(): Long {
        return if (::state.isInitialized) {
            // Converts minutes to milliseconds, for example 30 becomes 30 * 1000 * 60 = 1,800,000.
            // The 1000L literal makes the product a Long.
            state.settings.alertTimeIntervalMin * 1000L * 60L
        } else {
            15 * 1000L * 60L
        }
    }

    /**
     * Creates the dialog from the builder, so it must run after setView and setCancelable or the
     * dialog misses that setup. The listeners only log.
     */
    private fun initDialog() {
        val b = mAlertDlgBuilder.create()
        Log.i("Init dialog")
        alertDialog = b
        b.setOnDismissListener {
            Log.i("Dismiss ${this@AlertDialogSmall::class.simpleName} alert")
        }
        b.setOnShowListener {
            Log.i("Success show ${this@AlertDialogSmall::class.simpleName}")
        }
        alertDialog = b
    }


    /**
     * Waits 5000 ms, then switches to Main because the dialog must be shown on the UI thread. It
     * skips the show when the activity is finishing, since it would no longer have a live window
     * to attach to.
     */
    private fun startDelayShow() {
        Log.i("Start delay for show ${AlertDialogSmall::class.simpleName}")
        launch {
            delay(5000L)
            launch(Dispatchers.Main) {
                if (!isFinishing) {
                    Log.i("Try to show dialog after delay")
                    alertDialog?.show()
                } else {
                    Log.e("Failed to show ${this@AlertDialogSmall::class.simpleName}.Alert activity is finishing, skip show")
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        // Each emitted state replaces the field. A null emission throws, so a saved state must
        // exist before this screen opens.
        launch(Dispatchers.IO) {
            dataStore.getStateData().collect { stateModel ->
                state = stateModel
                   ?: throw IllegalArgumentException(
                       "On this step ${StateModel::class.simpleName} have to created and saved"
                   )
            }
        }

        mAlertDlgBuilder =
            AlertDialog.Builder(this, R.style.DialogTheme2)
        mDialogView =
            this@AlertDialogSmall.layoutInflater.inflate(R.layout.dialog_alert, null)
        mOKBtn = mDialogView!!.findViewById<View>(R.id.ok_btn) as Button
        mSettingsBtn = mDialogView!!.findViewById<View>(R.id.btn_settings) as ImageButton
        mCloseBtn = mDialogView!!.findViewById<View>(R.id.close_btn) as ImageButton
        mLaterBtn = mDialogView!!.findViewById<View>(R.id.later_btn) as Button
        fakeBanner = mDialogView!!.findViewById<View>(R.id.fake_banner)

        bannerContainer = mDialogView!!.findViewById<View>(R.id.viewAds) as LinearLayout

        // Banner and snooze views are set up only while the activity is not finishing; otherwise
        // they keep their layout defaults.
        if (!isFinishing) {
            // The later button is shown only when the show_snooze_big_alert remote flag is true.
            mLaterBtn.visibleOrGone(
                remoteDataStore.getBoolean("show_snooze_big_alert")
            )
            // A real banner needs all three checks to pass; otherwise the fake banner takes its
            // place.
            if (adManager.isNeedShowAd &&
                remoteDataStore.getBoolean("show_banner_ads_alert_dialog") &&
                App.showAds(remoteDataStore.remoteConfig)
            ) {
                val bannerAdManager =
                    adManager.getAdView(
                        this,
                        true,
                        {
                            bannerContainer.visible()
                            fakeBanner.gone()
                        },
                        {
                            // Unlike the first callback, this one switches to Main before touching
                            // views. It then removes the ad view and brings back the placeholder.
                            launch(Dispatchers.Main) {
                                bannerContainer.removeAllViews()
                                fakeBanner.visible()
                            }
                        }
                    )
                // The ad view is attached and made visible at once, before either callback fires.
                bannerContainer.addView(bannerAdManager.adView)
                bannerContainer.visible()

            } else {
                bannerContainer.gone()
                fakeBanner.visible()
            }
        }



        // Opens MainActivity with add_drink = 1. CLEAR_TOP removes activities above an existing
        // MainActivity in the task.
        mOKBtn.setOnClickListener {
            analytics.log("alert_drink_button_yes", AnalyticsLogSource.Firebase())

            alertDialog?.dismiss()
            finish()
            val intent = Intent(this, MainActivity::class.java)
            intent.putExtra("add_drink", 1)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

            startActivity(intent)
        }

        // Reschedules the alert after the configured interval, or 15 minutes if no state has
        // arrived yet, then closes.
        mCloseBtn.setOnClickListener {
            analytics.log(
                "alert_snooze",
                AnalyticsLogSource.GameAnalytics,
                AnalyticsLogSource.Firebase()
            )
            notificationHandler.runAlert(getAlertInterval())

            finish()
        }

        mSettingsBtn.setOnClickListener {
            alertDialog?.dismiss()

            finish()

            val intent = Intent(this, MainActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.putExtra("settings_tab", true)
            startActivity(intent)
        }

        // Reschedules the alert only when big_alert_close_smooze is true; otherwise it just closes
        // without a new alert.
        mLaterBtn.setOnClickListener {
            analytics.log("alert_drink_button_later", AnalyticsLogSource.Firebase())
            if (remoteDataStore.getBoolean("big_alert_close_smooze")) {
                analytics.log(
                    "alert_snooze",
                    AnalyticsLogSource.GameAnalytics,
                    AnalyticsLogSource.Firebase()
                )
                notificationHandler.runAlert(getAlertInterval())
            }
            alertDialog?.dismiss()
            finish()
        }

        // Back presses and outside taps cannot dismiss the dialog, so one of the buttons has to
        // close it.
        mAlertDlgBuilder.setCancelable(false)
        Objects.requireNonNull(mAlertDlgBuilder)
        mAlertDlgBuilder.setView(mDialogView)


        // initDialog must come after setView, and startDelayShow after initDialog, or alertDialog
        // is still null when the delayed show runs.
        initDialog()
        startDelayShow()
        analytics.log("alert_big_window_show", AnalyticsLogSource.Firebase())
    }

    /**
     * The dialog created in onCreate is shown here whenever it is not showing, including on the
     * first resume after creation.
     */
    override fun onResume() {
        super.onResume()
        alertDialog?.let {
            if (it.isShowing) {
                Log.i("Dialog is showing")
            } else {
                Log.i("Try to show dialog on resume")
                it.show()
            }
        }
    }
}
