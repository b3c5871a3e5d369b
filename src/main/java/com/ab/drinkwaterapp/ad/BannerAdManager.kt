/*
 * Builds medium-rectangle AdMob banner views and tracks each one's load and close status in an
 * AdViewAdvanced wrapper. getAdView creates the view, starts its first load at once and returns
 * before that load finishes. loadAd installs an AdListener that first passes each result to an
 * optional BannerListener and then updates the wrapper's flags.
 */
package com.ab.drinkwaterapp.ad

import android.content.Context
import com.ab.drinkwaterapp.utils.logger.Log
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.BaseAdView
import com.google.android.gms.ads.LoadAdError
import javax.inject.Inject

class BannerAdManager @Inject constructor(
) : AdProvider {
    override val adType: AdProvider.AdType = AdProvider.AdType.BANNER

    /**
     * isLoading starts true because getView begins a load right after building the wrapper;
     * isNeedToLoadNewAd is true only when no load is running and the view is not both loaded and
     * unclosed.
     */
    class AdViewAdvanced(val adView: BaseAdView) {
        var isAdLoaded = false
            private set
        var isClosed = false
            private set
        var doOnSuccessLoad: (AdViewAdvanced) -> Unit =  {}
        var isLoading: Boolean = true

        fun canBeUsedForShow(): Boolean {
            return isAdLoaded && !isClosed
        }

        fun isNeedToLoadNewAd(): Boolean = !isLoading && !canBeUsedForShow()

        fun onAdClosed() {
            isClosed = true
        }

        fun onAdFailedToLoad() {
            isLoading = false
            isAdLoaded = false
        }

        fun onSuccessAdLoad() {
            isLoading = false
            isAdLoaded = true
            isClosed = false
            // doOnSuccessLoad runs last, after the flags already show the ad as loaded and not
            // closed.
            doOnSuccessLoad(this)
        }

        override fun toString(): String {
            return "AdViewAdvanced(adView=$adView, doOnSuccessLoad=$doOnSuccessLoad, isAdLoaded=$isAdLoaded, " +
                    "isLoading=$isLoading, isClosed=$isClosed)"
        }

    }

    private fun getView(context: Context, listener: BannerListener?= null): AdViewAdvanced {
        val adView = AdView(context)
        adView.adUnitId = AdConst.ADMOB_BANNER_ID
        adView.adSize = AdSize.MEDIUM_RECTANGLE
        val adViewAdvanced = AdViewAdvanced(adView)
        loadAd(adViewAdvanced, listener)
        return adViewAdvanced
    }

    fun getAdView(context: Context, retryOnFail: Boolean, onSuccess: () -> Unit, onFail: (LoadAdError) -> Unit): AdViewAdvanced {
       return getView(context, object : BannerListener {
           override var onSuccessInvokeCount = 0

            override fun onLoadFailed(e: LoadAdError, adView: AdViewAdvanced) {
                Log.i("Fail on load ad view. Error = ${e.message}")
                onFail(e)
                // The retry calls loadAd without a listener, so the replacement AdListener neither
                // reports to onSuccess or onFail nor retries again; at most one retry follows the
                // first failure.
                if (retryOnFail) {
                    Log.i("Retry load banner ad")
                    loadAd(adView)
                }
            }

            override fun onSuccessBannerLoad(adView: AdViewAdvanced) {
                super.onSuccessBannerLoad(adView)
                Log.i("Success load ad view")
                // Only the first successful load reports success
                if (onSuccessInvokeCount < 2) {
                    onSuccess()
                }
            }
        })
    }

    interface BannerListener {
        var onSuccessInvokeCount: Int

        fun onLoadFailed(e: LoadAdError, adView: AdViewAdvanced)

        fun onSuccessBannerLoad(adView: AdViewAdvanced) {
            onSuccessInvokeCount += 1
        }
    }

    fun loadAd(view: AdViewAdvanced, listener: BannerListener? = null) {
        Log.i("Start load ad Banner")
        view.adView.adListener = object : AdListener() {

            override fun onAdClosed() {
                super.onAdClosed()
                Log.i("Banner close")
                view.onAdClosed()
            }

            override fun onAdFailedToLoad(p0: LoadAdError) {
                super.onAdFailedToLoad(p0)
                // The listener runs before the wrapper is updated, so inside onLoadFailed or
                // onSuccessBannerLoad the AdViewAdvanced flags still hold their previous values.
                listener?.onLoadFailed(p0, view)
                Log.i("Banner ad not loaded. Details = $p0;")
                view.onAdFailedToLoad()
            }

            override fun onAdLoaded() {
                super.onAdLoaded()
                Log.i("Success banner load")
                listener?.onSuccessBannerLoad(view)
                view.onSuccessAdLoad()
            }
        }
        val adRequest = AdRequest.Builder().build()
        view.adView.loadAd(adRequest)
    }
}
