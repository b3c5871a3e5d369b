/*
 * Shows a discounted subscription offer with a countdown, the sale price set against the regular
 * price, and buttons to buy or leave. onCreate does the setup: it binds views, injects
 * dependencies, configures Remote Config, starts loading an interstitial ad, fills in prices from
 * App's subscription details and starts the timer. Purchases go through App.subscribe, and the
 * results come back through onProductPurchased or onProductError. The interstitial loaded in
 * onCreate is shown only later, from showByeDialog, when the user closes or postpones the bye
 * dialog.
 */
package com.ab.drinkwaterapp.ui.activity

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView

import androidx.preference.PreferenceManager

import butterknife.BindView
import butterknife.ButterKnife

import com.ab.drinkwaterapp.App
import com.ab.drinkwaterapp.MainActivity
import com.ab.drinkwaterapp.R
import com.ab.drinkwaterapp.dagger.AppComponent
import com.ab.drinkwaterapp.data.managers.ProfileManager
import com.ab.drinkwaterapp.utils.interfaces.Callback
import com.ab.drinkwaterapp.utils.view.ObliqueStrikeTextView
import com.anjlab.android.iab.v3.PurchaseInfo
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.InterstitialAd
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

import java.util.concurrent.TimeUnit

import javax.inject.Inject

/**
 * Extends SubscriptionBaseActivity, which supplies the billing callbacks overridden here along
 * with dagger, showDialog and showErrorDialog.
 */
class SubscriptionBonusActivity : SubscriptionBaseActivity() {

    /**
     * ButterKnife fills these fields in onCreate, so they must not be touched before
     * ButterKnife.bind runs.
     */
    @BindView(R.id.timer)
    lateinit var timerText: TextView
    @BindView(R.id.old_price)
    lateinit var oldPrice: ObliqueStrikeTextView
    @BindView(R.id.new_price)
    lateinit var newPrice: TextView
    @BindView(R.id.terms)
    lateinit var termTxt: TextView
    @BindView(R.id.later)
    lateinit var later: Button
    @BindView(R.id.next)
    lateinit var next: Button

    /**
     * Set only by the Dagger injection in onCreate.
     */
    @Inject
    lateinit var mProfileManager: ProfileManager

    /**
     * Created and loaded in onCreate, then shown from showByeDialog's close and later handlers.
     */
    lateinit var mInterstitialAdDrink: InterstitialAd

    /**
     * Overwritten on every tick. It ends up holding only the sub-minute remainder used for the
     * seconds.
     */
    var millisecTime: Long = 0

    override fun onProductError(errorCode: Int) {
        Log.e("onBillingError", "onProductError " + errorCode)
        // Error codes 0 and 1 are only logged. A dialog appears for higher codes, and only while
        // the activity is not destroyed.
        if (errorCode > 1 && !isDestroyed) {
            showErrorDialog(
                    this,
                    getLayoutInflater(),
                    resources.getString(R.string.subscribe_error_title),
                    resources.getString(R.string.subscribe_error)
            )
        }
    }

    override fun onProductPurchased(productId: String, purchaseInfo: PurchaseInfo?) {

        // The purchased id is compared case-insensitively with the "subscribe_id_sale" value from
        // MainActivity's Remote Config. Any other product id is ignored.
        if (productId.equals(MainActivity.remoteConfig.getString("subscribe_id_sale"),
                        ignoreCase = true)) {
            showDialog(this, getLayoutInflater())
            val prefs = PreferenceManager.getDefaultSharedPreferences(this)
            // apply() writes the is_pro flag to the default preferences asynchronously.
            prefs.edit().putBoolean("is_pro", true).apply()
        }
    }



