/*
 * Loads, caches and shows a single app open ad, and only shows it when a remote flag allows it and
 * the shared AdStateHolder agrees. The private state drives the cycle: fetchAd moves it to
 * LOADING, the load callback moves it to READY or ERROR, and dismissal moves it to ABSENT, whose
 * setter starts the next fetch at once. needToLoadNewAd uses that state and the ad's age to decide
 * whether a fetch is due, and preloadAd, tryReloadAd and show are the entry points. Full-screen
 * callbacks keep isShowingAd and the shared ad state in step with what is on screen.
 */
package com.ab.drinkwaterapp.ad

import android.app.Activity
import android.content.Context
import com.ab.drinkwaterapp.analytics.AnalyticsHandler
import com.ab.drinkwaterapp.analytics.AnalyticsLogSource
import com.ab.drinkwaterapp.data.RemoteDataStore
import com.ab.drinkwaterapp.utils.isConnectToNetwork
import com.ab.drinkwaterapp.utils.logger.Log
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import java.util.Date
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AppOpenAdManager @Inject constructor(
    private val context: Context,
    private val remoteDataStore: RemoteDataStore,
    private val adStateHolder: AdStateHolder,
    private val analytics: AnalyticsHandler
) : AdProvider {
    enum class State {
        INIT, READY, LOADING, ABSENT, ERROR
    }

    /**
     * Held from a successful load until the ad is dismissed; a failed show leaves it set but moves
     * state to ERROR, so needToLoadNewAd treats it as needing a reload.
     */
    private var appOpenAd: AppOpenAd? = null
    private var isShowingAd = false
    /**
     * Wall-clock milliseconds of the last successful load; the initial 0 only matters together
     * with a non-null appOpenAd.
     */
    private var adLoadTime: Long = 0

    override val adType: AdProvider.AdType = AdProvider.AdType.APP_OPEN

    /**
     * Only ABSENT triggers work in the setter: assigning it calls fetchAd, so a dismissed ad is
     * replaced without any caller asking. ERROR does not reload by itself, so tryReloadAd or show
     * must start the fetch.
     */
    private var state: State = State.INIT
        set(value) {
            field = value
            when (value) {
                State.ABSENT -> fetchAd()
                else -> Unit
            }
        }

    private val loadCallback = object : AppOpenAd.AppOpenAdLoadCallback() {
        override fun onAdLoaded(ad: AppOpenAd) {
            Log.i("Success loaded app open ad")
            analytics.log("app_open_success_loaded", AnalyticsLogSource.GameAnalytics, AnalyticsLogSource.Firebase())
            appOpenAd = ad
            adLoadTime = Date().time
            state = State.READY
        }

        override fun onAdFailedToLoad(loadAdError: LoadAdError) {
            Log.w("Failed to load App open. ${loadAdError.message}")
            analytics.log("app_open_loading_failed", AnalyticsLogSource.GameAnalytics, AnalyticsLogSource.Firebase())
            state = State.ERROR
        }
    }

    private fun fetchAd() {
        when {
            // A fetch requested while one is already in flight is refused and logged with a stack
            // trace, instead of sending a parallel request.
            state == State.LOADING -> Log.w("Don't load ad, it's under loading process now. incorrect call", null, Exception())
            !needToLoadNewAd() -> return
            else -> {
                Log.i("Start load ad App open")
                // Without a network the state is left unchanged, so a later tryReloadAd or show
                // can try the fetch again.
                if (context.isConnectToNetwork()) {
                    analytics.log("app_open_start_load", AnalyticsLogSource.GameAnalytics, AnalyticsLogSource.Firebase())
                    state = State.LOADING
                    val request = AdRequest.Builder().build()
                    AppOpenAd.load(context, AdConst.APP_OPEN_AD_ID, request, loadCallback)
                } else {
                    Log.i("No internet connection")
                }
            }
        }
    }

    private val isAdReadyForShow: Boolean
        get() = !needToLoadNewAd() && state != State.LOADING

    private fun needToLoadNewAd(): Boolean {
        // An ad counts as loaded for 4 hours: for an ad loaded at time T,
        // wasLoadTimeLessThanNHoursAgo(4) turns false at T plus 14,400,000 ms.
        val isLoaded = appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4)
        // INIT, ERROR and ABSENT always need a load; READY needs one only when the ad is null or
        // stale; LOADING never does, so a request in flight is not duplicated.
        return when (state) {
            State.INIT, State.ERROR, State.ABSENT -> true
            else -> !isLoaded && state != State.LOADING
        }
    }

    private fun showAdIfAvailable(activity: Activity): Result<Unit> {
        var result: Result<Unit>
        when {
            needToLoadNewAd() -> {
                Log.w("Can not show ad not loaded.")
                fetchAd()
                result = Result.failure(AdManager.AdNotReady())
            }
            // This branch is reached only when needToLoadNewAd is false, which means the state
            // here can only be LOADING.
            !isAdReadyForShow -> {
                Log.i("Ad is under loading process, not ready")
                result = Result.failure(AdManager.AdNotReady())
            }
            else -> {
                Log.i("Will show ad.")

                val fullScreenContentCallback: FullScreenContentCallback =
                    object : FullScreenContentCallback() {
                        override fun onAdDismissedFullScreenContent() {
                            Log.i("Dismiss app open ad")
                            appOpenAd = null
                            isShowingAd = false
                            state = State.ABSENT
                            adStateHolder.onAdAction(AdStateHolder.AdState.NO_AD)
                        }

                        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                            Log.e("Failed to open app open ad. " +
                                    "Message = ${adError.message}; " +
                                    "Cause = ${adError.cause}; " +
                                    "Code = ${adError.code}")

                            adStateHolder.onAdAction(AdStateHolder.AdState.NO_AD)
                            isShowingAd = false
                            state = State.ERROR
                            analytics.log(
                                "app_open_fail_show",
                                AnalyticsLogSource.GameAnalytics,
                                AnalyticsLogSource.Firebase()
                            )
                        }

                        override fun onAdShowedFullScreenContent() {
                            Log.i("App open shown successfully")
                            isShowingAd = true
                            adStateHolder.onAdAction(AdStateHolder.AdState.SHOWING_APP_OPEN)
                            analytics.log(
                                "app_open_success_show",
                                AnalyticsLogSource.GameAnalytics,
                                AnalyticsLogSource.Firebase()
                            )
                        }
                    }

                // The callback is attached before the AdStateHolder check, so it is already in
                // place when show runs; if the show is refused, the ad is kept for a later
                // attempt.
                if (appOpenAd != null) {
                    appOpenAd!!.fullScreenContentCallback = fullScreenContentCallback
                    val canProcessAd = adStateHolder.canProcessAd(this)
                    if (canProcessAd) {
                        Log.i("Invoke show ad")
                        appOpenAd!!.show(activity)
                        result = Result.success(Unit)
                    } else {
                        Log.w("Skip show ad. canProcessAd = $canProcessAd;")
                        result = Result.failure(AdManager.AdNotAllowed())
                    }
                } else {
                    Log.e("Trying to show ad that is NULL. Unexpected logic")
                    result = Result.failure(AdManager.AdNotAllowed())
                }
            }
        }
        return result
    }

    private fun wasLoadTimeLessThanNHoursAgo(numHours: Long): Boolean {
        val dateDifference = Date().time - adLoadTime
        val numMilliSecondsPerHour: Long = 3600000
        return dateDifference < numMilliSecondsPerHour * numHours
    }

    fun preloadAd() {
        Log.i("Preload app open ad")
        if (appOpenAd == null) {
            fetchAd()
        }
    }

    /**
     * isShowingAd is set in onAdShowedFullScreenContent and cleared on dismissal or on a failed
     * show, so a second show while the ad is up returns AdNotAllowed. The remote flag
     * show_app_open_ads can turn showing off entirely.
     */
    fun show(activity: Activity): Result<Unit> {
        return if (isShowingAd) {
            Result.failure(AdManager.AdNotAllowed())
        } else {
            if (remoteDataStore.getBoolean("show_app_open_ads")) {
                Log.i("On show app open ad")
                return showAdIfAvailable(activity)
            } else {
                Result.failure(AdManager.AdNotAllowed())
            }
        }
    }

    fun tryReloadAd() {
        if (needToLoadNewAd()) {
            fetchAd()
        }
    }
}
