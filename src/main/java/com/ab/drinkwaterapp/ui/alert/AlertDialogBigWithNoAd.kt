/*
 * Shows a drink reminder as a non-cancelable dialog pinned to the top of the screen. onCreate
 * inflates the layout and fills a banner slot with an ad view from adManager, then posts the show
 * 500 ms later on the current looper. The banner falls back to a placeholder when the intent marks
 * the user as pro or the ad fails to load. The drink button opens MainActivity to add a drink.
 * Snooze and close either finish the activity or swap the main view for the banner, depending on a
 * remote flag and the ads setting, and snoozing reschedules the alert using the interval from the
 * state collected from dataStore.
 */
package com.ab.drinkwaterapp.ui.alert

import kotlinx.coroutines.Dispatchers
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog

import com.ab.drinkwaterapp.App
import com.ab.drinkwaterapp.R
import com.ab.drinkwaterapp.ad.AdManager
import com.ab.drinkwaterapp.analytics.AnalyticsHandler
import com.ab.drinkwaterapp.analytics.AnalyticsLogSource
import com.ab.drinkwaterapp.data.DataStore
import com.ab.drinkwaterapp.data.RemoteDataStore
import com.ab.drinkwaterapp.model.StateModel
import com.ab.drinkwaterapp.ui.MainActivity
import com.ab.drinkwaterapp.utils.AlertNotificationHandler
import com.ab.drinkwaterapp.utils.gone
import com.ab.drinkwaterapp.utils.visible
import com.ab.drinkwaterapp.utils.logger.Log

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject



@AndroidEntryPoint
class AlertDialogBigWithNoAd : Hilt_AlertDialogBigWithNoAd() {

    @Inject
    lateinit var dataStore: DataStore

    @Inject
    lateinit var notificationHandler: AlertNotificationHandler

    @Inject
    lateinit var adManager: AdManager

    @Inject
    lateinit var remoteDataStore: RemoteDataStore

    @Inject
    lateinit var analytics: AnalyticsHandler

    /**
     * Filled asynchronously by the collector started in onCreate, so it may still be unset when a
     * button is tapped; getAlertInterval checks for that.
     */
    lateinit var state: StateModel
    private lateinit var mAlertDlgBuilder: AlertDialog.Builder
    private lateinit var alertDialog: AlertDialog

    private lateinit var drinkLaterTitle: TextView

    private lateinit var dialogView: View
    private lateinit var mDrinkBtn: Button
    private lateinit var mSnoozeBtn: Button
    private lateinit var mCloseBtn: ImageButton
    private lateinit var fakeBanner: View

    /**
     * Shared by the drink button; handleDrinkClick acts only when the tapped view's id is ok_btn.
     */
    private val mDialogbuttonClickListener = View.OnClickListener { handleDrinkClick(it) }