    /**
     * Every result goes to App's onActivityResult instead of the superclass.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (application != null) {
            val app = application as App
            app.onActivityResult(requestCode, resultCode, data!!)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before ButterKnife.bind, because binding looks the annotated
        // views up in it.
        setContentView(R.layout.activity_subscription_bonus)
        ButterKnife.bind(this)
        dagger(object : Callback<AppComponent> {
            override fun action(component: AppComponent) {
                component.inject(this@SubscriptionBonusActivity)
            }
        })
        if (Build.VERSION.SDK_INT >= 19) {
            // Let the layout extend beyond the screen decorations
            getWindow()
                    .setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }

        // Defaults come from the XML resource, so getString and getLong return usable values even
        // before any fetch. A fetch is allowed at most once per 3600 seconds.
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        val configSettings = FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(3600)
                .build()
        remoteConfig.setConfigSettingsAsync(configSettings)
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
        // Loading starts now so the ad may be ready by the time the bye dialog's buttons call
        // show().
        mInterstitialAdDrink = InterstitialAd(this)
        mInterstitialAdDrink.adUnitId = resources.getString(R.string.admob_interstial)
        val adRequest = AdRequest.Builder()
                .addTestDevice("66A193EF7D6C689EB7AB73D958A7BFFD")
                .build()

        mInterstitialAdDrink.loadAd(adRequest)
        termTxt.movementMethod = LinkMovementMethod.getInstance()
        later.setOnClickListener {
            showByeDialog(this, getLayoutInflater())
        }

        val app = application as App
        // A purchase of the sale id needs a connection and also one-time purchase support plus an
        // available billing service. Otherwise the user gets a toast or an error dialog.
        next.setOnClickListener({
            if (app.isOnline(this@SubscriptionBonusActivity)) {
                if (app.isOneTimePurchaseSupported() && app.isIabServiceAvailable()) {
                    app.subscribe(
                            this@SubscriptionBonusActivity,
                            remoteConfig.getString("subscribe_id_sale")
                    )
                } else {
                    App.toast(resources.getString(R.string.google_play_not_installed_warning_text),
                            true)
                }
            } else {
                showErrorDialog(
                        this,
                        getLayoutInflater(),
                        resources.getString(R.string.subscribe_error),
                        resources.getString(R.string.check_inet)
                )
            }
        })
        // Prices are filled in only when online. Offline, the price views keep their layout text
        // and an error dialog appears.
        if (app.isOnline(this) && remoteConfig != null) {
            val priceDetails =
                    app.getSubscriptionDetails(remoteConfig.getString("subscribe_id_sale"))
            if (priceDetails != null && priceDetails.priceText != null && !priceDetails.priceText.isEmpty()) {
                var periodName = ""
                if (priceDetails.subscriptionPeriod != null) {
                    // These are ISO 8601 period codes. For example "P1M" picks the month string,
                    // which is then lowercased. Any other code leaves periodName empty.
                    when (priceDetails.subscriptionPeriod) {
                        "P1W" -> periodName = resources.getString(R.string.week)
                        "P1M" -> periodName = resources.getString(R.string.month)
                        "P1Y" -> periodName = resources.getString(R.string.year)
                    }
                }

                newPrice.setText(
                        getString(
                                R.string.subscribe_prices_bonus,
                                priceDetails.priceText,
                                periodName.toLowerCase()
                        )
                )

                // The regular price comes from "subscribe_id", yet it reuses the sale product's
                // periodName. It is shown only if the sale price was found.
                val priceDetailsOld =
                        app.getSubscriptionDetails(remoteConfig.getString("subscribe_id"))
                if (priceDetailsOld != null && priceDetailsOld.priceText != null && !priceDetailsOld.priceText.isEmpty()) {
                    oldPrice.setText(
                            getString(
                                    R.string.subscribe_prices_bonus_old,
                                    priceDetailsOld.priceText,
                                    periodName.toLowerCase()
                            )
                    )
                }
            }
        } else {
            showErrorDialog(
                    this,
                    getLayoutInflater(),
                    resources.getString(R.string.subscribe_error),
                    resources.getString(R.string.check_inet)
            )
        }

        // The duration is read in minutes from "show_subs_timer". For example, 90 gives 1000*60*90
        // = 5,400,000 ms, counted down in one-second ticks.
        object : CountDownTimer(1000 * 60 * remoteConfig.getLong("show_subs_timer"), 1000) {

            /**
             * Example: 3,725,000 ms gives 1 hour, leaving 125,000 ms. That gives 2 minutes,
             * leaving 5,000 ms, which is 5 seconds, shown as "01:02:05". Hours are not capped, so
             * 100 or more prints three digits.
             */
            override fun onTick(millisUntilFinished: Long) {
                millisecTime = millisUntilFinished
                val hours = TimeUnit.MILLISECONDS.toHours(millisecTime)
                millisecTime -= TimeUnit.HOURS.toMillis(hours)

                val minutes = TimeUnit.MILLISECONDS.toMinutes(millisecTime)
                millisecTime -= TimeUnit.MINUTES.toMillis(minutes)
                val sec = TimeUnit.MILLISECONDS.toSeconds(millisecTime)

                val hoursText = String.format("%02d", hours);
                val minutesText = String.format("%02d", minutes);
                val secText = String.format("%02d", sec);

                timerText.setText("$hoursText:$minutesText:$secText")
            }

            override fun onFinish() {
                // The last tick can land above zero, so the final text is set explicitly.
                timerText.setText("00:00:00")
                this.cancel()
            }
        }.start()

    }


    /**
     * The ok button only dismisses the dialog, so the user stays on the offer. The close and later
     * buttons both dismiss it and finish the activity.
     */
    fun showByeDialog(context: Context, inflater: LayoutInflater) {
        val builder = AlertDialog.Builder(context, R.style.DialogTheme2)
        val promptView = inflater.inflate(R.layout.dialog_bye, null)
        builder.setView(promptView)

        val okBtn = promptView.findViewById(R.id.ok_btn) as Button
        val laterBtn = promptView.findViewById(R.id.later) as Button
        val closeBtn = promptView.findViewById(R.id.close_btn) as ImageButton
        val alertD = builder.create()
        alertD.show()
        okBtn.setOnClickListener({
            alertD.dismiss()
        })
        closeBtn.setOnClickListener {
            alertD.dismiss()
            finish()
            // The interstitial is shown only when the "subscribe_interstitial_show" flag in
            // MainActivity's Remote Config is true.
            if (MainActivity.remoteConfig != null && MainActivity.remoteConfig.getBoolean("subscribe_interstitial_show")
                    && mInterstitialAdDrink != null) {
                mInterstitialAdDrink.show()
            }
        }
        // Behaves exactly like the close button.
        laterBtn.setOnClickListener {
            alertD.dismiss()
            finish()
            if (MainActivity.remoteConfig != null && MainActivity.remoteConfig.getBoolean("subscribe_interstitial_show")
                    && mInterstitialAdDrink != null) {
                mInterstitialAdDrink.show()
            }
        }
    }

}
