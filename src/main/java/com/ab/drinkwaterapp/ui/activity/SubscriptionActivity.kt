/*
 * Shows the subscription offer screen: a background video, the subscription price, and buttons to
 * subscribe, restore purchases or close. onCreate binds views, injects dependencies through the
 * base class, reads timing and flags from Firebase Remote Config, starts loading an interstitial
 * ad and sets up the three click handlers. The subscribe and restore handlers call into App.
 * Purchase results come back through the overridden onProductPurchased and onProductError. A
 * purchase of the product whose id matches the remote "subscribe_id" sets the "is_pro" preference
 * and opens the base class's success dialog. onResume sets the video source and starts playback
 * each time the screen returns to the foreground.
 */
package com.ab.drinkwaterapp.ui.activity

import android.content.Intent
import android.media.AudioManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.view.animation.AlphaAnimation
import android.widget.Button
import android.widget.ImageView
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
import com.ab.drinkwaterapp.utils.view.IntroVideoView
import com.anjlab.android.iab.v3.PurchaseInfo
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.InterstitialAd
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

import javax.inject.Inject

class SubscriptionActivity : SubscriptionBaseActivity() {
    /**
     * Filled by component.inject inside the dagger call in onCreate, so it cannot be read before
     * that call has run.
     */
    @Inject
    lateinit var mProfileManager: ProfileManager

    @BindView(R.id.video)
    lateinit var video: IntroVideoView

    @BindView(R.id.prices)
    lateinit var prices: TextView

    @BindView(R.id.closeBtn)
    lateinit var close: ImageView

    @BindView(R.id.restore)
    lateinit var restore: TextView

    @BindView(R.id.nextBtn)
    lateinit var next: Button

    @BindView(R.id.terms)
    lateinit var termTxt: TextView

    /**
     * Created and told to load in onCreate; the close handler shows it only when the remote
     * "subscribe_interstitial_show" flag is true.
     */
    lateinit var mInterstitialAdDrink: InterstitialAd

    /**
     * Every error is logged, but the dialog appears only for codes above 1 and only while the
     * activity is not destroyed; codes 0 and 1 are logged only.
     */
    override fun onProductError(errorCode: Int) {
        Log.e("onBillingError", "onProductError $errorCode")
        if (errorCode > 1 && !isDestroyed) {
            showErrorDialog(this, layoutInflater, resources.getString(R.string.subscribe_error_title),
                    resources.getString(R.string.subscribe_error))
        }
    }

    override fun onProductPurchased(productId: String?, purchaseInfo: PurchaseInfo?) {
        // equals with ignoreCase set to true accepts a null productId and returns false for it, so
        // a null or non-matching id neither shows the dialog nor sets "is_pro".
        if (productId.equals(MainActivity.remoteConfig.getString("subscribe_id"), true)) {
            showDialog(this, layoutInflater)
            PreferenceManager.getDefaultSharedPreferences(this).edit()
                    .putBoolean("is_pro", true).apply()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_subscription)
        // Must come after setContentView so the @BindView fields find their views; any use of
        // those fields before this line throws UninitializedPropertyAccessException.
        ButterKnife.bind(this)
        // The base helper runs this callback only when App has a component, so mProfileManager
        // stays uninitialised if appComponent is null.
        dagger(object : Callback<AppComponent> {
            override fun action(component: AppComponent) {
                component.inject(this@SubscriptionActivity)
            }
        })

        val app = application as App
        if (Build.VERSION.SDK_INT >= 19) {
            // FLAG_LAYOUT_NO_LIMITS lets the window extend outside the screen decorations, so the
            // content can draw behind the system bars.
            window.setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        }

        val remoteConfig = FirebaseRemoteConfig.getInstance()
        // Limits fetches to one per hour, since 60 * 60L is 3600 seconds; no fetch is started
        // here, so the reads below return the values the instance currently holds or the XML
        // defaults.
        val configSettings = FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(60 * 60L).build()
        remoteConfig.setConfigSettingsAsync(configSettings)
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)

        val anim = AlphaAnimation(0f, 1f)
        // Animation durations are in milliseconds, so a remote value of 3000 fades the close icon
        // in from invisible over three seconds.
        anim.duration = remoteConfig.getLong("show_close_button_subs")

        close.startAnimation(anim)
        mInterstitialAdDrink = InterstitialAd(this)
        mInterstitialAdDrink.adUnitId = resources.getString(R.string.admob_interstial)
        // The test-device id makes ad requests from that one device return test ads.
        val adRequest2 = AdRequest.Builder().addTestDevice("66A193EF7D6C689EB7AB73D958A7BFFD").build()
        mInterstitialAdDrink.loadAd(adRequest2)