    /**
     * Converts the minutes setting to milliseconds, for example 30 becomes 30 * 60 * 1000 =
     * 1,800,000 ms; before state arrives it falls back to 900,000 ms.
     */
    private fun getAlertInterval(): Long {
        return if (::state.isInitialized) {
            state.settings.alertTimeIntervalMin * 60 * 1000L
        } else {
            1000L * 60L * 15L // 15 min
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Collects on the IO dispatcher and replaces state on each emission; a null emission makes
        // require throw instead of leaving state unset.
        launch(Dispatchers.IO) {
            dataStore.getStateData().collect {
                require(it != null) { "On this step ${StateModel::class.simpleName} have to created and saved" }
                state = it
            }
        }
        mAlertDlgBuilder = AlertDialog.Builder(this, R.style.DialogTheme)

        dialogView = layoutInflater.inflate(R.layout.dialog_heads_notification_layout, null)

        mDrinkBtn = dialogView.findViewById(R.id.ok_btn)
        mSnoozeBtn = dialogView.findViewById(R.id.later_btn)
        fakeBanner = dialogView.findViewById(R.id.fake_banner)
        mCloseBtn = dialogView.findViewById(R.id.close)
        drinkLaterTitle = dialogView.findViewById(R.id.drink_later_title)
        val bannerContainer = dialogView.findViewById<LinearLayout>(R.id.viewAds)

        if (isFinishing.not()) {
            // The first callback runs on load: pro users see the placeholder, others see the ad
            // container. The second runs on failure, clearing the container and showing the
            // placeholder instead.
            val adView = adManager.getAdView(this, true, {
                val isPro = intent.getBooleanExtra("is_pro", false)
                if (isPro) {
                    fakeBanner.visible()
                } else {
                    fakeBanner.gone()
                    bannerContainer.visible()
                }
            }, {
                // On ad load failure fall back to the placeholder banner on the main thread
                launch(Dispatchers.Main) {
                    bannerContainer.removeAllViews()
                    fakeBanner.visible()
                }
            })
            // The ad view is attached right away, before either callback reports how loading went.
            bannerContainer.addView(adView.adView)
        }

        analytics.log("alert_small_snooze_ads_request", AnalyticsLogSource.Firebase())

        mDrinkBtn.setOnClickListener(mDialogbuttonClickListener)
        // The remote flag chooses the dismiss control: true shows snooze, false hides snooze and
        // shows only the close button.
        if (remoteDataStore.getBoolean("show_snooze_big_alert")) {
            mSnoozeBtn.visible()
        } else {
            mCloseBtn.visible()
            mSnoozeBtn.gone()
        }
        mSnoozeBtn.setOnClickListener { handleSnooze(bannerContainer, drinkLaterTitle) }
        mCloseBtn.setOnClickListener { handleClose(bannerContainer, drinkLaterTitle) }
        // With cancel disabled, back presses and outside touches do not dismiss the dialog, so
        // only the buttons can close it.
        mAlertDlgBuilder.setCancelable(false)
        mAlertDlgBuilder.setView(dialogView)
        alertDialog = mAlertDlgBuilder.create()
        alertDialog.setOnDismissListener(AlertDismissListener(this))
        alertDialog.setOnShowListener(AlertShowListener(this))

        if (isFinishing.not()) {
            // create() has already built the window, so it is expected to be non-null here.
            alertDialog.window!!.setGravity(Gravity.TOP)

            Log.i("Start delay for show ${AlertDialogBigWithNoAd::class.simpleName}")
            // The delayed show may run after the activity starts finishing, which is why showAlert
            // checks isFinishing again.
            Handler(Looper.myLooper()!!).postDelayed(this::showAlert, 500)
        } else {
            Log.e("Failed to show ${AlertDialogBigWithNoAd::class.simpleName}.Alert activity is finishing, skip delayed show")
        }
    }

    private fun handleDrinkClick(v: View?) {
        when (v?.id) {
            R.id.ok_btn -> {
                // Dismisses the dialog and finishes this activity first. It then starts
                // MainActivity with CLEAR_TOP, which removes any activities above an existing
                // instance, and passes add_drink = 1.
                alertDialog.dismiss()
                finish()
                val mIntent = Intent(this, MainActivity::class.java)
                mIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                mIntent.putExtra("add_drink", 1)
                startActivity(mIntent)
            }
        }
    }

    private fun handleSnooze(bannerContainer: LinearLayout, drinkLaterTitle: View) {
        analytics.log(
            "alert_snooze",
            AnalyticsLogSource.GameAnalytics,
            AnalyticsLogSource.Firebase()
        )
        // Every branch reschedules the alert. With no intent or a pro user, the dialog closes.
        // When ads are enabled, it stays open but swaps to the banner, the title and the close
        // button, so handleClose ends it later. Otherwise it closes.
        if (intent == null || intent.getBooleanExtra("is_pro", false)) {
            notificationHandler.runAlert(getAlertInterval())
            alertDialog.dismiss()
            finish()
        } else if (App.showAds(remoteDataStore.remoteConfig)) {
            val view = dialogView.findViewById<View>(R.id.main_view)

            view.gone()
            bannerContainer.visible()
            drinkLaterTitle.visible()
            mCloseBtn.visible()
            notificationHandler.runAlert(getAlertInterval())
        } else {
            notificationHandler.runAlert(getAlertInterval())
            alertDialog.dismiss()
            finish()
        }
    }

    private fun handleShowSuccess(dialog: DialogInterface) {
        Log.i("Success show ${javaClass.kotlin.simpleName}")
    }

    private fun showAlert() {
        // The show event is logged even when the activity is finishing and the dialog is never
        // shown.
        analytics.log(
            "alert_small_snooze_window_show",
            AnalyticsLogSource.Firebase()
        )
        if (isFinishing.not()) {
            alertDialog.show()
        } else {
            Log.e("Failed to show ${AlertDialogBigWithNoAd::class.simpleName}.Alert activity is finishing, skip show")
        }

    }

    private fun handleDismiss(dialog: DialogInterface) {
        Log.i("Dismiss ${javaClass.kotlin.simpleName} alert")
    }

    /**
     * Unlike snooze, close never reschedules the alert. With the remote flag set, one tap closes
     * the dialog. Otherwise, a first tap while the main view is visible swaps to the banner view,
     * and a second tap closes the dialog.
     */
    private fun handleClose(bannerContainer: LinearLayout, drinkLaterTitle: View) {
        if (remoteDataStore.getBoolean("show_snooze_big_alert")) {
            alertDialog.dismiss()
            finish()
        } else if (dialogView.findViewById<View>(R.id.main_view).visibility == View.VISIBLE) {

            dialogView.findViewById<View>(R.id.main_view).gone()
            bannerContainer.visible()
            drinkLaterTitle.visible()
            mCloseBtn.visible()
        } else {
            alertDialog.dismiss()
            finish()
        }
    }

    /**
     * These nested listener classes keep a reference to the activity so they can call its private
     * handlers, which only log.
     */
    private class AlertShowListener(val ad: AlertDialogBigWithNoAd) : DialogInterface.OnShowListener {
        override fun onShow(dialog: DialogInterface) {
            ad.handleShowSuccess(dialog)
        }
    }

    private class AlertDismissListener(val ad: AlertDialogBigWithNoAd) : DialogInterface.OnDismissListener {
        override fun onDismiss(dialog: DialogInterface) {
            ad.handleDismiss(dialog)
        }
    }
}
