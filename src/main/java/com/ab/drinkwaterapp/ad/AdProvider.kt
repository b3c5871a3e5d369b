package com.ab.drinkwaterapp.ad

/**
 * Identifies which ad format an implementation serves.
 */
interface AdProvider {
    enum class AdType {
        APP_OPEN, BANNER, INTERSTITIAL
    }

    val adType: AdType
}
