/*
 * Coordinates banner, interstitial and app-open ads behind one singleton. Construction starts
 * Mobile Ads and collects the network state flow, so interstitial and app-open ads are reloaded on
 * each reconnect. Callers preload through the preload methods, which are skipped while offline,
 * then request ads with runAd. runAd passes a preset on only when the pro flag and adStateHolder
 * both allow it. The pro flag is stored in default shared preferences under "is_pro" and is
 * mirrored in isNeedShowAd.
 */
package com.ab.drinkwaterapp.ad

import android.app.Activity
import android.content.Context
import androidx.preference.PreferenceManager

import com.ab.drinkwaterapp.analytics.AnalyticsHandler
import com.ab.drinkwaterapp.analytics.AnalyticsLogSource
import com.ab.drinkwaterapp.core.Coroutineble
import com.ab.drinkwaterapp.utils.NetworkConnection
import com.ab.drinkwaterapp.utils.isConnectToNetwork
import com.ab.drinkwaterapp.utils.logger.Log
import com.applovin.sdk.AppLovinMediationProvider
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkConfiguration
import com.chartboost.sdk.Chartboost
import com.chartboost.sdk.privacy.model.GDPR
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.initialization.InitializationStatus

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AdManager @Inject constructor(
    private val context: Context,
    private val bannerAdManager: BannerAdManager,
    private val interstitialAdManager: InterstitialAdManager,
    private val appOpenAdManager: AppOpenAdManager,
    private val adStateHolder: AdStateHolder,
    private val analytics: AnalyticsHandler
) : Coroutineble() {
    /**
     * Read fresh on each access; a missing key counts as not pro.
     */
    private val isProVersion: Boolean
        get() = PreferenceManager.getDefaultSharedPreferences(context).getBoolean("is_pro", false)

    /**
     * Computed once at construction, and afterwards changed only by saveIsProVersion, so a write
     * to "is_pro" from elsewhere is not seen here.
     */
    var isNeedShowAd = !isProVersion
        private set

    /**
     * Gates SPLASH-place app-open requests. It starts false, becomes true when a show fails, and
     * becomes false when a show succeeds. Example: the APPLICATION show succeeds, so the later
     * SPLASH request is skipped; if that show had failed, the SPLASH request would try again.
     */
    private var isAllowToShowAppOpenAfterSplash = false

    init {
        InitAdmob()

        // Only true emissions act; a disconnect does nothing, and the next reconnect retries both
        // ad types.
        launch {
            NetworkConnection.getInstance(context).getConnectionStateFlow().collect { connected ->
                if (connected) {
                    Log.i("Get network connect. Try to reload ad if need.")

                    // The reload calls run on the main dispatcher rather than on the one that
                    // collects the flow.
                    withContext(Dispatchers.Main) {
                        appOpenAdManager.tryReloadAd()
                        interstitialAdManager.tryReloadAd()
                    }
                }
            }
        }
    }

    private fun InitAdmob() {
        Log.i("Init Admob")

        // The callback logs one line per mediation adapter; status!! assumes each key in the map
        // has a status.
        MobileAds.initialize(context) { initializationStatus: InitializationStatus ->
            Log.i("Success init Admob")

            val statusMap = initializationStatus.adapterStatusMap
            for (adapterClass in statusMap.keys) {
                val status = statusMap[adapterClass]
                Log.i(
                    "MEDIATION " +
                            String.format(
                                "Adapter name: %s, Description: %s, Latency: %d",
                                adapterClass, status!!.description, status.latency
                            )
                )
            }
        }
    }

    private fun initAppLovin() {
        // The mediation provider is set before initializeSdk, on the same SDK instance.
        AppLovinSdk.getInstance(context).setMediationProvider(AppLovinMediationProvider.MAX)
        AppLovinSdk.getInstance(context)
            .initializeSdk { configuration: AppLovinSdkConfiguration ->
                Log.i("Success init AppLovinSdk")
            }
    }


    private fun initChartboost() {
        // Registers non-behavioral consent with Chartboost.
        val gdprConsent = GDPR(GDPR.GDPR_CONSENT.NON_BEHAVIORAL)
        Chartboost.addDataUseConsent(context, gdprConsent)
    }


    fun getAdView(
        context: Context,
        retryOnFail: Boolean,
        onSuccess: () -> Unit,
        onFail: (LoadAdError) -> Unit
    ): BannerAdManager.AdViewAdvanced {

        return bannerAdManager.getAdView(
            context,
            retryOnFail,
            onSuccess,
            onFail
        )
    }

    fun initMediations() {
        // Checked once at call time; the reconnect collector reloads ads but never reruns this
        // initialization.
        if (context.isConnectToNetwork()) {
            initAppLovin()
            initChartboost()
        } else {
            Log.i("No internet connection")
        }
    }

    fun preloadAppOpenAd() {
        // When offline nothing is preloaded here; tryReloadAd in the reconnect collector covers it
        // later.
        if (context.isConnectToNetwork()) {
            appOpenAdManager.preloadAd()
        } else {
            Log.i("No internet connection")
        }

    }

    fun preloadInterstitialAd(activity: Activity) {
        if (context.isConnectToNetwork()) {
            interstitialAdManager.preloadAd(activity)
        } else {
            Log.i("No internet connection")
        }

    }

    fun reloadInterstitialIfNeed() {
        interstitialAdManager.tryReloadAd()
    }

    sealed class AdTypePreset {
        /**
         * Maps each preset to the AdType that adStateHolder.canProcessAd checks in runAd.
         */
        val provider get() = when(this) {
            is BannerLoad -> AdProvider.AdType.BANNER
            is Interstitial -> AdProvider.AdType.INTERSTITIAL
            is AppOpen -> AdProvider.AdType.APP_OPEN
            else -> throw Exception("Unexpected ad type = $this ")
        }

        data class BannerLoad(
            val view: BannerAdManager.AdViewAdvanced,
            val listener: BannerAdManager.BannerListener? = null
        ) : AdTypePreset()
        data class Interstitial(val activity: Activity) : AdTypePreset()
        data class AppOpen(val activity: Activity, val place: CallPlace) : AdTypePreset() {
            enum class CallPlace {
                APPLICATION, //Opening app by user
                SPLASH //Show app open fro open app by user after showing splash.
            }
        }
    }

    /**
     * Checks run in order: the pro flag, then adStateHolder (a refusal logs "ad_show_not_allowed"
     * to both analytics sinks), then the preset is dispatched to its manager.
     */
    fun runAd(
        type: AdTypePreset,
    ) {
        Log.i("Try to show ad = $type")
        if (!isNeedShowAd) {
            Log.i("Ignore show ad since pro version. Type = $type")
            return
        }

        if (!adStateHolder.canProcessAd(type.provider)) {
            Log.i("Now not allow to show ad, base on current ad state")

            analytics.log(
                "ad_show_not_allowed",
                AnalyticsLogSource.GameAnalytics,
                AnalyticsLogSource.Firebase()
            )

            return
        }

        when (type) {
            is AdTypePreset.BannerLoad -> {
                bannerAdManager.loadAd(
                    type.view,
                    type.listener
                )
            }

            is AdTypePreset.Interstitial -> {
                interstitialAdManager.show(
                    type.activity,
                )
            }

            is AdTypePreset.AppOpen -> {

                if (type.place == AdTypePreset.AppOpen.CallPlace.SPLASH && !isAllowToShowAppOpenAfterSplash) {
                    Log.i("Skip show AppOpen after splash. It was already show on app opening")
                    return;
                }

                // show returns a Result: success closes the SPLASH window, and a failure opens it
                // for the next SPLASH request.
                val status = appOpenAdManager.show(type.activity)
                if (status.isSuccess) {
                    isAllowToShowAppOpenAfterSplash = false //Allow only at one call
                }
                if (status.exceptionOrNull() != null) {
                    isAllowToShowAppOpenAfterSplash = true
                }
            }

            else -> Log.e("Unexpected ad type = $type ")
        }
    }

    fun saveIsProVersion(isPro: Boolean) {
        // apply() writes in the background, while the in-memory flag changes at once, so ads stop
        // or resume right away.
        PreferenceManager.getDefaultSharedPreferences(context).edit()
            .putBoolean("is_pro", isPro)
            .apply()

        isNeedShowAd = !isPro
    }

    fun setActivity(activity: Activity) {
        interstitialAdManager.setActivity(activity)
    }

    class AdNotReady : Exception()
    class AdNotAllowed : Exception()
}
