// Stand-in for AdMob's app open ad (not served on Maven Central): a load succeeds at once; showing
// reports the ad shown and then dismissed, both on the main looper.
package com.google.android.gms.ads.appopen

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.android.gms.ads.AdLoadCallback
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback

class AppOpenAd private constructor() {
    var fullScreenContentCallback: FullScreenContentCallback? = null

    fun show(activity: Activity) {
        Handler(Looper.getMainLooper()).post {
            fullScreenContentCallback?.onAdShowedFullScreenContent()
            fullScreenContentCallback?.onAdDismissedFullScreenContent()
        }
    }

    abstract class AppOpenAdLoadCallback : AdLoadCallback<AppOpenAd>()

    companion object {
        @JvmStatic
        fun load(context: Context, adUnitId: String, request: AdRequest, callback: AppOpenAdLoadCallback) {
            // Always succeeds at once, unlike AdMob, whose load can fail through onAdFailedToLoad.
            Handler(Looper.getMainLooper()).post { callback.onAdLoaded(AppOpenAd()) }
        }
    }
}
