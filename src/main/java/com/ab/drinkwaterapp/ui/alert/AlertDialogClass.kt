/*
 * Shows a drink reminder as a dialog over an activity. On creation it plays a sound and vibrates,
 * then builds a non-cancelable AlertDialog from a custom layout. Firebase Remote Config flags
 * decide whether the snooze button and banner ad appear and which analytics events fire. Each
 * button dismisses the dialog and finishes the activity. OK and settings then open MainActivity
 * with an extra saying what to do, while the snooze paths call
 * NotificationsAndDialogs.runAlertTenMin. Events go to both the Facebook logger and Firebase
 * Analytics.
 */
package com.ab.drinkwaterapp.ui.alert

import android.content.Intent
import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.View
import android.widget.Button
import android.widget.ImageButton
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
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

/**
 * The activity never calls setContentView, so the dialog built in onCreate is the only UI it
 * shows.
 */
class AlertDialogClass : AppCompatActivity() {

    internal var mDialogView: View? = null
    internal lateinit var mAlertDlgBuilder: AlertDialog.Builder
    internal lateinit var mOKBtn: Button
    internal lateinit var mSettingsBtn: ImageButton
    internal lateinit var mCloseBtn: ImageButton
    internal lateinit var mLaterBtn: Button
    internal lateinit var viewAds: View
    internal lateinit var fake_banner: View
    lateinit var firebaseAnalytics: FirebaseAnalytics
    lateinit var logger: AppEventsLogger

    /**
     * Assigned only near the end of onCreate, while the button listeners read it; this works
     * because the listeners can fire only once the dialog has been created and shown.
     */
    private lateinit var mAlertDialog: AlertDialog
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val inflater = layoutInflater

