/*
 * Holds the ad unit identifiers for the banner, interstitial and app-open formats.
 */
package com.ab.drinkwaterapp.ad

object AdConst {
    val ADMOB_BANNER_ID: String = "YOUR_ADMOB_BANNER_ID"

    val ADMOB_INTERSTIAL_ID: String = "YOUR_ADMOB_INTERSTITIAL_ID"

    val APP_OPEN_AD_ID: String = "YOUR_ADMOB_APP_OPEN_ID"
}