        // The price is set only when online, billing details exist and the price text is
        // non-empty; otherwise the prices view keeps its layout text.
        if (app.isOnline(this)) {
            val subscriptionDetails = app.getSubscriptionDetails(remoteConfig.getString("subscribe_id"))
            subscriptionDetails?.let {
                if (!it.priceText.isNullOrEmpty()) {
                    // Maps ISO 8601 periods to localized words: "P1W", "P1M" and "P1Y" each get a
                    // string, while any other code such as "P3M" gives an empty period. For
                    // example, price "1.99" with "P1M" fills subscribe_prices with "1.99" and the
                    // lowercased month string.
                    val period = if (it.subscriptionPeriod != null) {
                        when (it.subscriptionPeriod) {
                            "P1W" -> resources.getString(R.string.week)
                            "P1M" -> resources.getString(R.string.month)
                            "P1Y" -> resources.getString(R.string.year)
                            else -> ""
                        }
                    } else ""
                    prices.text = getString(R.string.subscribe_prices, it.priceText, period.toLowerCase())
                }
            }
        } else {
            showErrorDialog(this, layoutInflater, resources.getString(R.string.subscribe_error),
                    resources.getString(R.string.check_inet))
        }
        // Without LinkMovementMethod, links in the terms text would display but not respond to
        // taps.
        termTxt.movementMethod = LinkMovementMethod.getInstance()

        // Local flag captured by the close listener; once it is true, further taps on close do
        // nothing.
        var isClose = false
        close.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (!isClose) {
                    // finish only schedules teardown, so the bonus activity started below still
                    // opens.
                    finish()
                    // Show the sale offer, only once if the remote config asks for a one-time offer
                    if (remoteConfig.getBoolean("show_sale_window")) {
                        // The pref value 0 means the offer has not been shown yet. After the first
                        // launch it is set to 1, so later taps skip the offer. The always-show
                        // branch below also writes 1, so switching the config to one-time
                        // afterwards will not show it again.
                        if (remoteConfig.getBoolean("one_time_offer")) {
                            val isShown = PreferenceManager.getDefaultSharedPreferences(this@SubscriptionActivity)
                                    .getInt("one_time_offer", 0)
                            if (isShown == 0) {
                                startActivity(Intent(this@SubscriptionActivity, SubscriptionBonusActivity::class.java))
                                PreferenceManager.getDefaultSharedPreferences(this@SubscriptionActivity).edit()
                                        .putInt("one_time_offer", 1).apply()
                            }
                        } else {
                            startActivity(Intent(this@SubscriptionActivity, SubscriptionBonusActivity::class.java))
                            PreferenceManager.getDefaultSharedPreferences(this@SubscriptionActivity).edit()
                                    .putInt("one_time_offer", 1).apply()
                        }
                    } else {
                        // Only the path without a sale window sets the flag and may show the
                        // interstitial.
                        isClose = true
                        remoteConfig?.let {
                            if (it.getBoolean("subscribe_interstitial_show")) {
                                mInterstitialAdDrink?.let { d ->
                                    d.show()
                                }
                            }
                        }
                    }
                }
            }
        })
        // Restore requires a connection and both App billing flags; the boolean from App.restore
        // picks the toast text and is stored as "is_pro".
        restore.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (app.isOnline(this@SubscriptionActivity)) {
                    if (!app.isOneTimePurchaseSupported || !app.isIabServiceAvailable) {
                        App.toast(resources.getString(R.string.google_play_not_installed_warning_text), true)
                    } else run {
                        App.toast(if (app.restore(this@SubscriptionActivity))
                            resources.getString(R.string.subscribe_restored) else
                            resources.getString(R.string.subscribe_no_restored), true)
                        PreferenceManager.getDefaultSharedPreferences(this@SubscriptionActivity).edit()
                                .putBoolean("is_pro", app.restore(this@SubscriptionActivity)).apply()
                    }
                } else {
                    showErrorDialog(this@SubscriptionActivity, layoutInflater,
                            resources.getString(R.string.subscribe_error),
                            resources.getString(R.string.check_inet))
                }
            }
        })
        // Starts the purchase of the remote "subscribe_id" under the same checks as restore; the
        // outcome arrives later through onProductPurchased or onProductError.
        next.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (app.isOnline(this@SubscriptionActivity)) {
                    if (!app.isOneTimePurchaseSupported || !app.isIabServiceAvailable) {
                        App.toast(resources.getString(R.string.google_play_not_installed_warning_text), true)
                    } else {
                        app.subscribe(this@SubscriptionActivity, remoteConfig.getString("subscribe_id"))
                    }
                } else {
                    showErrorDialog(this@SubscriptionActivity, layoutInflater,
                            resources.getString(R.string.subscribe_error),
                            resources.getString(R.string.check_inet))
                }
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val app = application as App
        // A null result intent throws NullPointerException here instead of reaching App.
        if (data == null) throw NullPointerException()
        app.onActivityResult(requestCode, resultCode, data)
    }

    override fun onResume() {
        super.onResume()
        // Builds an android.resource URI from the package name and the raw resource id, which
        // setVideoURI can play.
        val uri = "android.resource://" + packageName + "/" + R.raw.subscribe_video
        try {

            if (Build.VERSION.SDK_INT >= 26) {
                // On API 26 and above, AUDIOFOCUS_NONE keeps playback from requesting audio focus,
                // so audio from other apps keeps playing.
                video.setAudioFocusRequest(AudioManager.AUDIOFOCUS_NONE)
            }
            video.setVideoURI(Uri.parse(uri))
            video.start()
        } catch (e: Exception) {
            Log.e("Error", e.localizedMessage)
            e.printStackTrace()
        }
    }
}
