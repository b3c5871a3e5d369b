/*
 * Shows a custom layout as a non-cancelable dialog pinned to the top of the screen, with a banner
 * ad and two buttons. Ad requests, ad opens and the dialog showing are each logged to both
 * Facebook and Firebase analytics under the same event name. Remote config values decide whether
 * the snooze button appears, and, together with the "is_pro" intent extra, whether the ad is
 * shown. The drink button dismisses and opens MainActivity; the snooze button hands off to
 * NotificationsAndDialogs.runAlertTenMin and dismisses. Both listeners call mAlertDialog.dismiss,
 * so they depend on the dialog being created at the end of onCreate.
 */
package com.ab.drinkwaterapp.ui.alert

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.View
import android.widget.Button

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity

import com.ab.drinkwaterapp.App
import com.ab.drinkwaterapp.MainActivity
import com.ab.drinkwaterapp.R
import com.ab.drinkwaterapp.ui.main.NotificationsAndDialogs
import com.facebook.appevents.AppEventsLogger
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

class AlertTopSmallDialogClass : AppCompatActivity() {

    internal lateinit var mSnoozeBtn: Button
    internal lateinit var mDrinkBtn: Button

    internal lateinit var mAlertDialog: AlertDialog
    internal lateinit var mAlertDlgBuilder : AlertDialog.Builder

    internal var mDialogView: View? = null

    lateinit var logger: AppEventsLogger

    internal lateinit var fake_banner : View
    lateinit var firebaseAnalytics: FirebaseAnalytics

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mDialogView = getLayoutInflater().inflate(R.layout.dialog_heads_big_notification_layout, null);
        mAlertDlgBuilder = AlertDialog.Builder(this, R.style.DialogTheme)
        mDrinkBtn = mDialogView!!.findViewById(R.id.ok_btn)
        mSnoozeBtn = mDialogView!!.findViewById(R.id.later_btn)
        fake_banner = mDialogView!!.findViewById(R.id.fake_banner)

        logger = AppEventsLogger.newLogger(this)
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)

        MobileAds.initialize(this, OnInitializationCompleteListener { })
        val remoteConfigBig: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        // Fetches of remote values are limited to one per 3600 seconds (one hour); the reads below
        // return activated values or the XML defaults.
        val configSettings: FirebaseRemoteConfigSettings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(3600)
            .build()
        remoteConfigBig.setConfigSettingsAsync(configSettings)
        remoteConfigBig.setDefaultsAsync(R.xml.remote_config_defaults)

        // AD Mob
        val mAdView = mDialogView!!.findViewById<AdView>(R.id.adView)
        // The hex string is registered as a test device for this ad request.
        val adRequestBig  = AdRequest.Builder()
            .addTestDevice("66A193EF7D6C689EB7AB73D958A7BFFD")
            .build()

        mAdView.loadAd(adRequestBig)
        logger.logEvent("alert_small_snooze_ads_request")
        firebaseAnalytics.logEvent("alert_small_snooze_ads_request", null)
        mAdView.adListener = object : AdListener() {
            override fun onAdLoaded() {
                // Uses the same three-part test as the visibility check further down, so
                // fake_banner is hidden only when the ad view is meant to be visible; when the
                // test is false nothing changes.
                when(intent !=null && !intent!!.getBooleanExtra("is_pro",false) && App.showAds(remoteConfigBig)){
                    true ->{
                        fake_banner.visibility = View.GONE
                    }
                }
            }
            // A failed load retries with the same request object.
            override fun onAdFailedToLoad(errorCode: Int) { mAdView.loadAd(adRequestBig) }
            override fun onAdOpened() {
                logger.logEvent("alert_small_snooze_ads_show")
                firebaseAnalytics!!.logEvent("alert_small_snooze_ads_show", null)
            }
            override fun onAdClicked() { }
            override fun onAdLeftApplication() { }
            override fun onAdClosed() {
            }
        }

        // An absent "is_pro" extra counts as false, so ads show by default when App.showAds allows
        // them.
        if (intent !=null && !intent!!.getBooleanExtra("is_pro",false) && App.showAds(remoteConfigBig)) mAdView.setVisibility(View.VISIBLE)
        else mAdView.setVisibility(View.GONE)

        mDrinkBtn.setOnClickListener(mDialogbuttonClickListener)
        // The "show_snooze_big_alert" key decides the snooze button's visibility.
        when(remoteConfigBig.getBoolean("show_snooze_big_alert")){
            true -> mSnoozeBtn.visibility = View.VISIBLE
            else ->  mSnoozeBtn.visibility = View.GONE
        }

        mSnoozeBtn.setOnClickListener( object  : View.OnClickListener
        {
            override fun onClick(v: View)
            {
                // Snooze defers to NotificationsAndDialogs with this activity as context, then
                // closes both the dialog and the activity.
                NotificationsAndDialogs.runAlertTenMin(this@AlertTopSmallDialogClass)

                mAlertDialog.dismiss()
                finish()
            }
        })

        // BUILDING ALERT DIALOG
        mAlertDlgBuilder.setCancelable(false)
        mAlertDlgBuilder.setInverseBackgroundForced(true)
        mAlertDlgBuilder.setView(mDialogView)
        // Since cancelable is false, back presses and outside taps do not close the dialog,
        // leaving the buttons to close it.
        mAlertDialog = mAlertDlgBuilder.create();
        if (mAlertDialog!=null && !isFinishing) {
            val dialogWindow =  mAlertDialog!!.window!!
            // Top gravity on the dialog window places it at the top of the screen instead of
            // centered.
            dialogWindow.setGravity(Gravity.TOP)
            // body for dialog delay : 500 ms
            Handler().postDelayed(object : Runnable {
                override fun run() {
                    logger.logEvent("alert_small_snooze_window_show")
                    firebaseAnalytics!!.logEvent("alert_small_snooze_window_show", null)
                    // The finishing check is repeated because the activity can finish during the
                    // 500 ms delay, and showing a dialog on a finishing activity's window can
                    // fail.
                    if (mAlertDialog!==null && !isFinishing) mAlertDialog.show()
                }
            }, 500)
        }
    }


    internal var mDialogbuttonClickListener: View.OnClickListener = object :
View.OnClickListener {
        override fun onClick(v: View) {
            // Only the ok_btn id is handled; a click from any other view does nothing.
            if (v.id === R.id.ok_btn) {
                // THIS IS FOR "OK" CLICKED DIALOG BUTTON
                mAlertDialog.dismiss()
                // FINISHING THIS ACTIVITY
                finish()
                // The activity is already finishing, but its context can still start MainActivity.
                val intent2 = Intent(this@AlertTopSmallDialogClass, MainActivity::class.java)
                // CLEAR_TOP removes activities above an existing MainActivity in the task so that
                // instance receives the intent.
                intent2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                // The "add_drink" extra with value 1 goes to MainActivity with the intent.
                intent2.putExtra("add_drink", 1)
                startActivity(intent2)
            }
        }
    }


}
