/*
 * Loads, keeps and shows a single AdMob interstitial ad, retrying failed loads after a delay and
 * loading a new ad once a shown one is dismissed. loadAd sends the request, and the loader
 * callback sets the state to READY or ERROR and stores or clears the ad through setInterstitialAd.
 * setState(ABSENT) starts a new load with the stored activity. Retries run through onFailAdLoad
 * and retryAdLoad, so setActivity must be called before they can work. show asks AdStateHolder for
 * permission first and reports SHOWING_INTERSTITIAL or NO_AD back to it.
 */
package com.ab.drinkwaterapp.ad

import android.app.Activity
import com.ab.drinkwaterapp.analytics.AnalyticsHandler
import com.ab.drinkwaterapp.analytics.AnalyticsLogSource
import com.ab.drinkwaterapp.core.Coroutineble
import com.ab.drinkwaterapp.utils.isConnectToNetwork
import com.ab.drinkwaterapp.utils.logger.Log
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

@Singleton
class InterstitialAdManager @Inject constructor(
    private val adStateHolder: AdStateHolder,
    private val analytics: AnalyticsHandler,
) : Coroutineble(), AdProvider {

    companion object {
        /**
         * Wait in milliseconds between a failed load and its retry, which is 30 seconds.
         */
        private const val CREATE_AD_DELAY = 30_000L
        /**
         * After a first failure, up to six delayed retries follow, so one run of failures makes at
         * most seven requests.
         */
        private const val MAX_RETRY = 6
    }

    override val adType: AdProvider.AdType = AdProvider.AdType.INTERSTITIAL
    enum class State { INIT, READY, LOADING, ABSENT, ERROR }

    private var state: State = State.INIT

    private var activity: Activity? = null

    private var interstitialAd: InterstitialAd? = null

    private var retryJob: Job? = null
    /**
     * Runs each time a loaded ad is stored. It starts as a no-op and is reset to one once an ad is
     * shown.
     */
    private var onSuccessAdLoad: () -> Unit = {}

    private var currentRetry = 0

    /**
     * Uses the activity from setActivity. Without one, the failure is only logged and no retry is
     * scheduled.
     */
    private val onFailAdLoad: () -> Unit = {
        activity?.let { retryAdLoad(it, ::loadAd) }
            ?: Log.e("Failed to retry load add. Activity is not set")
    }

    private fun addProcessingListener(interstitialAd: InterstitialAd) {
        interstitialAd.fullScreenContentCallback = object: FullScreenContentCallback() {
            override fun onAdClicked() {
                Log.i("Ad was clicked.")
            }

            // setState(ABSENT) already starts the next load through loadAd(activity) before the
            // old ad reference is cleared.
            override fun onAdDismissedFullScreenContent() {
                Log.i("Dismiss ad fullscreen content")
                setState(State.ABSENT)
                setInterstitialAd(null)
                adStateHolder.onAdAction(AdStateHolder.AdState.NO_AD)
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                Log.e("Ad failed to show fullscreen content. ${adError.getMessage()}")
                analytics.log(
                    "interstitial_fail_show",
                    AnalyticsLogSource.GameAnalytics,
                    AnalyticsLogSource.Firebase()
                )
                // ERROR does not reload by itself. A later show or tryReloadAd picks it up through
                // needToLoadNewAd.
                setState(State.ERROR)
                setInterstitialAd(null)
                adStateHolder.onAdAction(AdStateHolder.AdState.NO_AD)
            }

            override fun onAdImpression() {
            }

            override fun onAdShowedFullScreenContent() {
                Log.i("Show Ad fullscreen content")
                analytics.log(
                    "interstitial_success_show",
                    AnalyticsLogSource.GameAnalytics,
                    AnalyticsLogSource.Firebase()
                )
                // Clearing the callback here keeps a later successful load from running it again.
                disableAutoOpenOnLoadFinish()
            }
        }
    }

    private fun disableAutoOpenOnLoadFinish() {
        Log.i("Disable show Ad on finish load")
        onSuccessAdLoad = {}
    }

    /**
     * Matching is case-insensitive. Only the eCPM floor message blocks a retry, while "No fill"
     * and every other message allow one.
     */
    private fun isRetryAllowed(adError: LoadAdError): Boolean {
        return when {
            adError.message.contains("No ads meet eCPM floor", true) -> false

            adError.message.contains("No fill", true) -> {
                Log.w(
                    "More details about INTERSTITIAL No fill. Code = ${adError.code}; " +
                            "Domain = ${adError.domain}; " +
                            "Info ${adError.responseInfo?.toString()}"
                )
                true
            }

            else -> true
        }
    }

    private val loader = object : InterstitialAdLoadCallback() {
        override fun onAdFailedToLoad(adError: LoadAdError) {
            Log.e("Failed to load Interstitial. $currentRetry ${adError.message}")
            analytics.log(
                "interstitial_loading_failed",
                AnalyticsLogSource.GameAnalytics,
                AnalyticsLogSource.Firebase()
            )
            // The state leaves LOADING here, so the delayed retry's loadAd is not rejected by its
            // LOADING guard.
            setState(State.ERROR)
            setInterstitialAd(null)


            if (isRetryAllowed(adError)) {
                // For example, when currentRetry is 5 it becomes 6 and one more retry is
                // scheduled. At 6, no further retry happens.
                if (currentRetry < MAX_RETRY) {
                    currentRetry++
                    onFailAdLoad.invoke()
                }
            } else {
                currentRetry = 0
            }
        }

        override fun onAdLoaded(interstitialAd: InterstitialAd) {
            Log.i("Success load Interstitial")
            analytics.log(
                "interstitial_success_loaded",
                AnalyticsLogSource.GameAnalytics,
                AnalyticsLogSource.Firebase()
            )
            setState(State.READY)
            // Storing a non-null ad cancels any pending retry, attaches the full-screen callbacks
            // and resets the retry counter.
            setInterstitialAd(interstitialAd)
            currentRetry = 0
        }
    }

    internal fun loadAd(context: Activity?) {
        // Only a pending request blocks this call. READY does not, so calling it while an ad is
        // stored requests another one.
        if (state == State.LOADING) {
            Log.w("Don't load ad, it's under loading process now. incorrect call")
            return
        }
        Log.i("Start load ad Interstitial")

        if (context != null) {
            // When offline, nothing is requested and the state is left unchanged, so no retry gets
            // scheduled.
            if (context.isConnectToNetwork()) {
                analytics.log(
                    "interstitial_start_load",
                    AnalyticsLogSource.GameAnalytics,
                    AnalyticsLogSource.Firebase()
                )
                setState(State.LOADING)
                InterstitialAd.load(
                    context,
                    AdConst.ADMOB_INTERSTIAL_ID,
                    AdRequest.Builder().build(),
                    loader
                )
            } else Log.i("No internet connection")
        } else Log.e("Failed to load add. Activity is not set")
    }

    /**
     * Returns true in INIT, ERROR or ABSENT, or when no ad is stored and no request is pending.
     * READY with a stored ad gives false.
     */
    private fun needToLoadNewAd(): Boolean {
        return state == State.INIT
                || state == State.ERROR
                || state == State.ABSENT
                || (interstitialAd == null && state != State.LOADING)
    }

    // Waits before retrying, then runs the retry on the main thread
    private fun retryAdLoad(activity: Activity, retryProcess: (Activity) -> Unit) {
        // The job is kept so stopRetry can cancel it when an ad arrives. A new call replaces the
        // reference to any earlier job.
        retryJob = launch(Dispatchers.Default) {
            delay(CREATE_AD_DELAY)
            withContext(Dispatchers.Main) {
                retryProcess(activity)
            }

        }
    }

    private fun setInterstitialAd(value: InterstitialAd?) {
        interstitialAd = value
        // Passing null only clears the field and leaves retries and callbacks untouched.
        value?.let {
            stopRetry()
            addProcessingListener(it)
            currentRetry = 0
            onSuccessAdLoad.invoke()
        }
    }

    private fun setState(value: State) {
        state = value
        // ABSENT is the only state that triggers a load here. It uses the stored activity, and if
        // that is null, loadAd only logs.
        if (value == State.ABSENT) loadAd(activity)
    }

    private fun stopRetry() {
        Log.i("Stop retry Interstitial ad; Is job exist = ${retryJob != null}")
        retryJob?.cancel()
        retryJob = null
    }

    fun preloadAd(context: Activity) {
        Log.i("Preload interstitial ad")
        loadAd(context)
    }

    /**
     * Retries and reloads after dismissal depend on this activity being set.
     */
    fun setActivity(activity: Activity) {
        Log.i("Set activity")
        this.activity = activity
    }

    fun show(activity: Activity){
        // If the holder refuses, nothing happens: no show, no load and no state report.
        if (adStateHolder.canProcessAd(this@InterstitialAdManager)) {
            Log.i("Show Interstitial ad")
            if (interstitialAd != null) {
                adStateHolder.onAdAction(AdStateHolder.AdState.SHOWING_INTERSTITIAL)
                interstitialAd?.show(activity)
            } else {
                // With no ad stored, a load may start with the given activity, but the holder is
                // told NO_AD right away, and this call does not show the ad once it arrives.
                if (
                    needToLoadNewAd()
                ) loadAd(activity)
                adStateHolder.onAdAction(AdStateHolder.AdState.NO_AD)
                Log.i(
                    "Can't show Interstitial ad. It's not loaded before",
                    exception = Exception()
                )
            }
        }
    }

    fun tryReloadAd() {
        // Uses the stored activity, so it does nothing before setActivity is called.
        if (activity != null && needToLoadNewAd()) loadAd(activity)
    }
}
