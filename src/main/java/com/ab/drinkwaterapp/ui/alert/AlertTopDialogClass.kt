/*
 * Shows a drink reminder as a dialog pinned to the top of the screen. The activity has no layout
 * of its own; onCreate inflates the dialog view, sets up event logging, remote config and a banner
 * ad, and wires the buttons before building the dialog and showing it half a second later. Each
 * path that dismisses the dialog also calls finish, so the dialog and the activity close together.
 * The remote config flag show_snooze_big_alert decides whether the snooze or the close button
 * starts visible and how the close button behaves.
 */
package com.ab.drinkwaterapp.ui.alert

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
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

class AlertTopDialogClass : AppCompatActivity() {
    internal lateinit var mAlertDlgBuilder: AlertDialog.Builder
    internal lateinit var mAlertDialog: AlertDialog
    /**
     * Assigned at the start of onCreate before any read, which the non-null assertions below rely
     * on.
     */
    internal var mDialogView: View? =null
    internal lateinit var mDrinkBtn: Button
    internal lateinit var mSnoozeBtn: Button
    internal lateinit var mCloseBtn: ImageButton

    internal lateinit var drinkLaterTitle: TextView

    lateinit var logger: AppEventsLogger
    lateinit var firebaseAnalytics: FirebaseAnalytics
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val layoutInflater = layoutInflater
        mAlertDlgBuilder = AlertDialog.Builder(this, R.style.DialogTheme)

        // Inflated with no parent because the builder attaches this view through setView further
        // down.
        mDialogView = layoutInflater.inflate(R.layout.dialog_heads_notification_layout, null)
        mDrinkBtn = mDialogView!!.findViewById(R.id.ok_btn)
        mSnoozeBtn = mDialogView!!.findViewById(R.id.later_btn)
        mCloseBtn = mDialogView!!.findViewById(R.id.close)
        drinkLaterTitle = mDialogView!!.findViewById(R.id.drink_later_title)


        logger = AppEventsLogger.newLogger(this);
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);

        MobileAds.initialize(this, OnInitializationCompleteListener {});
        val firebaseRemoteConfig = FirebaseRemoteConfig.getInstance()

        // Cached config values can be reused for up to 3600 seconds; getBoolean below reads only
        // values already active or the XML defaults, since this method never fetches.
        val configSettings: FirebaseRemoteConfigSettings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(3600)
            .build()
        firebaseRemoteConfig.setConfigSettingsAsync(configSettings)
        firebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
        val adView: AdView = mDialogView!!.findViewById(R.id.adView)

        // Built once and reused, both for the first load and for every retry after a failed load.
        val adRequest = AdRequest.Builder().addTestDevice("66A193EF7D6C689EB7AB73D958A7BFFD").build()
        adView.loadAd(adRequest)
        logger.logEvent("alert_small_snooze_ads_request")
        firebaseAnalytics.logEvent("alert_small_snooze_ads_request", null)
        adView.adListener = object : AdListener() {
            override fun onAdOpened() {
                logger.logEvent("alert_small_snooze_ads_show")
                firebaseAnalytics.logEvent("alert_small_snooze_ads_show", null)
            }

            override fun onAdClicked() {}

            override fun onAdClosed() {}

            // Each failed load immediately requests again with the same request, with no delay or
            // attempt count.
            override fun onAdFailedToLoad(errorCode: Int) {
                adView.loadAd(adRequest)
            }

            override fun onAdLeftApplication() {}

            override fun onAdLoaded() {}

        }


        mDrinkBtn.setOnClickListener(mDialogbuttonClickListener)

        // When the flag is true, snooze is shown and the close button keeps its layout visibility;
        // when false, close is shown and snooze is removed.
        if (firebaseRemoteConfig.getBoolean("show_snooze_big_alert")){
            mSnoozeBtn.visibility = View.VISIBLE

        }else {
            mCloseBtn.visibility = View.VISIBLE
            mSnoozeBtn.visibility = View.GONE
        }
        // Snooze: non-pro users with ads enabled see the ad in place of the dialog content
        mSnoozeBtn.setOnClickListener(object : View.OnClickListener{
            override fun onClick(p0: View?) {
                // The is_pro extra defaults to false when absent. For a non-pro user with ads
                // allowed, the reminder content is swapped for the ad and the dialog stays open;
                // otherwise the dialog and activity close right away.
                if (intent != null && !intent.getBooleanExtra("is_pro", false) && App.showAds(firebaseRemoteConfig)) {
                    val mainView = mDialogView!!.findViewById<View>(R.id.main_view)
                    mainView.visibility = View.GONE
                    adView.visibility = View.VISIBLE
                    drinkLaterTitle.visibility = View.VISIBLE
                    mCloseBtn.visibility = View.VISIBLE
                    // runAlertTenMin is called in both branches, so snoozing schedules it whether
                    // or not the ad is shown.
                    NotificationsAndDialogs.runAlertTenMin(this@AlertTopDialogClass)
                } else {
                    NotificationsAndDialogs.runAlertTenMin(this@AlertTopDialogClass)
                    mAlertDialog.dismiss()
                    finish()
                }

            }
        })


        mCloseBtn.setOnClickListener(object : View.OnClickListener{
            override fun onClick(p0: View?) {
                // With the flag false, closing takes two taps: the first hides the main content
                // and shows the ad, and the second, seen as the ad being visible, dismisses. With
                // the flag true, one tap dismisses.
                if (!firebaseRemoteConfig.getBoolean("show_snooze_big_alert")) {
                    if (adView.visibility != View.VISIBLE) {
                        val mainView = mDialogView!!.findViewById<View>(R.id.main_view)
                        mainView.visibility = View.GONE
                        adView.visibility = View.VISIBLE
                        drinkLaterTitle.visibility = View.VISIBLE
                        mCloseBtn.visibility = View.VISIBLE
                    }else{
                        mAlertDialog.dismiss()
                        finish()
                    }
                }else{
                    mAlertDialog.dismiss()
                    finish()
                }
            }
        })


        // Back presses and outside taps do not dismiss, so only the buttons can end the dialog and
        // the activity.
        mAlertDlgBuilder.setCancelable(false)
        mAlertDlgBuilder.setInverseBackgroundForced(true)
        mAlertDlgBuilder.setView(mDialogView)
        mAlertDialog = mAlertDlgBuilder.create()

        if (mAlertDialog != null && !isFinishing()) {
            mAlertDialog.getWindow()!!.setGravity(Gravity.TOP);
            // The Handler is bound to the looper of the calling thread, and isFinishing is checked
            // again because the activity can finish during the 500 ms delay.
            val handler = Handler()
            handler.postDelayed({
                logger.logEvent("alert_small_snooze_window_show")
                firebaseAnalytics.logEvent("alert_small_snooze_window_show", null)
                if (mAlertDialog != null && !isFinishing()) {
                    mAlertDialog.show()
                }
            }, 500)
        }
    }

    /**
     * Only the ok_btn id is handled. It dismisses and finishes, then opens MainActivity with
     * CLEAR_TOP and add_drink set to 1, so an existing MainActivity in the task is reused and any
     * activities above it are cleared.
     */
    internal var mDialogbuttonClickListener: View.OnClickListener = object : View.OnClickListener {
        override fun onClick(view: View) {
            if (view.id == R.id.ok_btn) {
                // Handle ok button
                mAlertDialog!!.dismiss()
                finish()
                val intent = Intent(this@AlertTopDialogClass, MainActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                intent.putExtra("add_drink", 1)
                startActivity(intent)
            }
        }
    }
}