        // Both loggers are created before any remote-config branch or listener, since all of them
        // log events.
        logger = AppEventsLogger.newLogger(this)
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)

        vibrate()

        val mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        // The minimum fetch interval is 3600 seconds, one hour. This activity never fetches, so
        // every getBoolean below reads the active values: the defaults from remote_config_defaults
        // or values activated earlier.
        val configSettings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(3600)
            .build()
        mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings)
        mFirebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)

        mAlertDlgBuilder = AlertDialog.Builder(this, R.style.DialogTheme2)
        mDialogView = inflater.inflate(R.layout.dialog_alert, null)
        // Views are looked up on the inflated dialog view rather than the activity, because the
        // activity has no content view of its own.
        mOKBtn = mDialogView!!.findViewById(R.id.ok_btn) as Button
        mSettingsBtn = mDialogView!!.findViewById(R.id.btn_settings) as ImageButton
        mCloseBtn = mDialogView!!.findViewById(R.id.close_btn) as ImageButton
        mLaterBtn = mDialogView!!.findViewById(R.id.later_btn) as Button
        viewAds = mDialogView!!.findViewById(R.id.viewAds) as View
        fake_banner = mDialogView!!.findViewById(R.id.fake_banner) as View
        // The completion callback is empty, so the ad request below is issued without waiting for
        // initialization.
        MobileAds.initialize(this, object : OnInitializationCompleteListener {
            override fun onInitializationComplete(initializationStatus: InitializationStatus) {

            }
        })

        val mAdView = mDialogView!!.findViewById(R.id.adView) as AdView
        val adRequest: AdRequest = AdRequest.Builder()
            .addTestDevice("66A193EF7D6C689EB7AB73D958A7BFFD") //test device
            .build()
        mAdView.loadAd(adRequest)
        if (mFirebaseRemoteConfig.getBoolean("small_alert_like_a_big")) {
            logger.logEvent("small_alert_like_a_big")
            firebaseAnalytics.logEvent("small_alert_like_a_big", null)
        } else {
            logger.logEvent("alert_big_window_show")
            firebaseAnalytics.logEvent("alert_big_banner_ads_request", null)
        }
        // onAdLoaded hides the fake_banner placeholder only when both ad checks pass, and
        // onAdFailedToLoad sends the same request again.
        mAdView.setAdListener(object : AdListener() {
            override fun onAdLoaded() {
                if (mFirebaseRemoteConfig.getBoolean("show_banner_ads_alert_dialog") && App.showAds(mFirebaseRemoteConfig)) {
                    fake_banner.visibility = View.GONE
                }
            }

            override fun onAdFailedToLoad(i: Int) {
                mAdView.loadAd(adRequest)
            }

            override fun onAdOpened() {
                if (mFirebaseRemoteConfig.getBoolean("small_alert_like_a_big")) {
                    logger.logEvent("small_alert_like_a_big_ads_show")
                    firebaseAnalytics.logEvent("small_alert_like_a_big_ads_show", null)
                } else {
                    logger.logEvent("alert_big_banner_ads_show")
                    firebaseAnalytics.logEvent("alert_big_banner_ads_show", null)
                }
            }
        })

        // The snooze button appears only when the show_snooze_big_alert flag is true.
        if (mFirebaseRemoteConfig.getBoolean("show_snooze_big_alert")) {
            mLaterBtn.visibility = View.VISIBLE
        } else {
            mLaterBtn.visibility = View.GONE
        }

        if (mFirebaseRemoteConfig.getBoolean("show_banner_ads_alert_dialog") && App.showAds(
                mFirebaseRemoteConfig
            )
        ) {
            mAdView.visibility = View.VISIBLE
            viewAds.visibility = View.VISIBLE

        } else {
            mAdView.visibility = View.GONE
            viewAds.visibility = View.GONE
        }
        // This assignment runs after the flag branch above, so it alone decides viewAds' final
        // visibility. viewAds shows when an intent exists and its "is_pro" extra is false or
        // absent. mAdView keeps the visibility the flags gave it.
        viewAds.visibility = if (intent != null && !intent.getBooleanExtra(
                    "is_pro",
                    false
                )
            ) View.VISIBLE else View.GONE

        // Dismisses and finishes before starting MainActivity with add_drink = 1.
        // FLAG_ACTIVITY_CLEAR_TOP removes any activities stacked above an existing MainActivity in
        // the task.
        mOKBtn.setOnClickListener {
            logger.logEvent("alert_drink_button_yes")
            firebaseAnalytics.logEvent("alert_drink_button_yes", null)
            mAlertDialog.dismiss()
            finish()
            val main = Intent(this@AlertDialogClass, MainActivity::class.java)
            main.putExtra("add_drink", 1)
            main.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(main)
        }

        mCloseBtn.setOnClickListener {

            logger.logEvent("alert_drink_button_later")
            firebaseAnalytics.logEvent("alert_drink_button_later", null)
            // Closing schedules the re-alert only when big_alert_close_smooze is true; otherwise
            // the reminder simply ends.
            if (mFirebaseRemoteConfig.getBoolean("big_alert_close_smooze")) {
                NotificationsAndDialogs.runAlertTenMin(this@AlertDialogClass)
            }
            mAlertDialog.dismiss()
            finish()
        }

        // Opens MainActivity with settings_tab = true, using the same dismiss, finish and
        // clear-top order as the OK button.
        mSettingsBtn.setOnClickListener {
            mAlertDialog.dismiss()
            finish()
            val i = Intent(this@AlertDialogClass, MainActivity::class.java)
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            i.putExtra("settings_tab", true)
            startActivity(i)
        }
        // Unlike the close button, this path calls runAlertTenMin whatever the flags say.
        mLaterBtn.setOnClickListener {
            mAlertDialog.dismiss()
            finish()
            NotificationsAndDialogs.runAlertTenMin(this@AlertDialogClass)
        }

        // With cancelable off, back presses and outside taps do not dismiss the dialog, so the
        // four buttons are the only way out.
        mAlertDlgBuilder.setCancelable(false)
        mAlertDlgBuilder.setInverseBackgroundForced(true)
        mAlertDlgBuilder.setView(mDialogView)
        mAlertDialog = mAlertDlgBuilder.create()

        // Skips showing a dialog window for an activity that is already finishing.
        if (!isFinishing()) {
            mAlertDialog.show()
        }
        logger.logEvent("alert_big_window_show")
        firebaseAnalytics.logEvent("alert_big_window_show", null)
    }

    /**
     * Plays R.raw.alert through MediaPlayer and vibrates for 1250 ms. API 26 and later use a
     * one-shot VibrationEffect at default amplitude; older versions take the plain duration
     * overload.
     */
    private fun vibrate() {

        val mp = MediaPlayer.create(this, R.raw.alert)
        mp.start()
        val v = getSystemService(VIBRATOR_SERVICE) as Vibrator
        if (Build.VERSION.SDK_INT >= 26) {
            v.vibrate(
                VibrationEffect.createOneShot(
                    1250,
                    VibrationEffect.DEFAULT_AMPLITUDE
                )
            )
        } else {
            v.vibrate(1250)
        }
    }
}
