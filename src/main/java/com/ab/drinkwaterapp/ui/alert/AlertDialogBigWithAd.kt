/*
 * An activity that shows a drink reminder as a dialog pinned to the top of the screen, with a
 * banner ad when one can be loaded. onCreate inflates the dialog layout, wires the drink and
 * snooze buttons, and asks AdManager for an ad view only when ads are needed and the network is
 * up; otherwise a placeholder banner is shown. The dialog is shown either by the ad-loaded
 * callback or by the delayed show that startDelayShow starts, and each path first checks the
 * dialog or the activity state. A background collector keeps state in step with the data store for
 * the activity's lifetime.
 */
package com.ab.drinkwaterapp.ui.alert

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.LinearLayout

import androidx.appcompat.app.AlertDialog

import com.ab.drinkwaterapp.R
import com.ab.drinkwaterapp.ad.AdManager
import com.ab.drinkwaterapp.analytics.AnalyticsHandler
import com.ab.drinkwaterapp.analytics.AnalyticsLogSource
import com.ab.drinkwaterapp.data.DataStore
import com.ab.drinkwaterapp.data.RemoteDataStore
import com.ab.drinkwaterapp.model.StateModel
import com.ab.drinkwaterapp.ui.MainActivity
import com.ab.drinkwaterapp.utils.AlertHardwareHandler
import com.ab.drinkwaterapp.utils.AlertNotificationHandler
import com.ab.drinkwaterapp.utils.NetworkConnection
import com.ab.drinkwaterapp.utils.gone
import com.ab.drinkwaterapp.utils.visible
import com.ab.drinkwaterapp.utils.visibleOrGone
import com.ab.drinkwaterapp.utils.logger.Log
import com.google.firebase.analytics.FirebaseAnalytics

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class AlertDialogBigWithAd : Hilt_AlertDialogBigWithAd() {
    companion object {
        /**
         * Delay in milliseconds, applied only when a network connection exists, so online the
         * dialog appears after 5 s and offline it appears at once.
         */
        const val SHOW_DELAY = 5000L
    }

    internal lateinit var fakeBanner: View
    @Inject
    lateinit var adManager: AdManager

    @Inject
    lateinit var dataStore: DataStore

    @Inject
    lateinit var alertHardwareHandler: AlertHardwareHandler

    @Inject
    lateinit var analytics: AnalyticsHandler

    @Inject
    lateinit var notificationHandler: AlertNotificationHandler

    @Inject
    lateinit var remoteDataStore: RemoteDataStore

    lateinit var alertDialog: AlertDialog

    private lateinit var alertDlgBuilder: AlertDialog.Builder
    private var dialogView: View? = null
    private lateinit var mDrinkBtn: Button
    private lateinit var mSnoozeBtn: Button

    /**
     * Only the drink button is handled here. It closes the dialog and this activity, then opens
     * MainActivity with add_drink set to 1; FLAG_ACTIVITY_CLEAR_TOP brings back an existing
     * MainActivity in the task instead of stacking a new one.
     */
    private var mDialogbuttonClickListener = View.OnClickListener { v ->
        if (v.id == R.id.ok_btn) {
            alertDialog.dismiss()
            finish()

            val intent = Intent(this, MainActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.putExtra("add_drink", 1)
            startActivity(intent)
        }

    }

    lateinit var firebaseAnalytics: FirebaseAnalytics
    lateinit var state: StateModel
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fragment_splash)

        // Each emission replaces state. A null emission throws IllegalArgumentException inside
        // this coroutine, so a saved StateModel is required before this screen opens.
        launch(Dispatchers.IO) {
            dataStore.getStateData().collectLatest {
                state = it ?: throw IllegalArgumentException("On this step ${StateModel::class.simpleName} have to created and saved")
            }
        }
        alertDlgBuilder = AlertDialog.Builder(
            this,
            R.style.DialogTheme
        )
        dialogView = layoutInflater.inflate(R.layout.dialog_heads_big_notification_layout, null)
        mDrinkBtn = dialogView!!.findViewById<View>(R.id.ok_btn) as Button
        mSnoozeBtn = dialogView!!.findViewById<View>(R.id.later_btn) as Button
        fakeBanner = dialogView!!.findViewById<View>(R.id.fake_banner)
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        val adLayout = dialogView!!.findViewById<View>(R.id.viewAds) as LinearLayout
        // The ad view is added only when all three checks pass; any failing check falls through to
        // the placeholder branch.
        if (!isFinishing && adManager.isNeedShowAd && NetworkConnection.getInstance(this)
                .isConnectToNetwork()
        ) {
            adLayout.addView(
                adManager.getAdView(
                    this,
                    true,
                    {
                        // On a successful load the dialog is shown at once, without waiting for
                        // the delayed show. The isInitialized guard matters because the callback
                        // could fire before alertDialog is assigned further down in onCreate.
                        fakeBanner.gone()
                        adLayout.visible()
                        if (::alertDialog.isInitialized) alertDialog.show()
                        else Log.e("Failed to show ${this::class.simpleName}. Dialog is not initialized")
                    },
                    {
                        // On failure, the view changes run on the Main dispatcher, swapping the
                        // empty ad slot for the placeholder.
                        launch(Dispatchers.Main) {
                            adLayout.removeAllViews()
                            fakeBanner.visible()
                        }
                    }).adView
            )
        } else {
            adLayout.gone()
            fakeBanner.visible()
        }
        mDrinkBtn.setOnClickListener(mDialogbuttonClickListener)
        // The snooze button is shown only when the remote flag is true.
        mSnoozeBtn.visibleOrGone(remoteDataStore.getBoolean("show_snooze_big_alert"))
        mSnoozeBtn.setOnClickListener {
            analytics.log("alert_snooze", AnalyticsLogSource.GameAnalytics, AnalyticsLogSource.Firebase())
            Log.i("Snooze alert")
            // snooze for 15 minutes
            notificationHandler.runAlert(900000L)
            alertDialog.dismiss()
            finish()
        }
        // A non-cancelable dialog ignores back presses and outside taps, so it closes only through
        // one of the two buttons.
        alertDlgBuilder.setCancelable(false)
        alertDlgBuilder.setView(dialogView)
        alertDialog = alertDlgBuilder.create()
        alertDialog.apply {
            setOnDismissListener {
                Log.i("Dismiss ${this@AlertDialogBigWithAd::class.simpleName} alert")
            }
            setOnShowListener {
                Log.i("Success show ${this@AlertDialogBigWithAd::class.simpleName}")
            }
        }
        if (!isFinishing) {
            // The window exists once create() has run; TOP gravity places the dialog at the top of
            // the screen.
            alertDialog.window!!.setGravity(Gravity.TOP)
            startDelayShow()
        } else Log.e("Failed to show ${AlertDialogBigWithAd::class.simpleName}.Alert activity is finishing, skip delayed show")
    }

    private fun startDelayShow() {
        Log.i("Start delay for show ${AlertDialogBigWithAd::class.simpleName}")
        // Activity finishing is checked again on Main after the delay, because the activity can
        // finish during those 5 s and showing a dialog for it then is skipped.
        launch {
            if (NetworkConnection.getInstance(this@AlertDialogBigWithAd).isConnectToNetwork()) {
                delay(SHOW_DELAY)
            }
            withContext(Dispatchers.Main) {
                if (!this@AlertDialogBigWithAd.isFinishing) alertDialog.show()
                else Log.e("Failed to show ${this::class.simpleName}.Alert activity is finishing, skip show")
            }
        }
    }
}
