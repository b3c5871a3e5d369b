/*
 * Tracks which full-screen ad is on screen so ad managers can ask before showing one: a manager
 * reports each change through onAdAction, the setter publishes it on onAdStateChange, and
 * canProcessAd always lets banners through but other ad types only while the state is NO_AD.
 */
package com.ab.drinkwaterapp.ad

import com.ab.drinkwaterapp.core.DataEvent
import com.ab.drinkwaterapp.utils.logger.Log
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AdStateHolder @Inject constructor() {
    val onAdStateChange = DataEvent<AdState>()
    private var adState: AdState = AdState.NO_AD
        set(value) {
            field = value
            onAdStateChange.tryEmit(value)
        }

    enum class AdState {
        NO_AD,
        SHOWING_INTERSTITIAL,
        SHOWING_APP_OPEN
    }

    fun canProcessAd(provider: AdProvider): Boolean {
        return canProcessAd(provider.adType)
    }

    fun onAdAction(action: AdState) {
        adState = action
    }

    fun canProcessAd(adType: AdProvider.AdType): Boolean {
        return when {
            adType == AdProvider.AdType.BANNER -> true
            adState == AdState.NO_AD -> true
            else -> {
                Log.i("Can't show ad now by logic. Ad state = $adState")
                false
            }
        }
    }
}
