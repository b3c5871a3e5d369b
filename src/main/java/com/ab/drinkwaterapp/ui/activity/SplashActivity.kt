/*
 * Shows a splash screen that plays a bundled intro video and then opens either the main screen or
 * the welcome screen. onCreate binds views, injects the profile manager, sets up remote config and
 * creates the interstitial before scheduling navigation, so that order must hold. The wait comes
 * from the remote config value "splash_loader_time". For a non-pro user with a non-empty stored
 * profile, an interstitial is loaded. If it loads before the wait ends, it is shown and navigation
 * waits for a close or a click; otherwise the delayed task calls go().
 */
package com.ab.drinkwaterapp.ui.activity

import android.content.Intent
import android.media.AudioManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.WindowManager

import androidx.preference.PreferenceManager

import butterknife.BindView
import butterknife.ButterKnife

import com.ab.drinkwaterapp.MainActivity
import com.ab.drinkwaterapp.R
import com.ab.drinkwaterapp.dagger.AppComponent
import com.ab.drinkwaterapp.data.managers.ProfileManager
import com.ab.drinkwaterapp.utils.interfaces.Callback
import com.ab.drinkwaterapp.utils.view.IntroVideoView
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.InterstitialAd
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

import java.util.concurrent.TimeUnit

import javax.inject.Inject

class SplashActivity : BaseActivity() {
    /**
     * Shared by the fallback task and the ad listener callbacks. Handler() binds to the looper of
     * the thread that constructs the activity.
     */
    val handler: Handler = Handler()

    @BindView(R.id.video)
    lateinit var videoView: IntroVideoView

    /**
     * getLong reads the active value, or the default from R.xml.remote_config_defaults when
     * nothing has been activated.
     */
    var remoteConfig: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()

    /**
     * Created in onCreate; scheduleSplashScreen uses it at once, so it must exist before that
     * call.
     */
    lateinit var mInterstitialSplash: InterstitialAd

    @Inject lateinit var mProfileManager: ProfileManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        ButterKnife.bind(this@SplashActivity)
        // Injection has to run before scheduleSplashScreen, which reads mProfileManager.
        dagger(object : Callback<AppComponent> {
            override fun action(component: AppComponent) {
                component.inject(this@SplashActivity)
            }
        })
        // FLAG_LAYOUT_NO_LIMITS lets the window extend past the screen bounds, so the video can
        // draw under the system bars.
        if (Build.VERSION.SDK_INT >= 19) {
            this@SplashActivity.window.setFlags(WindowManager.LayoutParams
                    .FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        }
        // The minimum fetch interval is one hour, which is 3600 seconds.
        val configSettings = FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(TimeUnit.HOURS.toSeconds(1)).build()
        remoteConfig.setConfigSettingsAsync(configSettings)
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)

        mInterstitialSplash = InterstitialAd(this@SplashActivity)
        mInterstitialSplash.adUnitId = getResources().getString(R.string.admob_interstial_limited)

        scheduleSplashScreen()
    }

    override fun onResume() {
        super.onResume()
        // Builds an android.resource URI from the package name and the raw resource id of the
        // intro video.
        val path: String = "android.resource://" + packageName + "/" + R.raw.video_zastavka
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // AUDIOFOCUS_NONE keeps playback from requesting audio focus. This setter needs
                // API 26 or higher.
                videoView.setAudioFocusRequest(AudioManager.AUDIOFOCUS_NONE)
            }
            videoView.setVideoURI(Uri.parse(path))
            videoView.start()
        } catch (e: Exception) {
            Log.e("Error", e.localizedMessage)
            e.printStackTrace()
        }
    }

    private fun scheduleSplashScreen() {
        // postDelayed takes this value as milliseconds. For example, 3000 waits three seconds.
        var timer = remoteConfig.getLong("splash_loader_time")
        // Ads run only when "is_pro" is false and a non-empty user exists. Every other case takes
        // the plain delay in the else branch.
        if (!PreferenceManager.getDefaultSharedPreferences(this).getBoolean("is_pro", false) && mProfileManager.getUserStorage() != null && mProfileManager.getUser() != null && !mProfileManager.getUser()!!.isEmptyUser()) {
            var timeStart = System.currentTimeMillis()
            var timeEnd: Long = 0
            var adRequest = AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build()
            mInterstitialSplash.loadAd(adRequest)
            // Set true only when the ad loads within the timer. The fallback task checks it to
            // decide whether to navigate.
            var isShowing: Boolean = false
            // Fallback navigation in case the interstitial is not shown in time
            handler.postDelayed(object : Runnable {
                override fun run() {
                    // When the ad is showing, navigation is left to onAdClosed or onAdClicked.
                    if (!isShowing) {
                        go()
                        Log.e("2222222222", "!isShowing - go")
                    }
                }
            }, timer)

            mInterstitialSplash.setAdListener(object : AdListener() {
                override fun onAdClosed() {
                    super.onAdClosed()
                    Log.e("2222222222", "onAdClosed - go")
                    handler.removeCallbacks(Runnable {  })
                    go()
                }

                override fun onAdClicked() {
                    super.onAdClicked()
                    Log.e("2222222222", "onAdClicked - go")
                    handler.removeCallbacks(Runnable {  })
                    go()
                }

                // A load failure does nothing here, so the fallback task navigates once the timer
                // ends.
                override fun onAdFailedToLoad(errorCode: Int) {
                    super.onAdFailedToLoad(errorCode)
                }

                override fun onAdLoaded() {
                    super.onAdLoaded()
                    timeEnd = System.currentTimeMillis()
                    // Uses integer division, so a 2500 ms load gives 2. The value is only logged.
                    var secondsDelayed: Long = (timeEnd - timeStart) / 1000
                    Log.e("2222222222", " timer = " + secondsDelayed)


                    // The check compares the elapsed milliseconds with the timer, which is also
                    // in milliseconds.
                    if (timeEnd - timeStart < timer) {
                        handler.removeCallbacks(Runnable {  })
                        isShowing = true
                        Log.e("2222222222", " isShowing = " + isShowing)
                        // Repeats the conditions from scheduleSplashScreen, because the preference
                        // or the user may change while the ad loads.
                        if (this@SplashActivity != null && !PreferenceManager.getDefaultSharedPreferences(this@SplashActivity).getBoolean("is_pro", false) && mProfileManager.getUserStorage() != null && mProfileManager.getUser() != null && !mProfileManager.getUser()!!.isEmptyUser()) {
                            mInterstitialSplash.show()
                        }
                    }
                }
            })
        } else {
            // With no ad, this navigates once the configured delay has passed.
            Handler().postDelayed(object : Runnable { override fun run() { go()
                Log.e("2222222222", "go") } }, timer)

        }
    }

    fun go(){
        handler.removeCallbacks(Runnable {  })
        // Finishes this activity and the ones below it in the task before starting the next
        // screen.
        finishAffinity()
        if (mProfileManager.getUserStorage() != null && mProfileManager.getUser() != null && !mProfileManager.getUser()!!
                        .isEmptyUser()
        ) {
            val intent1 = Intent(this@SplashActivity, MainActivity::class.java)
            // Passes the "add_drink" extra on to MainActivity, or 0 when the launching intent
            // lacks it.
            intent1.putExtra("add_drink", getIntent().getIntExtra("add_drink", 0))
            intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(intent1)
        } else {
            // Users who are missing or empty go to the welcome flow instead.
            val intent = Intent(this, WelcomeActivityNew::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(intent)
        }
    }
}
